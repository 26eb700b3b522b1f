/*
 * A JUnit rule that starts the replacement server before each test and stops it after. In between,
 * it rebuilds the app environment to reach the server over plain HTTP on loopback. loginAndSync
 * needs the port set by before(), so it must be called inside the test.
 */
package cn.telvobex.feep.addressbook;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.addressbook.helper.AddressBookHelper;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.server.OfficeServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The replacement server with its seeded address book, the app pointed at it, a user logged in the
 * way UserProtocol reads the login and the address book synced as the app does.
 */
public class AddressBookServer extends ExternalResource {

    /**
     * Set in before(), so address() is meaningful only after that.
     */
    private int port;

    @Override
    protected void before() {
        Context context = RuntimeEnvironment.getApplication();
        port = OfficeServer.start(0);
        new AppEnvironment.Builder(context).setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
    }

    @Override
    protected void after() {
        OfficeServer.stop();
    }

    public String address() {
        return "http://127.0.0.1:" + port;
    }

    /** Starts a server session for the user without the login screen and syncs the address book. */
    public void loginAndSync(String userId) throws Exception {
        // Registers a handler for a test-only namespace that starts a session for the userId in
        // the request body and answers with nothing.
        OfficeServer.register("TestLogin", null, call -> {
            call.startSession(call.string("userId"));
            return null;
        });
        // The userId is spliced into the JSON text unescaped, so it must not contain quotes or
        // backslashes.
        Request login = new Request.Builder().url(address() + "/servlet/mobileServlet")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"namespace\":\"TestLogin\",\"body\":{\"userId\":\"" + userId + "\"}}"))
                .build();
        // Sent through the app environment's own client rather than a new one. The response is
        // closed unread, and the preference is written only if execute did not throw.
        try (Response ignored = AppEnvironment.getInstance().getOkHttpClient().newCall(login).execute()) {
            PreferenceUtils.put("USER_ID", userId);
        }
        UserBean account = new UserBean();
        account.setServerAddress("127.0.0.1");
        account.setServerPort(String.valueOf(port));
        // The stored account carries the same loopback address and port as the app environment.
        UserInfoTableUtils.insert(account);
        AddressBookHelper.syncContacts(address(), Collections.singletonList(userId));
    }

    /** The names (R.id.tvUserName) of the contact rows a list shows. */
    public static String shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Zero specs are unspecified sizes. The fixed layout then forces the list to create its
        // rows, so only rows that fit in 2000 pixels of height are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvUserName);
            // Rows without a tvUserName view are skipped.
            if (name != null) names.add(name.getText().toString());
        }
        // Formatted like [a, b], which is the form the tests compare against.
        return names.toString();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        OfficeTestSupport.await(condition);
    }
}
