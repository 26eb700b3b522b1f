/*
 * Opens LocationSendDetailActivity through the FRouter route "/location/detail", using the extras
 * a chat location message carries, and checks the sender name and the address line. The expected
 * address text is the address extra followed directly by the title extra, with no separator
 * between them.
 */
package cn.telvobex.feep.location.views;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.location.R;

/** A location sent in a chat, opened by its route: who sent it and where it is. */
@RunWith(RobolectricTestRunner.class)
public class LocationSendDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        OfficeTestSession.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void theRouteShowsTheSentPlace() {
        // getRouteClasss resolves the route to an activity class, so the test fails if that route
        // is no longer registered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FRouter.getRouteClasss("/location/detail"))
                .putExtra("latitude", 22.5440).putExtra("longitude", 113.9310)
                .putExtra("name", "李四").putExtra("address", "科技园南区12号").putExtra("title", "科技园咖啡馆");
        LocationSendDetailActivity activity = Robolectric.buildActivity(LocationSendDetailActivity.class, intent).setup().get();

        // The fields are filled after setup returns, so the test waits until the name view has
        // text before comparing.
        waitFor(() -> ((TextView) activity.findViewById(R.id.detail_userName)).length() > 0);
        assertEquals("李四", ((TextView) activity.findViewById(R.id.detail_userName)).getText().toString());
        assertEquals("科技园南区12号科技园咖啡馆", ((TextView) activity.findViewById(R.id.detail_address)).getText().toString());
    }
}
