package cn.telvobex.feep.collaboration.transmit;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.core.base.component.ListDataView;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class WaitingSendPresenterTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    @Test
    public void theUsersUnsentCollaborationsComeInOnePage() {
        assertEquals("下周工作安排（草稿）", waitingList().get(0).title);
    }

    /** The login user's unsent collaborations, as the waiting tab's presenter lists them. */
    public static List<WaitingSend> waitingList() {
        List<WaitingSend> shown = new ArrayList<>();
        WaitingSendPresenter presenter = new WaitingSendPresenter(new ListDataView<WaitingSend>() {
            @Override
            public void refreshListData(List<WaitingSend> list) {
                shown.addAll(list);
            }

            @Override
            public void loadMoreListData(List<WaitingSend> list) {
            }

            @Override
            public void refreshListFail() {
            }

            @Override
            public void loadMoreListFail() {
            }
        });
        presenter.refreshListData();
        OfficeTestSupport.await(() -> !shown.isEmpty());
        return shown;
    }
}
