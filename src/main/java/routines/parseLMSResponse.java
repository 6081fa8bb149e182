/*
 * Reads a JSON file, walks its enrollment_terms array, and returns the id of each entry in array
 * order.
 */
package routines;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class parseLMSResponse {
	
	/**
	 * The ids of the file read last; each call starts a new list.
	 */
	static ArrayList<Long> listOfIds=new ArrayList<Long>();

	@SuppressWarnings("unchecked")
	public static ArrayList<Long> jsonToLMSResponse(String fileName) throws ParseException, FileNotFoundException, IOException, org.json.simple.parser.ParseException {
		JSONParser parser = new JSONParser();
		// A new list on each call keeps lists returned earlier unchanged.
		listOfIds=new ArrayList<Long>();
		Object obj;
		// The reader is closed as soon as parsing ends, before the array is walked.
		try (FileReader reader = new FileReader(fileName)) {
			obj = parser.parse(reader);
		}
		
		JSONObject jsonObject = (JSONObject) obj;
		// A missing key gives null and fails at the next line; a value that is not an array throws
		// ClassCastException.
		JSONArray termList = (JSONArray) jsonObject.get("enrollment_terms");
		Iterator<JSONObject> iterator = termList.iterator();
		while (iterator.hasNext()) {
			JSONObject jsonobj = iterator.next();
			// json-simple reads whole numbers as Long; an entry without id adds null.
			Long id = (Long) jsonobj.get("id");
			listOfIds.add(id);
		}
		return listOfIds;
	}
}
