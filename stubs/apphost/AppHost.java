// Stand-in for the app's content servers (content-a.example, files-a.example, media-host.example,
// stream-mirror.example and the others), which cannot be reached here: a small HTTP server on
// 127.0.0.1 that answers as a proxy, so the app's URLs stay as written. It serves files from a
// folder laid out by host and path: <root>/content-a.example/App Host/MG64507.txt answers
// http://content-a.example/App%20Host/MG64507.txt.
package apphost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AppHost {
	
	/**
	 * Starts the server on a free port and points the http.proxyHost / http.proxyPort settings at
	 * it, which OkHttp, HttpURLConnection, media3 and Glide all honour.
	 */
	public static HttpServer start(Path root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", _exchange -> answer(root, _exchange));
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
	
	private static void answer(Path root, HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		Path folder = root.resolve(host);
		if (!Files.isDirectory(folder)) {
			// a host with no folder: the connection is closed with no answer, as an unreachable server
			exchange.close();
			return;
		}
		// getPath() is the percent-decoded path
		Path file = folder.resolve(uri.getPath().substring(1));
		byte[] body;
		int status = 200;
		if (Files.isRegularFile(file)) {
			body = Files.readAllBytes(file);
		}
		else {
			status = 404;
			body = "<html><head><title>404 Not Found</title></head><body>Not Found</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html");
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
