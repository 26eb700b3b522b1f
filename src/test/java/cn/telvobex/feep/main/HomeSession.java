package cn.telvobex.feep.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.utils.UserInfoCipher;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The replacement server with a user logged in to it the way UserProtocol reads the login. */
public final class HomeSession {

    private HomeSession() {
    }

    static class SessionRequest extends RequestContent {
        final String userId;

        SessionRequest(String userId) {
            this.userId = userId;
        }

        @Override
        public String getNameSpace() {
            return "TestSession";
        }
    }

    public static void start(String userId, String userName) {
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        OfficeServer.register("TestSession", null, call -> {
            call.startSession(call.string("userId"));
            return null;
        });
        boolean[] done = new boolean[1];
        AppEnvironment.getInstance().request(new SessionRequest(userId), new ResponseCallback<ResponseContent>() {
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

        PreferenceUtils.put("USER_ID", userId);
        UserInfo account = JsonUtils.getInstance().fromJsonToClass("{\"userID\":\"" + userId + "\",\"userName\":\"" + userName + "\"}", UserInfo.class);
        PreferenceUtils.put("ninepoint_user_info", UserInfoCipher.encrypt(account));
        UserBean row = new UserBean();
        row.setServerAddress("127.0.0.1");
        row.setServerPort(String.valueOf(port));
        UserInfoTableUtils.insert(row);
    }

    public static void stop() {
        OfficeServer.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
