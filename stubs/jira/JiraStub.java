// stand-in for a jira server: its rest search answers the result saved in a file, 401 to others.
package jira;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Base64;

public class JiraStub {
  public static HttpServer start(int port, String searchFile, String user, String token) throws IOException {
    byte[] search = Files.readAllBytes(Path.of(searchFile));
    String auth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + token).getBytes(UTF_8));
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    // Ignores the query string and returns the saved result, whereas Jira's search returns only
    // the issues matching the jql parameter.
    server.createContext("/rest/api/2/search", exchange -> {
      boolean allowed = auth.equals(exchange.getRequestHeaders().getFirst("Authorization"));
      exchange.sendResponseHeaders(allowed ? 200 : 401, allowed ? search.length : -1);
      if (allowed) { exchange.getResponseBody().write(search); }
      exchange.close();
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    start(8089, args[0], System.getenv("JIRA_AUTH_USER"), System.getenv("JIRA_AUTH_TOKEN"));
  }
}
