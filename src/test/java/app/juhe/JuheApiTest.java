/*
 * Checks the Juhe request helpers and result observers against a local HTTP server that each test
 * starts and stops. Every answer goes to one callback, which records it as "success|msg|data" so
 * that a whole sequence can be compared with a single assert. The network tests idle the main
 * looper until answers arrive, because results are delivered there.
 */
package app.juhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static flc.ast.MainLooper.waitFor;
import static juhe.ServedJuhe.serve;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ResultCallback;
import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;

@RunWith(RobolectricTestRunner.class)
public class JuheApiTest {

    private HttpServer server;
    private final List<String> answers = new ArrayList<>();
    /**
     * A null data value appears as "null" in the recorded string, which is what the failure cases
     * expect.
     */
    private final ResultCallback callback = (success, msg, data) -> answers.add(success + "|" + msg + "|" + data);

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so stopping it inside a test cannot affect the next one.
        server = serve("YOUR_JUHE_APP_KEY");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void requestBeanThroughComRetObserverGivesTheResult() throws Exception {
        JuheApi.requestBean(null, "piano", "1", JhComRetBean.class,
                (success, msg, bean) -> new ComRetObserverI(callback).onResult(success, msg, bean));
        // Idles the main looper until the callback has run, because the request finishes on
        // another thread.
        waitFor(() -> !answers.isEmpty());
        assertEquals("true|Success|{word=piano, meaning=a keyboard instrument with hammers and strings}", answers.get(0));
    }

    @Test
    public void requestBeanPassesOnTheReasonOrTheFailure() throws Exception {
        JuheApi.requestBean(null, "banjo", "1", JhComRetBean.class, callback);
        waitFor(() -> answers.size() == 1);
        // Once the server is down, the second request cannot connect, so its failure message names
        // the local address, 127.0.0.1.
        server.stop(0);
        JuheApi.requestBean(null, "piano", "1", JhComRetBean.class, callback);
        waitFor(() -> answers.size() == 2);
        // The server has no entry for "banjo", so the reason it sends comes back with success
        // false and no data.
        assertEquals("false|No result for this keyword|null", answers.get(0));
        assertTrue(answers.get(1), answers.get(1).matches("false\\|.*127\\.0\\.0\\.1.*\\|null"));
    }

    @Test
    public void observersPassOnTheResultTheReasonOrTheFailure() {
        // A nonzero error_code turns a delivered bean into a failure that carries its reason.
        new ComRetObserverX(callback).onResult(true, "", bean("{error_code:10012,reason:'Too many'}", JhComRetBean.class));
        new ComRetObserverX(callback).onResult(false, "timeout", null);
        // resultcode '200' passes on the reason and the result; '112' gives false with the reason
        // alone.
        JuheApi.dispatchComRet1(true, "", bean("{resultcode:'200',reason:'ok',result:'r'}", JhComRet1Bean.class), callback);
        JuheApi.dispatchComRet1(true, "", bean("{resultcode:'112',reason:'Limit'}", JhComRet1Bean.class), callback);
        JuheApi.dispatchComRet1(false, "timeout", null, callback);
        new CharConvertObserver(callback).onResult(true, "", bean("{outstr:'text'}", JhCharConvertBean.class));
        new CharConvertObserver(callback).onResult(false, "Wrong key", null);
        assertEquals(Arrays.asList("false|Too many|null", "false|timeout|null",
                "true|ok|r", "false|Limit|null", "false|timeout|null",
                "true||text", "false|Wrong key|null"), answers);
    }

    /**
     * Gson's fromJson reads leniently, so the unquoted names and single-quoted strings in these
     * samples parse.
     */
    private static <T> T bean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
