/*
 * Maps a file name to a document type by matching it against keys from a lookup file, and fetches
 * one attachment body through an enterprise API connection.
 */
package routines;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sforce.soap.enterprise.EnterpriseConnection;
import com.sforce.soap.enterprise.QueryResult;
import com.sforce.soap.enterprise.sobject.Attachment;
import com.sforce.soap.enterprise.sobject.SObject;

public class Copy_of_S3_routines {

	/**
	 * Each lookup line is key,value, and keys keep their file order. A name matches when only
	 * letters, digits, underscores, spaces and, in some patterns, dashes and dots surround the
	 * key; for example, the key Invoice matches "Scan 7 Invoice.pdf". The key goes into each
	 * pattern unescaped, so regex characters in it keep their regex meaning.
	 */
	public static String getdoctype(String filename, String lookupfile) throws ParseException, IOException {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		try (BufferedReader br = new BufferedReader(new FileReader(lookupfile))) {
			String line = null;
			while ((line = br.readLine()) != null) {
				// split drops trailing empty fields, so "Invoice," has length 1. Fields after the
				// second are ignored.
				String str[] = line.split(",");
				// a blank line or one without a comma names no document type
				if (str.length > 1) {
					map.put(str[0], str[1]);
				}
			}
		}
		String out = "Other Miscellaneous Documents";
		for (Map.Entry<String, String> entry : map.entrySet()) {

			Pattern p1 = Pattern.compile("[a-zA-Z_0-9 ]*" + entry.getKey() + "\\.[a-z]*");
			Pattern p2 = Pattern.compile("[a-zA-Z_0-9 ]*" + entry.getKey() + "[a-zA-Z\\-0-9\\. ]*");
			Pattern p3 = Pattern.compile("[a-zA-Z_0-9\\- ]*" + entry.getKey() + "[a-zA-Z0-9\\.\\- ]*");
			Matcher m1 = p1.matcher(filename);
			Matcher m2 = p2.matcher(filename);
			Matcher m3 = p3.matcher(filename);
			if (m1.matches() || m2.matches() || m3.matches()) {
				out = entry.getValue();
				// The loop goes on after a match, so the last matching key in file order decides
				// the type.
				continue;
			}
		}
		return out;
	}
	public static byte[] getAttachment(EnterpriseConnection prodSConn, String id) {
		try { 
			// escape the id for use inside the quoted SOQL literal
			String safeId = id == null ? null : id.replace("\\", "\\\\").replace("'", "\\'");
			String queryString = "SELECT ID, ParentId, body FROM Attachment where id='"+safeId+"' LIMIT 1";  
			final QueryResult qrAttachments = prodSConn.query(queryString);
			byte body[] = null;
			// LIMIT 1 gives at most one record; when there is none, null is returned.
			for(final SObject record:qrAttachments.getRecords()) {
				body = ((Attachment) record).getBody();
			}
			return body;
		} catch (Exception e) {
			// a failed query is not a missing attachment
			throw new RuntimeException(e);
		}
	}

}
