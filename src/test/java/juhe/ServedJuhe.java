package juhe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Points the app at a new Juhe stand-in server, and waits for the answers on the main thread. */
public class ServedJuhe {

    public static HttpServer serve(String key) throws IOException {
        HttpServer server = JuheServer.start(key);
        System.setProperty("juhe.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
