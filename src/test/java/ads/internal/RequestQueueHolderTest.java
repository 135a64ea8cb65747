/*
 * Tests RequestQueueHolder against a local JDK HttpServer. The server records each request's
 * method, X-Test header, body, and whether an onNetworkRequest line was already logged under Ads.
 * It answers with the request path as text and uses status 500 for /fail. The tests check that the
 * queue is shared across holders and that GET and POST complete their futures with the body. They
 * also check that verbose Ads logging makes the holder report a request before it is sent, and
 * that a server error fails the future.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueHolderTest {

    private HttpServer server;
    /**
     * Written by server threads and read by the test thread, hence a thread-safe list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address; url() reads it back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Checked when the request arrives, so true means the holder logged the request before
            // sending it.
            boolean reported = ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.startsWith("onNetworkRequest"));
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test") + " "
                    + body.toString(StandardCharsets.UTF_8) + " reported=" + reported);
            boolean fails = exchange.getRequestURI().getPath().equals("/fail");
            byte[] answer = ("answer to " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fails ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void sendRequestCompletesWithServerBody() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestQueueHolder holder = new RequestQueueHolder(activity);
        Object queue = RequestQueueHolder.queue;
        new RequestQueueHolder(activity.getApplicationContext());
        // The queue is static: a second holder built from the application context reuses the first
        // one's queue.
        assertSame(queue, RequestQueueHolder.queue);

        // Verbose Ads logging is what makes the holder emit its onNetworkRequest report.
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        String body = (String) holder.sendRequest(0, url("/ad"), Collections.singletonMap("X-Test", "h1"), null)
                .get(10, TimeUnit.SECONDS);
        assertEquals("answer to /ad", body);
        // The empty GET body sits between the header and the flag, hence the two spaces.
        assertEquals("GET h1  reported=true", seen.get(0));
    }

    @Test
    public void postBodyIsSentAndServerErrorFailsTheFuture() throws Exception {
        RequestQueueHolder holder = new RequestQueueHolder(Robolectric.buildActivity(Activity.class).get());
        byte[] post = "k=v".getBytes(StandardCharsets.UTF_8);
        assertEquals("answer to /post", holder.sendRequest(1, url("/post"), null, post).get(10, TimeUnit.SECONDS));
        // No verbose logging here, so no report precedes the request; the absent X-Test header
        // prints as null.
        assertEquals("POST null k=v reported=false", seen.get(0));
        try {
            holder.sendRequest(0, url("/fail"), null, null).get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
            // A 500 reply fails the future, and the cause's message carries the status code.
            assertTrue(expected.getCause().getMessage().contains("500"));
        }
    }
}
