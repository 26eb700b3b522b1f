/*
 * Only holds the callback that receives each new conversation row as a FolderItem.
 */
package cn.telvobex.feep.robot.module;

import cn.telvobex.feep.robot.model.FolderItem;

/** The conversation a result row is added to. */
public class ResultView {

    public interface ResultListener {
        void onResult(FolderItem item);
    }
}
