/*
 * Prepares each test. start logs a seeded user in, syncs the address book, sets the position and
 * places as the "amap.location" and "amap.pois" system properties, grants fine location and turns
 * GPS on. stop stops the server and clears both properties. waitFor is the polling step that every
 * test uses.
 */
package cn.telvobex.feep.location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.addressbook.helper.AddressBookHelper;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;

/**
 * The replacement server for a test, the app pointed at it a seeded user logged in the way the login screen does and the address book synced; the device
 * at a position with the places around it, location allowed and GPS on.
 */
public final class OfficeTestSession {

    /** The attendance place of the seed and places near it and farther away. */
    public static final String HQ = "22.5431,113.9300";
    /**
     * Places are split by ';', and each has three '|' fields: title, address and "lat,lon".
     */
    public static final String POIS = "总部大楼|科技园南区8号|22.5430,113.9300;科技园咖啡馆|科技园南区12号|22.5440,113.9310;"
            + "海岸城写字楼|海岸城东座|22.5170,113.9350";

    /**
     * Only these three ids map to login names; any other id gets null.
     */
    private static final Map<String, String> LOGIN_NAMES = Map.of("u1001", "zhangsan", "u1002", "lisi", "u1003", "wangwu");

    private OfficeTestSession() {
    }

    public static void start(String userId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The login comes first, and the sync below then reads the server URL from FeepCore.
        OfficeTestLogin.start(LOGIN_NAMES.get(userId));
        // The address book, synced as the main screen does after the login.
        AddressBookHelper.syncContacts(FeepCore.getServiceProvider().getServerUrl(), Collections.singletonList(userId));
        // Every start puts the device back at HQ, replacing a position set by an earlier step of
        // the same test.
        System.setProperty("amap.location", HQ);
        System.setProperty("amap.pois", POIS);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission granted and GPS on, the screen can locate at once; openThenLocate
        // turns GPS off again where a test needs no fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public static void stop() {
        // Both properties are cleared so that the next test starts with none.
        OfficeServer.stop();
        System.clearProperty("amap.location");
        System.clearProperty("amap.pois");
    }

    /** Runs the main thread until the condition holds (answers of the server come on it). */
    public static void waitFor(BooleanSupplier condition) {
        OfficeTestSupport.await(condition);
    }
}
