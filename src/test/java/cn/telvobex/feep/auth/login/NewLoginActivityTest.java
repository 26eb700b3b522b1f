/*
 * Tests the login screen against the local office server. It covers a refused password, a good
 * login that opens the main route and fills the core session and feature switches, and a session
 * taken over by a second login. Setup starts the server on a free port, points AppEnvironment at
 * it with https off, sets the policy preference, and registers the HomeScreen activity so FRouter
 * can resolve the main route. The static cleanUp, await and login helpers are shared with the
 * other auth tests, which follow the same order: clean up, start the server, then build screens.
 */
package cn.telvobex.feep.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cn.squirtlez.frouter.FRouter;
import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.R;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.userinfo.modle.UserModifyData;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    /** Stands in for the main screen (another part's) so the route "/main/home" resolves here. */
    @Route("/main/home")
    public static class HomeScreen extends Activity {
    }

    /**
     * Holds the port the server picked; start(0) takes any free one. The expected addresses in the
     * assertions are built from it.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        // Cleaning up first clears state an earlier test class may have left, since that state is
        // static and shared.
        cleanUp();
        port = OfficeServer.start(0);
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        PreferenceUtils.put("agree_policy", true);
        // The shadow package manager must know HomeScreen before FRouter.init runs, so the main
        // route's intent resolves to a real activity.
        ActivityInfo home = new ActivityInfo();
        home.name = HomeScreen.class.getName();
        home.packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(home);
        FRouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        cleanUp();
    }

    /**
     * Stops the server and leaves nothing of the login to later tests: the modules and menus, and
     * PreferenceUtils' preferences, which it keeps (statically) from the first application it saw.
     */
    public static void cleanUp() throws Exception {
        OfficeServer.stop();
        FeatureSwitch.getInstance().setModules(null);
        FeatureSwitch.getInstance().setMenus(null);
        OfficeTestSupport.forgetPreferences();
    }

    /**
     * Polls the condition for up to ten seconds. Each round idles the main looper so posted
     * callbacks run, then sleeps 10 ms so background threads can make progress.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the condition never held, the test fails with the message "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Builds a fresh login screen, types the credentials and presses confirm.
     */
    public static NewLoginActivity login(String loginName, String password) throws InterruptedException {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(loginName);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.confirm_login).performClick();
        TextView prompt = activity.findViewById(R.id.tv_prompt);
        // Either outcome ends the wait: a success finishes the activity, and a refusal writes text
        // into the prompt.
        await(() -> activity.isFinishing() || prompt.length() > 0);
        return activity;
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        // The password is wrong for a seeded user, so the server refuses it.
        NewLoginActivity activity = login("zhangsan", "654321");

        assertEquals("用户名或密码错误", ((TextView) activity.findViewById(R.id.tv_prompt)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void seededUserLogsInAndTheMainScreenOpens() throws Exception {
        NewLoginActivity activity = login("lisi", "123456");

        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started class is loaded by name and its @Route value compared, so any class carrying
        // the main route passes.
        Class<?> screen = Class.forName(started.getComponent().getClassName());
        assertEquals("/main/home", screen.getAnnotation(Route.class).value());
        assertEquals("u1002", FeepCore.getCircleTransformation().getUserId());
        assertEquals("李四", FeepCore.getCircleTransformation().getUserName());
        // The stored server address uses http because setUp turned https off.
        assertEquals("http://127.0.0.1:" + port, FeepCore.getCircleTransformation().getServerAddress());
        assertTrue(FeatureSwitch.isFeatureEnabled(44));
        // Every menu row in the server's store must reach FeatureSwitch, no more and no fewer.
        assertEquals(FeatureSwitch.getInstance().getMenus().size(), OfficeServer.store().table("menus").size());
    }

    @Test
    public void aKickedSessionReturnsToLoginWithThePrompt() throws Exception {
        login("zhangsan", "123456");
        // The same user logs in on another device, which takes the session over.
        String elsewhere = JsonUtils.getInstance().toJson(new LoginRequest("zhangsan", CollectionUtils.encodePassword("123456")));
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/servlet/mobileServlet")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"namespace\":\"LoginRequest\",\"body\":" + elsewhere + "}"))
                .build()).execute().close();

        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read.
        boolean[] failed = new boolean[1];
        AppEnvironment.getInstance().request(UserModifyData.getDetailRequest(), new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
            }

            @Override
            public void onFailure(RequestError error) {
                failed[0] = true;
            }
        });
        // The next request made with the old session must fail. Only that failure is recorded.
        await(() -> failed[0]);

        // The return to login is started from the application context, so the intent is read from
        // the application's shadow. The prompt the new screen shows comes from that intent.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), back.getComponent().getClassName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, back).setup().get();
        assertEquals("您的账号已在其他设备登录", ((TextView) login.findViewById(R.id.tv_prompt)).getText().toString());
    }
}
