/*
 * Checks HttpBuiler's three request kinds against a local HttpServer: the server in weather.server
 * replaces each request URL's scheme, host and port while the path and query stay. Parameters,
 * bodies and content types must arrive as expected. It also checks that a non-2xx status, or a
 * body that is not JSON, reaches onError instead of onResponse, and that each callback runs on the
 * main looper.
 */
package com.hfd.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.hfd.common.model.PublicData;
import com.sun.net.httpserver.HttpServer;
import com.talvalix.weather.AppTestBase;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HttpBuilerTest extends AppTestBase {

    /**
     * Records whichever callback fires and on which thread, so run can wait on it and the test can
     * assert on it afterwards.
     */
    static class Result extends GenericsCallback<PublicData> {
        PublicData data;
        Exception error;
        boolean onMain;

        Result() {
            super(new JsonGenericsSerializator());
        }

        @Override
        public void onResponse(PublicData response, int id) {
            data = response;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    private static Result run(HttpBuiler builder) {
        Result r = new Result();
        builder.build().execute(r);
        // Callbacks are expected on the main looper, which only runs when idled, so await both
        // drives it and polls for either field.
        await(() -> r.data != null || r.error != null);
        return r;
    }

    // Jobs' requests: weather.server redirects them keeping path and query, params arrive;
    // a non-2xx status or an unparseable body goes to onError, on the main thread
    @Test
    public void requestsAndErrors() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("Host")
                    + " " + ex.getRequestHeaders().getFirst("Content-Type") + " " + body);
            String path = ex.getRequestURI().getPath();
            byte[] out = (path.equals("/bad") ? "<html>" : "{\"code\":200,\"msg\":\"好\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(path.equals("/err") ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        String host = "127.0.0.1:" + http.getAddress().getPort();
        String saved = System.getProperty("weather.server");
        System.setProperty("weather.server", "http://" + host);
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("name", "华为");
            params.put("b", "1 2");
            // Nothing listens on port 1 of localhost, so getting any reply shows the request went
            // to the server in weather.server instead.
            Result r = run(HttpBuiler.getInfo("https://localhost:1/a/get?x=1", params));
            assertEquals("好", r.data.getMsg());
            assertEquals(true, r.onMain);
            run(HttpBuiler.postInfo("https://localhost:1/a/form?x=1", params));
            run(HttpBuiler.postString("https://localhost:1/a/json").content("{\"k\":\"值\"}"));
            // GET params follow the existing query in insertion order, UTF-8 percent-encoded with
            // the space as %20, with no Content-Type and no body. The form POST keeps the query
            // and puts the params in the body. The JSON POST sends its string unchanged.
            assertEquals(List.of(
                    "GET /a/get?x=1&name=%E5%8D%8E%E4%B8%BA&b=1%202 " + host + " null ",
                    "POST /a/form?x=1 " + host + " application/x-www-form-urlencoded name=%E5%8D%8E%E4%B8%BA&b=1%202",
                    "POST /a/json " + host + " application/json; charset=utf-8 {\"k\":\"值\"}"), seen);

            for (String path : new String[]{"/err", "/bad"}) {
                r = run(HttpBuiler.getInfo("https://localhost:1" + path, params));
                assertNull(path, r.data);
                assertEquals(path, true, r.onMain);
            }
        } finally {
            System.setProperty("weather.server", saved);
            http.stop(0);
        }
    }
}
