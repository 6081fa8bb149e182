/*
 * Static helpers for routines: converting a compact date string into a Date, capitalizing a
 * string, and detecting a byte array's media type and file extension with Apache Tika.
 */
package routines;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.tika.config.TikaConfig;
import org.apache.tika.detect.Detector;
import org.apache.tika.io.TikaInputStream;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeType;
import org.apache.tika.mime.MimeTypeException;

public class assorted_routines {
	
	/**
	 * Parses a yyyyMMdd string, formats it in the ISO-like pattern and parses it back. Returns
	 * null for null or empty input; malformed text throws ParseException.
	 */
	public static Date convert_to_sfdcdate(String date) throws ParseException {
		if(date!=null && !date.isEmpty()){
			Date newdt = new SimpleDateFormat("yyyyMMdd").parse(date);
			String sfdcdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.sss'Z'").format(newdt);
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.sss'Z'").parse(sfdcdate);
		}else{
			return null;
		}
	}

	public static String getCamelCase(String str){
		// Uppercases only the first character and leaves the rest unchanged; null or empty input
		// comes back as is.
		return StringUtils.capitalize(str);
	}
	
	/**
	 * Returns a two-element array: the detected media type and the extension Tika's MIME
	 * repository gives for it. The extension can be empty.
	 */
	public static String [] probeContentType(byte[] bytes, String name) throws IOException, MimeTypeException{
		TikaConfig config = TikaConfig.getDefaultConfig();
		Detector detector = config.getDetector();
		TikaInputStream stream = TikaInputStream.get(bytes);
		
		// the resource name lets the detector use the file extension as a hint
		Metadata metadata = new Metadata();
		metadata.add(Metadata.RESOURCE_NAME_KEY, name);
		MediaType mediaType = detector.detect(stream, metadata);
		// forName throws MimeTypeException if the detected type string is not a valid MIME name.
		MimeType mimeType = config.getMimeRepository().forName(mediaType.toString());
		
		// media type and its usual file extension
		return new String[] { mediaType.toString(), mimeType.getExtension() };
	}
	
	
}
