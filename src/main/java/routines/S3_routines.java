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

public class S3_routines {

	/**
	 * Each lookup line is split on commas. A blank line or one without a comma is skipped, and
	 * anything after the second comma is ignored. Duplicate keys keep the last value.
	 */
	public static String getdoctype(String filename,String lookupfile) throws ParseException, IOException  
	{
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		String doc_type;
		try (BufferedReader br = new BufferedReader(new FileReader(lookupfile))) {
			String line = null;
			while((line = br.readLine()) != null) {
				String[] str = line.split(",");
				if (str.length > 1) {
					map.put(str[0],str[1]);
				}
			}
		}
		// Returned when no key matches.
		doc_type = "Other Miscellaneous Documents";
		// Every entry is tested with no early exit, so the last matching entry in file order
		// decides the result.
		for (Map.Entry<String,String> temp : map.entrySet()) {
			// Whitespace in a key becomes a run of non-alphanumerics, and matching ignores case.
			// For example, key "Birth Certificate" matches "scan_birth-certificate_1.pdf". The key
			// is not escaped, so regex characters in it act as pattern syntax.
			Pattern pattern0 = Pattern.compile("([a-zA-Z_0-9\\s-_,']*)?([^a-zA-Z0-9])?" +
					temp.getKey().replaceAll("\\s+","[^a-zA-Z0-9]+") + "[0-9\\s]?[^a-zA-Z0-9]+.*" + "$",Pattern.CASE_INSENSITIVE|Pattern.UNICODE_CASE);
			Matcher m0 = pattern0.matcher(filename);
			if (m0.matches()) {
				doc_type =  temp.getValue();
			}
			else if (temp.getKey().length() > 5 && filename.contains(temp.getKey())) {
				doc_type =  temp.getValue();
			}
		}
		return doc_type;

	}

	public static byte[] getAttachment(EnterpriseConnection connection, String Attachment_Id){
		return Copy_of_S3_routines.getAttachment(connection, Attachment_Id);
	}
}
