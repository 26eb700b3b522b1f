/*
 * Sets up a logged-in app by going through the real login presenter instead of writing a session
 * by hand. start clears FileProvider's static cache and starts OfficeServer with port 0, then
 * points AppEnvironment at the returned port over plain HTTP. It then runs AuthPresenter.login
 * with a view that supplies the name and the fixed password and records success in a flag. It
 * returns only after await sees that flag, or fails once the wait runs out.
 */
package cn.telvobex.feep.server;

import android.content.Context;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import cn.telvobex.feep.auth.login.AuthPresenter;
import cn.telvobex.feep.auth.login.LoginView;
import cn.telvobex.feep.core.network.AppEnvironment;

/**
 * Tests of the office part: starts the replacement server, points the app at it through its server setting and
 * logs a seeded user in the way the login screen does.
 */
public final class OfficeTestLogin {

    private OfficeTestLogin() {
    }

    /** loginName of the shared seed: zhangsan (u1001), lisi (u1002), wangwu (u1003); password 123456. */
    public static void start(String loginName) {
        // FileProvider keeps the folders of the first application it saw; each test has a new application.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        // A one-element array lets the anonymous view set the flag, since a captured local must
        // stay effectively final.
        boolean[] done = new boolean[1];
        new AuthPresenter(new LoginView() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public String getLoginName() {
                return loginName;
            }

            @Override
            public String getPassword() {
                return "123456";
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onLoginFailed(String message) {
                // A refused login becomes an assertion error carrying the presenter's message
                // rather than a silent wait.
                throw new AssertionError(message);
            }

            @Override
            public void onLoginSucceeded() {
                done[0] = true;
            }
        }).login();
        // The success callback arrives on the main looper, which await keeps running while it
        // polls the flag.
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (the app's answers arrive there), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        OfficeTestSupport.await(condition);
    }
}
