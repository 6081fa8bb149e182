package routines;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.sling.commons.json.JSONException;

public class demo {

/**
 * Always throws an Error, so no upload takes place and nothing is returned.
 */
public static void upload(String url, String filePath, String access_token) throws ClientProtocolException, IOException, JSONException {
    throw new Error("Unresolved compilation problems: \n\tFileBody cannot be resolved to a type\n\tFileBody cannot be resolved to a type\n\tMultipartEntityBuilder cannot be resolved\n");
}

}
