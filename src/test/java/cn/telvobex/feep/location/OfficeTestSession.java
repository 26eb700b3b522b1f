package cn.telvobex.feep.location;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.server.OfficeServer;

/**
 * The replacement server for a test, the app pointed at it and a user logged in on it; the device
 * at a position with the places around it, location allowed and GPS on.
 */
public final class OfficeTestSession {

    /** The attendance place of the seed and places near it and farther away. */
    public static final String HQ = "22.5431,113.9300";
    public static final String POIS = "总部大楼|科技园南区8号|22.5430,113.9300;科技园咖啡馆|科技园南区12号|22.5440,113.9310;"
            + "海岸城写字楼|海岸城东座|22.5170,113.9350";

    private OfficeTestSession() {
    }

    public static void start(String userId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(app).setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        OfficeServer.register("TestLogin", null, call -> {
            call.startSession(call.string("userId"));
            return null;
        });
        CountDownLatch done = new CountDownLatch(1);
        AppEnvironment.getInstance().request(new RequestContent() {
            @SuppressWarnings("unused")
            private final String userId = userId;

            @Override
            public String getNameSpace() {
                return "TestLogin";
            }
        }, new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                done.countDown();
            }

            @Override
            public void onFailure(RequestError error) {
                done.countDown();
            }
        });
        waitFor(() -> done.getCount() == 0);
        PreferenceUtils.put("USER_ID", userId);
        System.setProperty("amap.location", HQ);
        System.setProperty("amap.pois", POIS);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public static void stop() {
        OfficeServer.stop();
        System.clearProperty("amap.location");
        System.clearProperty("amap.pois");
    }

    /** Runs the main thread until the condition holds (answers of the server come on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
