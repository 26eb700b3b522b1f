/*
 * Prepares a logged-in app without the login screen. start launches OfficeServer and points
 * AppEnvironment at it. It registers a TestLogin handler that opens a server session, stores the
 * user id and a server row locally, and loads the fixed module list into FeatureSwitch. It calls
 * login last, so the session exists before any test request. await is the shared wait loop that
 * pumps the main looper, while pointAt and forgetPreferences let tests redirect the app or drop
 * PreferenceUtils' cached preferences.
 */
package cn.telvobex.feep.server;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseListener;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;

/**
 * Starts the replacement server with the app pointed at it and a user logged in on both sides (the
 * user id the app keeps, a session on the server), and waits for answers on the main looper.
 */
public final class OfficeTestSupport {

    /** The modules the login answer gives: news 5, notices 6, reports 13, payslips 48, favorites 29, CRM 43, 35 (turns on the to-do badge), collaboration 42 with its lists. */
    public static final String MODULES = "[{\"moduleId\":5,\"name\":\"新闻\"},{\"moduleId\":6,\"name\":\"公告\"},"
            + "{\"moduleId\":13,\"name\":\"通报\"},{\"moduleId\":48,\"name\":\"工资单\"},{\"moduleId\":35,\"name\":\"客户关系\"},{\"moduleId\":29,\"name\":\"收藏\"},{\"moduleId\":43,\"name\":\"客户\"},{\"moduleId\":42,\"name\":\"协同\","
            + "\"items\":[{\"title\":\"待办\",\"requestType\":0},{\"title\":\"已办\",\"requestType\":1},{\"title\":\"已发\",\"requestType\":2}]}]";

    private OfficeTestSupport() {
    }

    /** Returns the server's port. */
    public static int start(String userId) {
        Context context = RuntimeEnvironment.getApplication();
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(context).setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        // The handler must exist before login sends TestLogin; it opens the session for the userId
        // parameter and answers with no body.
        OfficeServer.register("TestLogin", null, call -> {
            call.startSession(call.string("userId"));
            return null;
        });
        // Keeps the app's USER_ID equal to the id the server session is opened for.
        PreferenceUtils.put("USER_ID", userId);
        // The stored UserBean names the same address, port and plain-HTTP setting as
        // AppEnvironment, so both describe one server.
        UserBean server = new UserBean();
        server.setServerAddress("127.0.0.1");
        server.setServerPort(String.valueOf(port));
        server.setHttps(false);
        UserInfoTableUtils.insert(server);
        // The TypeToken makes the JSON utility produce a List of Module rather than a list of
        // generic maps.
        List<Module> modules = JsonUtils.getInstance().fromJsonToType(MODULES, new TypeToken<List<Module>>() {}.getType());
        FeatureSwitch.getInstance().setModules(modules);
        // Login runs last, once the environment and the TestLogin handler it calls are in place.
        login(userId);
        return port;
    }

    /** Opens the user's session on the server: the app's requests are that user's from now on. */
    public static void login(String userId) {
        AtomicBoolean done = new AtomicBoolean();
        // Sends TestLogin with the single userId parameter; success sets the flag await polls, and
        // failure throws an AssertionError from the callback.
        AppEnvironment.getInstance().request("TestLogin", java.util.Collections.singletonMap("userId", userId), new ResponseListener<String>() {
            @Override
            public void onCompleted(String response) {
                done.set(true);
            }

            @Override
            public void onFailure(RequestError error) {
                throw new AssertionError(error);
            }
        });
        await(done::get);
    }

    /** Points the app at another port of this machine (one nobody listens on makes requests fail). */
    public static void pointAt(int port) {
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication()).setServerAddress("127.0.0.1")
                .setServerPort(String.valueOf(port)).setHttps(false).build();
    }

    /** Runs the main looper until the condition holds (answers arrive there), for at most 10 seconds. */
    public static void await(BooleanSupplier condition) {
        // counted, not timed: Robolectric's clock is not the wall clock
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // Each round runs pending main-looper work and then sleeps 10 ms; with 1000 rounds
            // that gives the ceiling of about 10 seconds.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the loop, so a condition met during the final sleep still
        // passes; otherwise the assertion reports timed out.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** PreferenceUtils keeps the preferences of the first application it saw; each test has a new application. */
    public static void forgetPreferences() throws ReflectiveOperationException {
        Field preferences = PreferenceUtils.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        // Setting the static field to null drops the instance cached from an earlier application.
        preferences.set(null, null);
    }
}
