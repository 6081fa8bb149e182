package routines;

import com.sforce.soap.enterprise.EnterpriseConnection;

/**
 * soqlQuery is a single static field shared by all callers, so the last call wins. getObjectFields
 * reads only parentId, and a null parentId throws NullPointerException. Example: a'b gives =
 * 'a\'b'.
 */
public class Connector {
	/**
	 * WHERE tail that Attachments.queryAttachments appends after "ParentId".
	 */
	static String soqlQuery;

	/**
	 * Set soqlQuery to match the attachments of one parent record
	 * 
	 * @param connection Connection
	 * @param objectName String
	 * @param parentId   String
	 * @param folder     String
	 */
	static void getObjectFields(EnterpriseConnection connection, String objectName, String parentId, String folder) {
		// Backslashes are escaped before quotes, as in Copy_of_Attachments.
		soqlQuery = "= '" + parentId.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

}
