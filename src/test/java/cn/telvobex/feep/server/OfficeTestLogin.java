package cn.telvobex.feep.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;

/**
 * Tests of the office part: starts the replacement server, points the app at it through its server setting and
 * logs a seeded user in (the server's session cookie, the user the app reads as logged in).
 */
public final class OfficeTestLogin {

    private OfficeTestLogin() {
    }

    public static void start(String userId) {
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        UserBean account = new UserBean();
        account.setServerAddress("127.0.0.1");
        account.setServerPort(String.valueOf(port));
        account.setHttps(false);
        UserInfoTableUtils.insert(account);
        PreferenceUtils.put("USER_ID", userId);
        OfficeServer.register("OfficeTestLogin", null, call -> {
            call.startSession(call.string("userId"));
            return null;
        });
        boolean[] done = new boolean[1];
        AppEnvironment.getInstance().request("OfficeTestLogin", java.util.Collections.singletonMap("userId", userId),
                new ResponseCallback<ResponseContent>() {
                    @Override
                    public void onCompleted(ResponseContent response) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        throw new AssertionError(error.errorMessage());
                    }
                });
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (the app's answers arrive there), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
