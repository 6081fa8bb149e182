/*
 * Looks up a book by ISBN through the Books API and writes the first result's volume details as
 * pretty-printed JSON to a file. getBookDetails stores the output path in a static field before
 * queryGoogleBooks runs, and that path is read only once a result exists.
 */
package routines;

import java.io.FileWriter;
import java.io.Writer;

import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.books.Books;
import com.google.api.services.books.BooksRequestInitializer;
import com.google.api.services.books.model.Volume;
import com.google.api.services.books.model.Volume.VolumeInfo;
import com.google.api.services.books.model.Volumes;

public class GoogleBooks {
	  private static final String APPLICATION_NAME = "Book Details";
	  
	  private static String API_KEY = "";

	  private static String outputFileName = null;

	  
	  
	  /**
	   * Builds a client keyed with API_KEY, runs the volume search and returns without touching
	   * the file when nothing is found.
	   */
	  static void queryGoogleBooks(JsonFactory jsonFactory, String query)
	      throws Exception {
	    // Set up Books client.

	    final Books books = new Books.Builder(GoogleNetHttpTransport.newTrustedTransport(), jsonFactory, null)
	        .setApplicationName(APPLICATION_NAME)
	        // a run on this machine points books.rootUrl at the stand-in
	        .setRootUrl(System.getProperty("books.rootUrl", Books.DEFAULT_ROOT_URL))
	        .setGoogleClientRequestInitializer(new BooksRequestInitializer(API_KEY))
	        .build();
	    
	    
	    // Execute the query.
	    Books.Volumes.List volumesList = books.volumes().list(query);
	    Volumes volumes = volumesList.execute();
	    if (volumes.getTotalItems() == 0 || volumes.getItems() == null) {
	    	return;
	    }
	    
	    Volume volume = volumes.getItems().get(0);
	    
	    VolumeInfo vInfo = volume.getVolumeInfo();

	    // Overwrites the file with the volume info of the first item only.
	    try (Writer out = new FileWriter(outputFileName)) {
	    	out.write(vInfo.toPrettyString());
	    }
	  }
	  public static void errorIfNotSpecified() {
	    // Exits the whole JVM with status 1 when the key is reported as null.
	    if (HotChalkString.isObjNull(API_KEY)) {
	      System.err.println(
	          API_KEY);
	      System.exit(1);
	    }
	  }

	
	  public static void getBookDetails(String inputFileName, String[] ISBN, String outputFileName) {
	    final JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();

	    GoogleBooks.outputFileName = outputFileName;
	    // Only the first ISBN is used, so {"12345"} gives "isbn:12345". An empty array throws
	    // ArrayIndexOutOfBoundsException.
	    final String query = "isbn:"+ISBN[0];
	    try {
	    	queryGoogleBooks(jsonFactory, query);
	    } catch (Exception e) {
	    	// Checked failures from the request or the file write are rethrown unchecked.
	    	throw new RuntimeException(e);
	    }
	  }
}
