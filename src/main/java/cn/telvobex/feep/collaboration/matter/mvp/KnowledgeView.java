/*
 * Implemented by the knowledge tab and driven by KnowledgePresenter, which passes new list objects
 * on each call.
 */
package cn.telvobex.feep.collaboration.matter.mvp;

import java.util.List;

import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;

/** The knowledge tab of the matter picker: the folders of the current level, the path to it and its files. */
public interface KnowledgeView {

    /** The path from the knowledge root to the current folder. */
    void showDirectoryText(List<DirectoryNode> directoryTextList);

    /**
     * Replaces the shown folders on each call. An empty list arrives while a folder's sub-folders
     * are loading.
     */
    void showDirectory(List<DirectoryNode> directoryList);

    /** The "up one level" row, shown below the root. */
    void setHeaderVisible(boolean visible);

    /**
     * The same MatterPageInfo comes back each time a folder is shown, so state written into it
     * persists.
     */
    void bindMatterData(DirectoryNode directoryNode, MatterPageInfo matterPageInfo);
}
