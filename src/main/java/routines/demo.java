/*
 * Sends one local file to an HTTP endpoint as a multipart upload and prints the parsed JSON reply.
 */
package routines;

import java.io.File;
import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.sling.commons.json.JSONException;
import org.apache.sling.commons.json.JSONObject;

public class demo {

/**
 * POST the file to url as multipart/form-data (part "file") with a bearer token, and print the
 * JSON reply. A reply that isn't JSON throws JSONException.
 */
public static void upload(String url, String filePath, String access_token) throws ClientProtocolException, IOException, JSONException {
    HttpPost post = new HttpPost(url);
    post.setHeader("Authorization", "Bearer " + access_token);
    // The builder sets the multipart content type and its boundary.
    post.setEntity(MultipartEntityBuilder.create().addPart("file", new FileBody(new File(filePath))).build());
    // Try-with-resources closes the response and then the client, even when execute or parsing
    // throws.
    try (CloseableHttpClient client = HttpClients.createDefault();
            CloseableHttpResponse response = client.execute(post)) {
        // The status code is not checked, so any reply body is parsed the same way; EntityUtils
        // reads it with the charset from the response's Content-Type.
        JSONObject reply = new JSONObject(EntityUtils.toString(response.getEntity()));
        System.out.println(reply.toString());
    }
}

}
