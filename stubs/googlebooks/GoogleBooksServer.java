/*
 * Stand-in for the Google Books API, which can't be reached from here. A small HTTP server that
 * answers GET <root>/books/v1/volumes?q=isbn:<n> from volumes.json beside it with the volumes whose
 * industry identifiers hold that ISBN, shaped as the API shapes them (kind, totalItems, items).
 * Run it with main(port) and point GoogleBooks at it with -Dbooks.rootUrl=http://localhost:<port>/
 */
package googlebooks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class GoogleBooksServer {
	static final ObjectMapper MAPPER = new ObjectMapper();

	static JsonNode volumes() throws IOException {
		try (InputStream in = GoogleBooksServer.class.getResourceAsStream("volumes.json")) {
			return MAPPER.readTree(in);
		}
	}

	/** The answer to a volumes query: the volumes that carry the ISBN of q ("isbn:<n>"). */
	static ObjectNode search(JsonNode volumes, String q) {
		// Only an isbn: query can match here; free text or other keywords give no items, and a
		// missing q gives totalItems 0 where Google Books answers 400.
		String isbn = q != null && q.startsWith("isbn:") ? q.substring(5).replace("-", "").trim() : null;
		ArrayNode items = MAPPER.createArrayNode();
		for (JsonNode volume : volumes) {
			for (JsonNode id : volume.path("volumeInfo").path("industryIdentifiers")) {
				if (id.path("identifier").asText().equals(isbn)) {
					items.add(volume);
					break;
				}
			}
		}
		ObjectNode answer = MAPPER.createObjectNode();
		answer.put("kind", "books#volumes");
		answer.put("totalItems", items.size());
		if (items.size() > 0) {
			answer.set("items", items);
		}
		return answer;
	}

	static String parameter(String rawQuery, String name) {
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				if (pair.startsWith(name + "=")) {
					return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	/** Start the server on localhost at port (0 for a free one). */
	public static HttpServer start(int port) throws IOException {
		JsonNode volumes = volumes();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/books/v1/volumes", (HttpExchange exchange) -> {
			int status = 200;
			byte[] body;
			if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals("/books/v1/volumes")) {
				status = 404;
				body = "{\"error\": {\"code\": 404, \"message\": \"Not Found\"}}".getBytes(StandardCharsets.UTF_8);
			} else {
				body = MAPPER.writeValueAsBytes(search(volumes, parameter(exchange.getRequestURI().getRawQuery(), "q")));
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println("Google Books stand-in at http://localhost:" + server.getAddress().getPort() + "/");
	}
}
