/*
 * Sends requests through the HttpEngine singleton to an SdkServer started by each test and checks
 * the replies and what the server received. The first test runs two threads, 20 requests each,
 * against different paths and expects every reply to match its own request. The second checks that
 * null params send nothing and that a refused connection returns null.
 */
package com.dralato.release.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dralato.release.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {

    private static Map<String, String> role(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", "1001");
        params.put("platformId", "164");
        params.put("uid", uid);
        return params;
    }

    @Test
    public void requestsFromTwoThreadsEachGetTheirOwnReply() throws Exception {
        SdkServer server = SdkServer.start();
        final List<String> logins = new ArrayList<>();
        // Only this thread adds to logins, and join below makes those additions visible to the
        // test thread before the list is read.
        Thread login = new Thread(() -> {
            for (int i = 0; i < 20; i++) {
                logins.add(HttpEngine.getInstance().excuteRquest("http://server.example/account/login", role("engineA"), HttpEngine.Method.POST));
            }
        });
        login.start();
        for (int i = 0; i < 20; i++) {
            assertEquals("{\"code\":0}", HttpEngine.getInstance().excuteRquest("http://server.example/account/role/establish", role("engineB"), HttpEngine.Method.POST));
        }
        login.join();
        for (String reply : logins) {
            assertTrue(reply, reply != null && reply.contains("loginTime"));
        }
        for (SdkServer.Received got : server.requests) {
            // Every request carrying engineA's uid must have gone to the login path, so a path
            // paired with another call's params fails here.
            if ("engineA".equals(got.params.get("uid"))) {
                assertEquals("/account/login", got.path);
            }
        }
    }

    @Test
    public void aRequestSendsOnlyItsOwnParamsAndAFailedGetAnswersNothing() throws Exception {
        SdkServer server = SdkServer.start();
        HttpEngine.getInstance().excuteRquest("http://server.example/account/login", role("engineC"), HttpEngine.Method.POST);
        // Sent right after a call with params, so an empty parameter set shows nothing carried
        // over from the earlier call.
        HttpEngine.getInstance().excuteRquest("http://server.example/account/loginfilter", null, HttpEngine.Method.POST);
        assertTrue(server.last("/account/loginfilter").params.isEmpty());

        int closed;
        // Binding port 0 gets a free port from the system, and closing the socket at once leaves
        // nothing listening there, so the GET is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertNull(HttpEngine.getInstance().excuteRquest("http://localhost:" + closed + "/cp/checktoken", null, HttpEngine.Method.GET));
    }
}
