/*
 * Shows a file message's name and size from its file body, in the sent or received layout chosen
 * by create. Tapping the bubble opens the local copy in another app.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.easeui.utils.EaseFileUtils;

import java.io.File;

/** A file sent from the device: its name and size; a tap opens it. */
public class EaseChatRowFile extends EaseChatRow {

    private TextView fileNameView;
    private TextView fileSizeView;

    public EaseChatRowFile(View itemView) {
        super(itemView);
    }

    /**
     * sent picks the right-hand sent layout; otherwise the received layout is used.
     */
    public static EaseChatRowFile create(ViewGroup parent, boolean sent) {
        return new EaseChatRowFile(LayoutInflater.from(parent.getContext())
                .inflate(sent ? R.layout.ease_row_sent_file : R.layout.ease_row_received_file, parent, false));
    }

    @Override
    protected void findView() {
        fileNameView = itemView.findViewById(R.id.tv_file_name);
        fileSizeView = itemView.findViewById(R.id.tv_file_size);
    }

    @Override
    protected void setUpView() {
        EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
        fileNameView.setText(body.getFileName());
        // The byte count becomes a readable size for the device's locale, such as kilobytes or
        // megabytes.
        fileSizeView.setText(Formatter.formatFileSize(activity, body.getFileSize()));
    }

    @Override
    protected void onBubbleClick() {
        File file = new File(((EMNormalFileMessageBody) message.getBody()).getLocalUrl());
        // Nothing happens when no file exists at the local path.
        if (file.exists()) EaseFileUtils.openFile(file, activity);
    }
}
