/*
 * Talks to RobotActivity through its input box and send button while logged in against the office
 * test server, then reads the conversation RecyclerView. After one exchange the list holds three
 * rows, with the sentence at position 1 and the reply at position 2. Replies that need a server
 * call are awaited, while others are checked at once. Some tests go further and inspect the
 * server's stored tables or the intent a tapped choice starts.
 */
package cn.telvobex.feep.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import cn.telvobex.feep.addressbook.helper.AddressBookHelper;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.knowledge.KnowledgeSearchActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;

@RunWith(RobolectricTestRunner.class)
public class RobotTest {

    private RobotActivity robot;
    private RecyclerView conversation;

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
        // A fresh robot screen for each test, so every conversation starts from its first row.
        robot = Robolectric.buildActivity(RobotActivity.class).setup().get();
        conversation = robot.findViewById(R.id.recyclerView);
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    /**
     * Types the sentence and taps send; the reply may arrive later.
     */
    private void say(String sentence) {
        ((EditText) robot.findViewById(R.id.etContent)).setText(sentence);
        robot.findViewById(R.id.btSend).performClick();
    }

    @Test
    public void aSpokenReminderBecomesAScheduleEntryForThatTime() {
        say("提醒我明天9点开会");
        OfficeTestLogin.await(() -> conversation.getAdapter().getItemCount() == 3);
        java.util.List<JsonObject> agendas = OfficeServer.store().table("agendas");
        // The last row of the agendas table is taken as the one the reminder just created.
        JsonObject agenda = agendas.get(agendas.size() - 1);
        assertEquals("u1001", agenda.get("userId").getAsString());
        // Tomorrow's date is computed the same way the test expects it, so the check holds on any
        // day; 9点 becomes 09:00.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 09:00",
                agenda.get("startTime").getAsString());
        // The time words are removed from 提醒我明天9点开会, leaving only 开会 as the content.
        assertEquals("开会", agenda.get("content").getAsString());
    }

    @Test
    public void knowledgeOffersTheFolderTypesAndAChoiceOpensItsSearch() {
        say("搜索知识");
        // There is no wait here, because this reply is already in place when the click returns.
        assertEquals(3, conversation.getAdapter().getItemCount());
        // measure(0, 0) is UNSPECIFIED on both sides; layout then gives a 1080 by 1920 area, so
        // view holders exist to be looked up.
        conversation.measure(0, 0);
        conversation.layout(0, 0, 1080, 1920);
        LinearLayout choices = conversation.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_content_layout);
        assertEquals(3, choices.getChildCount());
        choices.getChildAt(0).performClick();
        Intent opened = shadowOf(robot).getNextStartedActivity();
        assertEquals(KnowledgeSearchActivity.class.getName(), opened.getComponent().getClassName());
        // The first choice carries folder type 2; the default of 0 would show that the extra was
        // missing.
        assertEquals(2, opened.getIntExtra(KnowledgeSearchActivity.EXTRA_FOLDERTYPES, 0));
    }

    /**
     * Lays the list out first, because findViewHolderForAdapterPosition returns null for rows that
     * have not been laid out.
     */
    private View row(int position) {
        conversation.measure(0, 0);
        conversation.layout(0, 0, 1080, 1920);
        return conversation.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aReminderThatIsNoScheduleStaysWithTheHint() {
        say("提醒我买牛奶");
        assertEquals(3, conversation.getAdapter().getItemCount());
        assertEquals("提醒我买牛奶", ((TextView) row(1).findViewById(R.id.con_content_tv)).getText().toString());
        TextView answer = row(2).findViewById(R.id.con_content_tv);
        // Only the start of the reply is checked, so the rest of the hint text can change freely.
        assertTrue(answer.getText().toString().startsWith("没听懂"));
    }

    @Test
    public void theWeatherOfASeededCityShowsAsACardWithTheNextDays() {
        say("北京明天天气怎么样");
        OfficeTestLogin.await(() -> conversation.getAdapter().getItemCount() == 3);
        View card = row(2);
        assertEquals("北京", ((TextView) card.findViewById(R.id.city_weather)).getText().toString());
        assertEquals("多云", ((TextView) card.findViewById(R.id.weather)).getText().toString());
        assertEquals("14℃~26℃", ((TextView) card.findViewById(R.id.temp_range)).getText().toString());
        // The card's inner list holds 3 entries for the coming days.
        assertEquals(3, ((RecyclerView) card.findViewById(R.id.recycler_weather)).getAdapter().getItemCount());
    }

    @Test
    public void aNoticeSearchOffersTheNoticesThatHoldTheWords() {
        say("搜索公告 端午");
        OfficeTestLogin.await(() -> conversation.getAdapter().getItemCount() == 3);
        LinearLayout choices = row(2).findViewById(R.id.list_content_layout);
        // Only one choice is offered, namely the notices that hold the word.
        assertEquals(1, choices.getChildCount());
    }

    @Test
    public void aContactsAddressIsAnswered() {
        // the address book the main screen brings onto the device
        AddressBookHelper.syncContacts(AppEnvironment.getInstance().getServerAddress(), Collections.singletonList("u1001"));
        say("李四的地址");
        OfficeTestLogin.await(() -> conversation.getAdapter().getItemCount() == 3);
        assertEquals("李四的地址：总部大楼 5 层", ((TextView) row(2).findViewById(R.id.con_content_tv)).getText().toString());
    }

    @Test
    public void aPlacesAddressComesFromTheUnderstanding() {
        say("天安门在哪");
        OfficeTestLogin.await(() -> conversation.getAdapter().getItemCount() == 3);
        // The reply joins the place name, 的地址：, and the address text returned by the server.
        assertEquals("天安门的地址：北京市东城区东长安街", ((TextView) row(2).findViewById(R.id.con_content_tv)).getText().toString());
    }
}
