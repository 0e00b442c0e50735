// Stand-in for Dropbox's API server, which these machines can't reach: it answers the two calls that
// dropboxApiHandler makes through the Dropbox SDK, POST /2/files/list_folder and
// /2/files/list_folder/continue, from a folder tree on disk, over HTTPS on 127.0.0.1:443.
// It pages after two entries, so that the client's continue loop is used.
// Run: java stubs/DropboxStub.java <folder tree> <PKCS12 key store> <store password>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DropboxStub {
	static final int PAGE = 2;
	static File root;

	public static void main(String[] args) throws Exception {
		root = new File(args[0]);
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try(FileInputStream in = new FileInputStream(args[1])){
			keys.load(in, args[2].toCharArray());
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, args[2].toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(managers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/2/files/list_folder", DropboxStub::listFolder);
		server.start();
	}

	static void listFolder(HttpExchange exchange) throws IOException {
		// The Authorization header is never read, so any token is accepted, unlike Dropbox, which
		// answers 401 to a missing or invalid token.
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path;
		int from = 0;
		if(exchange.getRequestURI().getPath().endsWith("/continue")){
			// The cursor is "<first entry of the next page>:<path>", in base64.
			String[] cursor = new String(Base64.getDecoder().decode(field(body, "cursor")), StandardCharsets.UTF_8).split(":", 2);
			from = Integer.parseInt(cursor[0]);
			path = cursor[1];
		}
		else
			path = field(body, "path");
		File folder = new File(root, path);
		String[] names = folder.list();
		// A path that names a file also gives not_found here; Dropbox answers not_folder for it.
		if(names == null){
			send(exchange, 409, "{\"error_summary\": \"path/not_found/..\", \"error\": {\".tag\": \"path\", \"path\": {\".tag\": \"not_found\"}}}");
			return;
		}
		StringBuilder entries = new StringBuilder();
		int to = Math.min(names.length, from + PAGE);
		for(int i = from; i < to; i++){
			File entry = new File(folder, names[i]);
			String display = path + "/" + names[i];
			entries.append(i > from ? ", " : "").append("{\".tag\": \"").append(entry.isFile() ? "file" : "folder")
				.append("\", \"name\": ").append(quote(names[i]))
				.append(", \"id\": \"id:").append(Integer.toHexString(display.toLowerCase().hashCode()))
				.append("\", \"path_lower\": ").append(quote(display.toLowerCase()))
				.append(", \"path_display\": ").append(quote(display));
			if(entry.isFile()){
				String modified = Instant.ofEpochSecond(entry.lastModified() / 1000).toString();
				entries.append(", \"client_modified\": \"").append(modified).append("\", \"server_modified\": \"").append(modified)
					.append("\", \"rev\": \"").append(String.format("%09x", entry.lastModified()))
					.append("\", \"size\": ").append(entry.length());
			}
			entries.append("}");
		}
		String cursor = Base64.getEncoder().encodeToString((to + ":" + path).getBytes(StandardCharsets.UTF_8));
		send(exchange, 200, "{\"entries\": [" + entries + "], \"cursor\": \"" + cursor + "\", \"has_more\": " + (to < names.length) + "}");
	}

	/** The string value of a field of a JSON request body. */
	static String field(String json, String name){
		Matcher value = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		return value.find() ? value.group(1).replaceAll("\\\\(.)", "$1") : "";
	}

	static String quote(String text){
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void send(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try(OutputStream out = exchange.getResponseBody()){
			out.write(bytes);
		}
	}
}
