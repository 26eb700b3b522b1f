/*
 * Sends requests through AppEnvironment to the local office server and checks what reaches the
 * callbacks. Before each test the server starts on a free port and AppEnvironment is pointed at
 * it. After each test the server stops and the static kick listener is cleared, so it cannot fire
 * in a later test. Outcome records whichever callback arrives and waits for it. TestRequest lets a
 * test pick any namespace, including unknown ones or handlers registered inside the test.
 */
package cn.telvobex.feep.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.NoticesManageRequest;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.server.OfficeServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Requests go through the app's server setting to the replacement server on 127.0.0.1 and come back. */
@RunWith(RobolectricTestRunner.class)
public class AppEnvironmentTest {

    /**
     * Keeps either the response or the error and sets done from both callbacks, so await stops on
     * success and on failure alike.
     */
    static class Outcome<T> extends ResponseCallback<T> {
        T response;
        RequestError error;
        boolean done;

        @Override
        public void onCompleted(T response) {
            this.response = response;
            done = true;
        }

        @Override
        public void onFailure(RequestError error) {
            this.error = error;
            done = true;
        }

        /**
         * Polls for up to ten seconds, running the main looper so that callbacks posted there
         * execute. The assertion fails the test if neither callback came.
         */
        Outcome<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    static class TestRequest extends RequestContent {
        /**
         * transient marks nameSpace as not part of the serialised body; the namespace is supplied
         * through getNameSpace instead.
         */
        private final transient String nameSpace;
        private final String userId;

        TestRequest(String nameSpace, String userId) {
            this.nameSpace = nameSpace;
            this.userId = userId;
        }

        @Override
        public String getNameSpace() {
            return nameSpace;
        }
    }

    @Before
    public void startServer() {
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
        AppEnvironment.setOnKickListener(null);
    }

    @Test
    public void requestReachesTheServerAndItsResponseReachesOnCompleted() throws Exception {
        NoticesManageRequest request = new NoticesManageRequest();
        request.setMsgIds(Arrays.asList("m1", "m2"));
        request.setUserId("u1");

        Outcome<ResponseContent> outcome = new Outcome<>();
        AppEnvironment.getInstance().request(request, outcome);

        // The answer carries error code "0", and the server stored one noticeReads row per message
        // id, in the order sent.
        assertEquals("0", outcome.await().response.getErrorCode());
        List<JsonObject> reads = OfficeServer.store().table("noticeReads");
        assertEquals(2, reads.size());
        assertEquals("u1", reads.get(1).get("userId").getAsString());
        assertEquals("m2", reads.get(1).get("msgId").getAsString());
    }

    @Test
    public void serverErrorReachesOnFailureWithCodeAndMessage() throws Exception {
        Outcome<ResponseContent> outcome = new Outcome<>();
        AppEnvironment.getInstance().request(new TestRequest("NoSuchRequest", "u1"), outcome);

        outcome.await();
        assertNull(outcome.response);
        // An unknown namespace comes back as error code 404, with the namespace named in the
        // message.
        assertEquals(404, outcome.error.errorCode());
        assertTrue(outcome.error.errorMessage().contains("NoSuchRequest"));
    }

    @Test
    public void connectionTestPassesWhileTheServerListensAndFailsWhenNothingDoes() throws Exception {
        Outcome<ResponseContent> reached = new Outcome<>();
        // With both leading arguments null the call only checks that the server is reachable. It
        // answers with code "0" while the server listens, and after stop the failure carries an
        // IOException and a non-empty message.
        AppEnvironment.getInstance().request(null, null, reached);
        assertEquals("0", reached.await().response.getErrorCode());

        OfficeServer.stop();
        Outcome<ResponseContent> failed = new Outcome<>();
        AppEnvironment.getInstance().request(null, null, failed);

        failed.await();
        assertTrue(failed.error.getException() instanceof IOException);
        assertFalse(failed.error.errorMessage().isEmpty());
    }

    @Test
    public void sessionTakenByAnotherLoginReachesTheKickListener() throws Exception {
        // TestLogin starts a session for the posted userId, and TestProfile answers with the user
        // of the calling session, so the profile shows whose session the client holds.
        OfficeServer.register("TestLogin", null, call -> {
            call.startSession(call.string("userId"));
            return null;
        });
        OfficeServer.register("TestProfile", null, call -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("userId", call.user());
            return profile;
        });
        Outcome<ResponseContent> login = new Outcome<>();
        AppEnvironment.getInstance().request(new TestRequest("TestLogin", "u1"), login);
        login.await();
        // The empty anonymous subclass keeps String as a type argument visible at run time, which
        // new Outcome<>() would erase. The profile then arrives as a raw JSON string.
        Outcome<String> profile = new Outcome<String>() {
        };
        AppEnvironment.getInstance().request(new TestRequest("TestProfile", null), profile);
        assertTrue(profile.await().response.contains("\"userId\":\"u1\""));

        // The same user logs in on another device.
        new OkHttpClient().newCall(new Request.Builder().url(AppEnvironment.getInstance().getServerAddress() + "/servlet/mobileServlet")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"namespace\":\"TestLogin\",\"body\":{\"userId\":\"u1\"}}"))
                .build()).execute().close();
        // The second login above went through a fresh OkHttpClient, which keeps no cookies, so it
        // shares nothing with AppEnvironment's client and takes the session for u1 from it. The
        // listener is installed after that login and before the refused request.
        Object[] kick = new Object[3];
        AppEnvironment.setOnKickListener((kicked, outLineTime, errMsg) -> {
            kick[0] = kicked;
            kick[1] = outLineTime;
            kick[2] = errMsg;
        });
        Outcome<String> refused = new Outcome<String>() {
        };
        AppEnvironment.getInstance().request(new TestRequest("TestProfile", null), refused);

        assertEquals(401, refused.await().error.errorCode());
        // The listener receives kicked as true and outLineTime as false, and the message of the
        // 401 error is passed on unchanged.
        assertEquals(true, kick[0]);
        assertEquals(false, kick[1]);
        assertEquals(refused.error.errorMessage(), kick[2]);
    }
}
