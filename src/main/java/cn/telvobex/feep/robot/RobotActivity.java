/*
 * Runs the assistant screen as a conversation list. A sentence can come from the send button, from
 * the voice dialog after it fills the field, or from a suggestion in the "more" panel. Each one
 * goes through say(), which clears the field, closes the panel, adds the question row unless the
 * sentence is a schedule command, and passes it to RobotDispatcher. Answers come back through the
 * RobotListener methods, or through addRow, which the dispatcher holds as its result listener.
 * Every row is appended to the adapter and scrolled into view, and a picked choice row sends its
 * process code back to the dispatcher.
 */
package cn.telvobex.feep.robot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.robot.action.RobotDispatcher;
import cn.telvobex.feep.robot.action.RobotListener;
import cn.telvobex.feep.robot.action.schedule.ScheduleCreator;
import cn.telvobex.feep.robot.adapter.RobotUnderstanderAdapter;
import cn.telvobex.feep.robot.fragment.MoreDetailFragment;
import cn.telvobex.feep.robot.fragment.WhatCanSayFragment;
import cn.telvobex.feep.robot.model.FolderItem;
import cn.telvobex.feep.robot.module.RobotHelper;
import cn.telvobex.feep.voice.VoiceInputHelper;

import java.util.List;

/**
 * The assistant: what the user says (typed, or spoken into the field) and what the assistant does
 * about it, as a conversation. "More" shows what one can say; a sentence from there is said at once.
 */
public class RobotActivity extends BaseActivity implements RobotListener {

    private RobotUnderstanderAdapter adapter;
    private RobotDispatcher dispatcher;
    private RobotHelper helper;
    private VoiceInputHelper voice;
    private RecyclerView conversation;
    private EditText input;
    private View moreLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new RobotHelper(this);
        // The activity serves as both the context and the RobotListener, and addRow serves as the
        // result listener, so tips, choices, schedule and weather cards all land in the same
        // conversation list.
        dispatcher = new RobotDispatcher(this, this, this::addRow);
        voice = new VoiceInputHelper(this);
        setContentView(R.layout.robot_activity);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.robot_hint_say_title);
        toolbar.setRightText(getString(R.string.robot_more_hint));
        // The toolbar's right text toggles the suggestion panel. The lambda reads moreLayout only
        // when clicked, so it works even though bindView assigns that field.
        toolbar.setRightTextClickListener(v -> moreLayout.setVisibility(moreLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public void bindView() {
        conversation = findViewById(R.id.recyclerView);
        input = findViewById(R.id.etContent);
        moreLayout = findViewById(R.id.mLayoutMore);
        conversation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RobotUnderstanderAdapter(this);
        // A picked choice row hands its process code to the dispatcher, which either searches a
        // knowledge folder type or opens a module.
        adapter.setListener(item -> dispatcher.choose(item.process));
        conversation.setAdapter(adapter);
        WhatCanSayFragment suggestions = new WhatCanSayFragment();
        // Both fragments live in the mLayoutMore container. The detail starts hidden, and the two
        // listeners swap which of them is shown, while a sentence tapped in the detail is said at
        // once through say().
        MoreDetailFragment detail = new MoreDetailFragment(this::say);
        suggestions.setListener(event -> getSupportFragmentManager().beginTransaction().hide(suggestions).show(detail).commit());
        detail.setHeadClickListener(() -> getSupportFragmentManager().beginTransaction().hide(detail).show(suggestions).commit());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mLayoutMore, suggestions)
                .add(R.id.mLayoutMore, detail)
                .hide(detail)
                .commit();
    }

    @Override
    public void bindListener() {
        // say() trims the text and ignores it when it is blank, so pressing send on an empty field
        // does nothing.
        findViewById(R.id.btSend).setOnClickListener(v -> say(input.getText().toString()));
        findViewById(R.id.mVoiceButton).setOnClickListener(v -> voice.showDialog());
        // Recognised speech only fills the field, and the user still has to press send.
        voice.setResultListener(text -> input.setText(text));
    }

    @Override
    public void bindData() {
        FolderItem greeting = new FolderItem();
        greeting.adapterIndex = 1235;
        greeting.content = getString(R.string.robot_hint);
        addRow(greeting);
    }

    private void say(String sentence) {
        if (TextUtils.isEmpty(sentence.trim())) return;
        input.setText("");
        moreLayout.setVisibility(View.GONE);
        // Schedule commands get no question row here because the schedule creator shows the
        // question itself. Every other sentence is shown trimmed, before the dispatcher's answer
        // arrives.
        if (!RobotDispatcher.isSchedule(sentence)) addRow(helper.createQuestion(0, sentence.trim()));
        dispatcher.dispatch(sentence);
    }

    private void addRow(FolderItem item) {
        adapter.addItem(item);
        // The row is appended before the count is read, so the last index is the new row and it
        // stays visible.
        conversation.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void showTip(String tip) {
        addRow(helper.createAnswer(0, tip));
    }

    @Override
    public void showChoices(List<FolderItem> choices) {
        FolderItem row = new FolderItem();
        row.adapterIndex = 1233;
        // All choices go into one row rather than one row each.
        row.choices.addAll(choices);
        addRow(row);
    }

    /** What was said to send goes to the module that sends it (e.g. a new collaboration). */
    @Override
    public void onSend(int moduleId, Object data) {
        Class<?> screen = FeatureSwitch.getActivityClass(moduleId);
        // A module with no registered screen is silently ignored. The data travels as its string
        // form under "content".
        if (screen != null) startActivity(new Intent(this, screen).putExtra("moduleId", moduleId).putExtra("content", String.valueOf(data)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        voice.dismissDialog();
        adapter.releaseHolders();
        // The schedule creator is a shared instance that the dispatcher gave this activity as its
        // context, so it is released together with the activity.
        ScheduleCreator.getInstance().release();
    }
}
