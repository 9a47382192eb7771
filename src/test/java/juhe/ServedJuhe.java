package juhe;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

/** Points the app at a new Juhe stand-in server. */
public class ServedJuhe {

    public static HttpServer serve(String key) throws IOException {
        HttpServer server = JuheServer.start(key);
        System.setProperty("juhe.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }
}
