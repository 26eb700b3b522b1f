package cn.telvobex.feep.commonality;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CommonWordsActivityTest {

    @Before
    public void setUp() {
        FeepCore.getTracker().setCommonWords(null);
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    private static ListView words(CommonWordsActivity activity) {
        ListView list = activity.findViewById(R.id.listView);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void anAddedWordIsKeptOnTheServerAndInTheCache() {
        OfficeTestSupport.start("u1001");
        CommonWordsActivity activity = Robolectric.buildActivity(CommonWordsActivity.class).setup().get();
        OfficeTestSupport.await(() -> words(activity).getCount() == 3);

        ((FEToolbar) activity.findViewById(R.id.toolBar)).getRightTextView().performClick();
        ShadowLooper.idleMainLooper();
        CommonWordsFragment dialog = (CommonWordsFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getView().findViewById(R.id.editText)).setText("已收到，马上处理");
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        OfficeTestSupport.await(() -> words(activity).getCount() == 4);

        TextView last = words(activity).getChildAt(3).findViewById(R.id.tvCommonWord);
        assertEquals("已收到，马上处理", last.getText().toString());
        String[] cached = FeepCore.getTracker().getCommonWords();
        assertEquals("已收到，马上处理", CommonWordsActivity.toDisplayStrings(cached)[3]);
    }

    @Test
    public void theAddDialogOpenWhenTheScreenIsRebuiltStillAddsTheWord() {
        OfficeTestSupport.start("u1001");
        ActivityController<CommonWordsActivity> screen = Robolectric.buildActivity(CommonWordsActivity.class).setup();
        OfficeTestSupport.await(() -> words(screen.get()).getCount() == 3);
        ((FEToolbar) screen.get().findViewById(R.id.toolBar)).getRightTextView().performClick();
        ShadowLooper.idleMainLooper();

        screen.recreate();
        CommonWordsActivity activity = screen.get();
        ShadowLooper.idleMainLooper();
        CommonWordsFragment dialog = (CommonWordsFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getView().findViewById(R.id.editText)).setText("稍后回复");
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        OfficeTestSupport.await(() -> words(activity).getCount() == 4);
    }

    @Test
    public void aWordOver120CharactersIsRefused() {
        OfficeTestSupport.start("u1001");
        CommonWordsActivity activity = Robolectric.buildActivity(CommonWordsActivity.class).setup().get();
        OfficeTestSupport.await(() -> words(activity).getCount() == 3);
        CommonWordsFragment.newInstance("").show(activity.getSupportFragmentManager(), "add");
        activity.getSupportFragmentManager().executePendingTransactions();
        CommonWordsFragment dialog = (CommonWordsFragment) activity.getSupportFragmentManager().findFragmentByTag("add");
        StringBuilder longWord = new StringBuilder();
        for (int i = 0; i < 121; i++) longWord.append('字');
        ((EditText) dialog.getView().findViewById(R.id.editText)).setText(longWord);
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        assertEquals("常用语不能超过120个字", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aUserTheServerKeepsNoWordsForGetsTheAppsOwnList() {
        OfficeTestSupport.start("u1003");
        OfficeServer.store().table("commonWords").removeIf(word -> word.get("userId").getAsString().isEmpty());
        CommonWordsActivity activity = Robolectric.buildActivity(CommonWordsActivity.class).setup().get();
        String[] builtIn = activity.getResources().getStringArray(R.array.words);
        OfficeTestSupport.await(() -> words(activity).getCount() == builtIn.length);
        assertArrayEquals(builtIn, FeepCore.getTracker().getCommonWords());
        assertEquals(android.view.View.GONE, ((FEToolbar) activity.findViewById(R.id.toolBar)).getRightTextView().getVisibility());
    }
}
