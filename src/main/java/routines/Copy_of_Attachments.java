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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sforce.soap.enterprise.sobject.Attachment;
import com.sforce.ws.ConnectionException;
import com.sforce.soap.enterprise.Connector;
import com.sforce.ws.ConnectorConfig;
import com.sforce.soap.enterprise.EnterpriseConnection;
import com.sforce.soap.enterprise.QueryResult;
import com.sforce.soap.enterprise.sobject.SObject;

public class Copy_of_Attachments {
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
	 * @param ids                    String[]
	 * @param uid                    String
	 * @param pid                    String
	 * @param folder                 String
	 * @param map                    Map
	 * @param attachment_folder_name String
	 */
	public static void getAttachments(String[] ids, String uid, String pid, String folder, Map<String, String> map,
			String attachment_folder_name) {

		ConnectorConfig config = new ConnectorConfig();

		// A null map is replaced so idMap can always be filled.
		if (map == null) {
			map = new HashMap<>();
		}

		// the parent ids are the applicants whose attachments are read
		Copy_of_Attachments.strapp = new ArrayList<>();
		// A null ids array leaves the list empty, which produces an empty IN clause in the query.
		if (ids != null) {
			Collections.addAll(Copy_of_Attachments.strapp, ids);
		}
		Copy_of_Attachments.str = new ArrayList<>();
		Copy_of_Attachments.idMap = map;
		Copy_of_Attachments.attach_dir = attachment_folder_name;
		Copy_of_Attachments.lookupfile = "";

		System.out.println("idMap length: " + Copy_of_Attachments.idMap.size());

		try {
			config.setUsername(uid);
			config.setPassword(pid);

			connection = Connector.newConnection(config);
			queryAttachments();

			System.out.println("> successfully disconnected");

		} catch (ConnectionException e) {
			e.printStackTrace();
		}
	}

	private static void queryAttachments() {
		try {

			// quote and escape every parent id for the IN clause
			StringBuilder parentIds = new StringBuilder();
			for (String id : strapp) {
				if (id == null) {
					continue;
				}
				if (parentIds.length() > 0) {
					parentIds.append(',');
				}
				// Backslashes are escaped before quotes so the quote's added backslash is not
				// doubled. Example: O'B becomes 'O\'B'.
				parentIds.append('\'').append(id.replace("\\", "\\\\").replace("'", "\\'")).append('\'');
			}

			QueryResult queryResults = connection.query(
					"SELECT Id, Body, BodyLength, ContentType, Description, IsPrivate, Name, OwnerId, ParentId from Attachment where ParentId IN ("
							+ parentIds + ")");

			if (queryResults != null) {
				boolean done = true;
				if (queryResults.getSize() > 0) {
					while (done) {
						for (SObject sObj : queryResults.getRecords()) {
							Attachment file_data = (Attachment) sObj;
							String file_name = file_data.getName();

							String ext = file_name.substring(file_name.lastIndexOf(".") + 1);
							String fileName = file_data.getId() + "." + ext;
							byte[] body = file_data.getBody();

							try {
								// Every attachment is indexed whatever its type, unlike the
								// pdf-only filter in Attachments.
								idMap.put(fileName, file_data.getParentId());

								// Writes only when no "<Id>.pdf" exists in the working directory,
								// so a non-pdf attachment is rewritten on every run.
								if (!Files.exists(Paths.get(file_data.getId() + ".pdf"))) {
									writeOnDisk(fileName, body);
								}

								// wpd files are read as text
								if (ext.equalsIgnoreCase("wpd")) {
									fileName = file_data.getId() + "." + "txt";
								}

								str.add(file_data.getId());

							} catch (Exception e) {
								System.out.println(
										"Issue Extracting Attachments for index file RefID: " + file_data.getId());
								e.printStackTrace();
							}
						}

						if (queryResults.getDone()) {
							done = false;
						} else {
							queryResults = connection.queryMore(queryResults.getQueryLocator());
						}
					}

					// create index file
					String diskloc = System.getProperty("user.dir") + '/' + attach_dir;
					System.out.println("> Executing Attachments: DiskLoc: " + diskloc);

					String data_asset_name = "";

					// The index must be written before createHashMap reads it back from the same
					// folder.
					data_asset_name = createIndex(diskloc, "index", "csv");
					lookupfile = diskloc + '/' + data_asset_name;

					// create hashmap
					data_asset_name = createHashMap(diskloc, data_asset_name);

					// lookupfile ends up pointing at applicants.txt, overwriting the index path
					// set just above.
					data_asset_name = createApplicantFile();
					lookupfile = diskloc + '/' + data_asset_name;
					System.out.println("> Executed Attachments");

				} else {
					System.out.println("> No results for attachments");
				}

			}

		} catch (ConnectionException | ParseException | IOException e) {
			e.printStackTrace();

		}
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
			// Split once so commas in the parent id stay in the value.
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
		// Entries are written in the map's own iteration order, one "fileName,parentId" per line.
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
			Path pa = Paths.get(fileName);
			Files.write(pa, body);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
