package routines;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sforce.soap.enterprise.sobject.Attachment;
import com.sforce.soap.enterprise.EnterpriseConnection;
import com.sforce.soap.enterprise.QueryResult;
import com.sforce.soap.enterprise.sobject.SObject;

public class Attachments {
	static String attach_dir;
	static EnterpriseConnection connection;
	static List<String> str;
	static List<String> strapp;
	static Map<String, String> idMap;
	static Map<String, String> inx_file_values;
	static String index_filename;
	static String lookupfile;

	/**
	 * Store attachments from Salesforce to file
	 * 
	 * @param connection     Connection
	 * @param objectName     String
	 * @param parentId       String
	 * @param folder         String
	 * @param map            Map
	 * @param overwrite      Boolean
	 * @param attachment_dir String
	 * @return path of the lookup file
	 */
	public static String getAttachments(EnterpriseConnection connection, String objectName, String parentId,
			String folder, Map<String, String> map, Boolean overwrite, String attachment_dir) {

		// State is kept in static fields, so concurrent calls overwrite each other's connection,
		// maps and lists.
		Attachments.connection = connection;
		Attachments.strapp = new ArrayList<>();
		Attachments.str = new ArrayList<>();
		Attachments.idMap = map;
		Attachments.attach_dir = attachment_dir;
		Attachments.lookupfile = "";

		// Builds the WHERE tail in Connector.soqlQuery that queryAttachments appends after
		// "ParentId".
		Connector.getObjectFields(connection, objectName, parentId, folder);
		return queryAttachments(overwrite);
	}

	private static String queryAttachments(Boolean overwrite) {
		try {

			QueryResult queryResults = connection.query(
					"SELECT Id, Body, BodyLength, ContentType, Description, IsPrivate, Name, OwnerId, ParentId from Attachment where ParentId "
							+ Connector.soqlQuery);

			String updateType;
			if (queryResults != null) {
				updateType = "manual";
				boolean done = true;
				if (queryResults.getSize() > 0) {
					while (done) {
						for (SObject sObj : queryResults.getRecords()) {
							Attachment file_data = (Attachment) sObj;
							String file_name = file_data.getName();

							// The extension is everything after the last dot; a name with no dot
							// yields the whole name, so "report" gives fileName "<Id>.report".
							String ext = file_name.substring(file_name.lastIndexOf(".") + 1);
							String fileName = file_data.getId() + "." + ext;
							byte[] body = file_data.getBody();

							try {
								// Only names ending in "pdf" are kept; the check is case
								// sensitive, so "X.PDF" is skipped and never reaches idMap or
								// disk.
								if (!file_name.endsWith("pdf")) {
									continue;
								}
								idMap.put(fileName, file_data.getParentId());

								// The existence check is relative to the working directory, not
								// attach_dir, and writeOnDisk writes there too.
								if (!Files.exists(Paths.get(file_data.getId() + ".pdf"))) {
									writeOnDisk(fileName, body);
								}
								// With overwrite true the body is written again even if the
								// earlier check just wrote it; with false it is written only when
								// fileName is absent.
								if (overwrite) {
									writeOnDisk(fileName, body);
								} else if (!Files.exists(Paths.get(fileName))) {
									writeOnDisk(fileName, body);
								}

								// wpd files are read as text
								if (ext.equalsIgnoreCase("wpd")) {
									fileName = file_data.getId() + "." + "txt";
								}
								str.add(file_data.getId());

							} catch (Exception e) {
								// reported by the outer catch, which returns no lookup path
								throw new RuntimeException(e);
							}
						}

						// Results arrive in batches; queryMore with the locator fetches the next
						// one until getDone reports the last.
						if (queryResults.getDone()) {
							done = false;
						} else {
							queryResults = connection.queryMore(queryResults.getQueryLocator());
						}
					}

					String diskloc = System.getProperty("user.dir") + '/' + attach_dir;
					String data_asset_name = "";

					// create hashmap
					if (updateType == "manual") {
						data_asset_name = createIndex(diskloc, "index", "csv");
						lookupfile = diskloc + '/' + data_asset_name;
					}

				} // end if query size > 0

			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		// Stays "" when the query fails or returns no records, since lookupfile is reset on every
		// getAttachments call.
		return lookupfile;
	}

	/**
	 * Read the index file into a map from file name to parent id
	 * 
	 * @param diskloc   folder of the index file
	 * @param indexFile name of the index file
	 * @return name of the index file
	 */
	public static String createHashMap(String diskloc, String indexFile) throws ParseException, IOException {
		inx_file_values = new HashMap<>();
		for (String line : Files.readAllLines(Paths.get(diskloc, indexFile), StandardCharsets.UTF_8)) {
			// Splitting at most once keeps any commas in the parent id part intact; lines without
			// a comma are dropped.
			String[] values = line.split(",", 2);
			if (values.length == 2) {
				inx_file_values.put(values[0], values[1]);
			}
		}
		return indexFile;
	}

	/**
	 * Write the file name and parent id of every attachment to the index file
	 * 
	 * @param diskloc   folder of the index file
	 * @param name      name of the index file
	 * @param extension extension of the index file
	 * @return name of the index file
	 */
	private static String createIndex(String diskloc, String name, String extension) {
		index_filename = name + "." + extension;
		new File(diskloc).mkdirs();
		// An unopenable file is reported and the name is still returned, so callers cannot tell
		// the index is missing.
		try (PrintWriter writer = new PrintWriter(diskloc + '/' + index_filename, "UTF-8")) {
			for (Map.Entry<String, String> entry : idMap.entrySet()) {
				writer.println(entry.getKey() + "," + entry.getValue());
			}
		} catch (FileNotFoundException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return index_filename;
	}

	/**
	 * Write the applicant ids to the applicant file
	 * 
	 * @return name of the applicant file
	 */
	private static String createApplicantFile() throws FileNotFoundException, UnsupportedEncodingException {
		String applicantFile = "applicants.txt";
		try (PrintWriter writer = new PrintWriter(
				System.getProperty("user.dir") + '/' + attach_dir + '/' + applicantFile, "UTF-8")) {
			for (String id : strapp) {
				writer.println(id);
			}
		}
		return applicantFile;
	}

	private static void writeOnDisk(String fileName, byte[] body) {
		try {
			// The name is relative to the working directory; an existing file is replaced.
			Path pa = Paths.get(fileName);
			Files.write(pa, body);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
