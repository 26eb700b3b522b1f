/*
 * Each factory method picks a fixed adapterIndex and passes its text to one helper that fills in
 * the kind, the process and the content.
 */
package cn.telvobex.feep.robot.module;

import android.content.Context;

import cn.telvobex.feep.robot.model.FolderItem;

/** Makes conversation rows: the user's words, a plain answer, a rich (HTML) answer. */
public class RobotHelper {

    public RobotHelper(Context context) {
    }

    public FolderItem createQuestion(int process, String text) {
        return row(1231, process, text);
    }

    public FolderItem createAnswer(int process, String text) {
        return row(1230, process, text);
    }

    public FolderItem createRichAnswer(String service, int process, String html) {
        // Only the rich answer also records its service.
        FolderItem item = row(1232, process, html);
        item.service = service;
        return item;
    }

    /**
     * Title, messageId, date and service stay at their defaults here, null or 0.
     */
    private FolderItem row(int adapterIndex, int process, String content) {
        FolderItem item = new FolderItem();
        item.adapterIndex = adapterIndex;
        item.process = process;
        item.content = content;
        return item;
    }
}
