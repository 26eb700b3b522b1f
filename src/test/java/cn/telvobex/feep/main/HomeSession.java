/*
 * Shared setup for the main module tests. login starts OfficeServer on a free port and points
 * AppEnvironment at it over plain HTTP. It then marks the policy as agreed and logs in through
 * NewLoginActivity, returning once that screen finishes. stop must run after each test so the next
 * login starts a fresh server.
 */
package cn.telvobex.feep.main;

import android.widget.EditText;

import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.server.OfficeServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The replacement server, and a user logged in to it on the login screen. */
public final class HomeSession {

    private HomeSession() {
    }

    public static void login(String loginName) {
        // Port 0 lets the server bind any free port, and the port it actually got is returned and
        // used for the app's address.
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        // The preference is stored before the login screen is built, so the screen starts with the
        // policy already agreed.
        PreferenceUtils.put("agree_policy", true);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(loginName);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.confirm_login).performClick();
        // The login screen finishes only after the server has answered the login request, so
        // waiting on it means the session is ready.
        await(login::isFinishing);
    }

    public static void stop() {
        OfficeServer.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    public static void await(BooleanSupplier condition) {
        OfficeTestSupport.await(condition);
    }
}
