package routines;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class LMSObjectHandler {

	/**
	 * The object that this handler fills; each handler has its own.
	 */
	private LMSObject lmsob;

	/**
	 * Constructor for LMSObjectHandler to set LMSObj received from current context
	 * @param: LMSObject lmsobj
	 */
	public LMSObjectHandler(LMSObject lmsobj) {
		// Whatever object is passed here is the one that jsonToLMSResponse fills and returns; it
		// is updated in place, not copied.
		lmsob = lmsobj;
	}

	/**
	 * Main Function called to deserailize the API response from LMS server and create LMS object from it
	 * 
	 * @param: String jsonString
	 * @return: LMSObject [with data elements parsed from JSON string]
	 * 
	 * @throws IOException 
	 * @throws JsonMappingException 
	 * @throws ParseException 
	 * @throws JsonParseException 
	 */
	public LMSObject jsonToLMSResponse(String jsonString) throws 
	JsonParseException, JsonMappingException, IOException, ParseException 
	{
		JsonFactory factory = new JsonFactory(); 
		ObjectMapper mapper = new ObjectMapper(factory); 
		// Malformed JSON throws here, before any field of the target object is changed.
		JsonNode rootNode = mapper.readTree(jsonString);
		// parseFields writes into this handler's target, the object given to its constructor.
		parseFields(rootNode);
		
		return lmsob;
	}

	/**
	 * helper Function recursively called to parse the JSON string and set response attributes in Object
	 * 
	 * @param: JsonNode(json parser) : Should be passed as rootNode
	 * @throws ParseException 
	 */

	public void parseFields(JsonNode node) throws ParseException {
		// Recurses only into an object named "data", so its fields are set on the same target as
		// top-level fields. Any other object except "counts" is ignored.
		String fieldName;
		Iterator<String> fieldNames = node.fieldNames();
		while(fieldNames.hasNext()) {
			fieldName = fieldNames.next().trim();
			JsonNode fieldValue = node.get(fieldName);

			if(fieldValue.isObject()) {
				// Matching is case-insensitive, so "Data" and "DATA" are also treated as the
				// nested payload.
				if("data".equalsIgnoreCase(fieldName))
					parseFields(fieldValue);
				else if("counts".equalsIgnoreCase(fieldName))
					lmsob.setCounts(parseCounts(fieldValue));
			}

			else if(fieldValue.isArray()) {
				// Arrays with any other name are skipped without error.
				if("supplied_batches".equalsIgnoreCase(fieldName)) 
					lmsob.setSuppliedBatches(parseArray(fieldValue));

				else if("processing_warnings".equalsIgnoreCase(fieldName)) 
					lmsob.setProcessingWarnings(parseWarnErr(fieldValue));

				else if("processing_errors".equalsIgnoreCase(fieldName)) 
					lmsob.setProcessingErrors(parseWarnErr(fieldValue));
			}

			/////////	Assignment of Simple Fields - Strings & Integers ///////////////////////////////////
			else {
				// Every value that is neither an object nor an array comes here, including JSON
				// null; NullNode.asText() gives the text "null". Any name not listed aborts the
				// whole parse with IllegalArgumentException, and fields set before it stay set.
				switch (fieldName.toLowerCase()) {
				case "created_at": lmsob.setImportCreatedAt(fieldValue.asText());  break;
				case "started_at": lmsob.setImportStartedAt(fieldValue.asText());  break;
				case "ended_at": lmsob.setImportEndedAt(fieldValue.asText()); break;
				case "updated_at": lmsob.setImportUpdatedAt(fieldValue.asText()); break;
				case "progress": lmsob.setProgress(fieldValue.asText()); break;
				case "id": lmsob.setRequestId(fieldValue.asText()); break;
				case "workflow_state": lmsob.setWorkflowStatus(fieldValue.asText()); break;
				case "batch_mode": lmsob.setBatchMode(fieldValue.asText()); break;
				case "batch_mode_term_id": lmsob.setBatchModeTermId(fieldValue.asText()); break;
				case "override_sis_stickiness": lmsob.setOverrideSisStickiness(fieldValue.asText()); break;
				case "add_sis_stickiness": lmsob.setAddSisStickiness(fieldValue.asText()); break;
				case "clear_sis_stickiness": lmsob.setClearSisStickiness(fieldValue.asText()); break;
				case "diffing_data_set_identifier": lmsob.setDiffingDataSetIdentifier(fieldValue.asText()); break;
				case "diffed_against_import_id": lmsob.setDiffedAgainstImportId(fieldValue.asText()); break;
				case "import_type": lmsob.setimportType(fieldValue.asText()); break;
				// Throw exception for unexpected field type
				default : throw new IllegalArgumentException("Invalid Field Type Detected: " + fieldName);
				}
			}
		}
	}

	/**
	 * LinkedHashMap keeps the response's key order. asInt() drops any fraction, so 2.7 becomes 2.
	 * A non-numeric value, including null, throws.
	 */
	public static HashMap<String, Integer> parseCounts(JsonNode node) {
		String fieldName;
		Iterator<String> fieldNames = node.fieldNames();
		LinkedHashMap<String, Integer> counts = new LinkedHashMap<String, Integer>();
		while(fieldNames.hasNext()) {
			fieldName = fieldNames.next().trim();
			JsonNode fieldValue = node.get(fieldName);

			if(!fieldValue.isNumber()) {
				throw new IllegalArgumentException("Invalid Field Type Detected: " + fieldName);
			}
			counts.put(fieldName, fieldValue.asInt());
		}
		return counts;
	}

	/**
	 * Groups reason texts by their first element. For example [["a.csv","x"],["a.csv","y"]] gives
	 * {a.csv=[x, y]}, in array order. Elements that are not two-item arrays are skipped silently.
	 * The cast assumes the caller has already checked isArray().
	 */
	public static HashMap<String, ArrayList<String>> parseWarnErr(JsonNode node) {
		ArrayNode arrayNode = (ArrayNode)node;
		HashMap<String, ArrayList<String> > file_reason = new HashMap<String, ArrayList<String> >();


		Iterator<JsonNode> elements = arrayNode.elements();
		while (elements.hasNext()) {
			JsonNode element = elements.next();

			// Items beyond two, or a single-item entry, cause the whole element to be dropped
			// rather than partially read.
			if(element.isArray() && element.size() == 2) {
				String key = element.get(0).asText();
				String value = element.get(1).asText();

				ArrayList<String> valueList = file_reason.get(key);
				valueList = valueList == null ? new ArrayList<String>() : valueList;

				valueList.add(value);
				file_reason.put(key, valueList);
			}
		}
		return file_reason;
	}

	/**
	 * Every element must be a JSON string; numbers or nulls throw, and the message quotes the
	 * whole array. An empty array gives an empty list.
	 */
	public static ArrayList<String> parseArray(JsonNode node) {
		ArrayNode arrayNode = (ArrayNode)node;
		Iterator<JsonNode> elements = arrayNode.elements();
		ArrayList<String> values = new ArrayList<String>();

		while(elements.hasNext()) {
			JsonNode element = elements.next();

			if(!element.isTextual()) {
				throw new IllegalArgumentException("Invalid Field Type Detected: " + node.toString());
			}
			values.add(element.asText());
		}
		return values;
	}
}
