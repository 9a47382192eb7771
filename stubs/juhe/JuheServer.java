// Stand-in for the Juhe web API (apis.juhe.cn): a small HTTP server on 127.0.0.1 answering from the data files beside it.
package juhe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the joke request from jokes.txt (one joke a line, paged by page and pagesize) and query
 * from query.txt (cid, keyword and the result's JSON, tab-separated), in Juhe's shape: error_code,
 * reason, result. A key that is not among the accepted ones gets error_code 10001.
 */
public class JuheServer {

    private static final String DATA = "stubs/juhe/";

    /** Starts the server on a free port, accepting keys, and prints its address. */
    public static HttpServer start(String... keys) throws IOException {
        List<String> jokes = Files.readAllLines(Paths.get(DATA, "jokes.txt"));
        Map<String, String> answers = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(DATA, "query.txt"))) {
            String[] fields = line.split("\t", 3);
            answers.put(fields[0] + "\t" + fields[1], fields[2]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/joke/content/text.php", exchange -> {
            Map<String, String> params = params(exchange);
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            int size = Integer.parseInt(params.getOrDefault("pagesize", "20"));
            JsonArray data = new JsonArray();
            for (int i = Math.max(0, (page - 1) * size); i < Math.min(page * size, jokes.size()); i++) {
                JsonObject joke = new JsonObject();
                joke.addProperty("content", jokes.get(i));
                data.add(joke);
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            answer(exchange, keys, params, result);
        });
        server.createContext("/query", exchange -> {
            Map<String, String> params = params(exchange);
            String found = answers.get(params.get("cid") + "\t" + params.get("keyword"));
            answer(exchange, keys, params, found == null ? null : JsonParser.parseString(found));
        });
        server.start();
        System.out.println("Juhe stand-in server: http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Sends result, or the error of a refused key or of no result. */
    private static void answer(HttpExchange exchange, String[] keys, Map<String, String> params, JsonElement result)
            throws IOException {
        JsonObject body = new JsonObject();
        if (!Arrays.asList(keys).contains(params.get("key"))) {
            body.addProperty("error_code", 10001);
            body.addProperty("reason", "Wrong key");
        } else if (result == null) {
            body.addProperty("error_code", 20001);
            body.addProperty("reason", "No result for this keyword");
        } else {
            body.addProperty("error_code", 0);
            body.addProperty("reason", "Success");
            body.add("result", result);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }
}
