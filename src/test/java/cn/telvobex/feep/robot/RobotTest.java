package cn.telvobex.feep.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import java.util.Locale;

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
        robot = Robolectric.buildActivity(RobotActivity.class).setup().get();
        conversation = robot.findViewById(R.id.recyclerView);
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    private void say(String sentence) {
        ((EditText) robot.findViewById(R.id.etContent)).setText(sentence);
        robot.findViewById(R.id.btSend).performClick();
    }

    @Test
    public void aSpokenReminderBecomesAScheduleEntryForThatTime() {
        say("提醒我明天9点开会");
        OfficeTestLogin.await(() -> conversation.getAdapter().getItemCount() == 3);
        java.util.List<JsonObject> agendas = OfficeServer.store().table("agendas");
        JsonObject agenda = agendas.get(agendas.size() - 1);
        assertEquals("u1001", agenda.get("userId").getAsString());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 09:00",
                agenda.get("startTime").getAsString());
        assertEquals("开会", agenda.get("content").getAsString());
    }

    @Test
    public void knowledgeOffersTheFolderTypesAndAChoiceOpensItsSearch() {
        say("搜索知识");
        assertEquals(3, conversation.getAdapter().getItemCount());
        conversation.measure(0, 0);
        conversation.layout(0, 0, 1080, 1920);
        LinearLayout choices = conversation.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_content_layout);
        assertEquals(3, choices.getChildCount());
        choices.getChildAt(0).performClick();
        Intent opened = shadowOf(robot).getNextStartedActivity();
        assertEquals(KnowledgeSearchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra(KnowledgeSearchActivity.EXTRA_FOLDERTYPES, 0));
    }

    @Test
    public void anUnknownSentenceGetsTheHint() {
        say("今天天气怎么样");
        conversation.measure(0, 0);
        conversation.layout(0, 0, 1080, 1920);
        TextView answer = conversation.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.con_content_tv);
        assertTrue(answer.getText().toString().startsWith("没听懂"));
    }
}
