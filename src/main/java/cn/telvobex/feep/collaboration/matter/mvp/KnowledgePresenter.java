/*
 * The path list is the navigation stack. Its first entry is a made-up root with empty id and attr,
 * and its last entry is the folder on screen. Each move updates the path first, then redraws the
 * breadcrumb from a copy, the folder list and the header. Folder lists load asynchronously through
 * FolderModel, and a reply for a folder that is no longer current is dropped. Page state is keyed
 * by folder id and never cleared, so it lasts as long as the presenter.
 */
package cn.telvobex.feep.collaboration.matter.mvp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.knowledge.model.Folder;
import cn.telvobex.feep.knowledge.repository.FolderModel;

/**
 * Walks the knowledge folders: the root lists the unit, group and person folders (attr is the folder
 * type, a top folder's id "root" + type); opening a folder lists its sub-folders and binds its files.
 * The pages loaded of each folder are kept, so going back shows them without loading again.
 */
public class KnowledgePresenter {

    /**
     * Parallel to NAMES: type 3 is the unit folder, 1 the group folder and 2 the person folder.
     */
    private static final int[] TYPES = {3, 1, 2};
    private static final int[] NAMES = {R.string.know_unit_folder, R.string.know_group_folder, R.string.know_person_folder};

    private final KnowledgeView view;
    private final FolderModel folderModel = new FolderModel();
    private final List<DirectoryNode> path = new ArrayList<>();
    private final Map<String, MatterPageInfo> pages = new HashMap<>();

    public KnowledgePresenter(KnowledgeView view) {
        this.view = view;
    }

    /** Shows the root; its files are bound only once a folder is opened. */
    public void loadData() {
        path.clear();
        // The root entry goes to showRoot, never to open, because its empty attr cannot be parsed
        // as a number there.
        path.add(node("", "", FeepCore.getContext().getString(R.string.knowledge)));
        showRoot();
    }

    public void onDirectoryClick(DirectoryNode node) {
        path.add(node);
        open(node);
    }

    public void onDirectoryTextClick(DirectoryNode node) {
        int index = path.indexOf(node);
        // Drops everything after the clicked entry: path [root, A, B, C] clicked on A becomes
        // [root, A]. The node has to be in the path.
        path.subList(index + 1, path.size()).clear();
        if (index == 0) showRoot();
        else open(node);
    }

    public void onHeadClick() {
        // Moves to the parent, the second-to-last entry. At the root, with one entry, nothing
        // happens.
        if (path.size() > 1) onDirectoryTextClick(path.get(path.size() - 2));
    }

    public DirectoryNode getCurrentNode() {
        return path.get(path.size() - 1);
    }

    private void showRoot() {
        List<DirectoryNode> roots = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            // Top folders get id "root" plus the type and attr set to the type, for example
            // "root3" and "3" for the unit folder.
            roots.add(node("root" + TYPES[i], String.valueOf(TYPES[i]), FeepCore.getContext().getString(NAMES[i])));
        }
        // A copy, so later changes to path do not reach the list the view holds.
        view.showDirectoryText(new ArrayList<>(path));
        view.setHeaderVisible(false);
        view.showDirectory(roots);
    }

    private void open(DirectoryNode node) {
        view.showDirectoryText(new ArrayList<>(path));
        view.setHeaderVisible(true);
        // The old sub-folders are cleared at once, so they do not show while the new ones load.
        view.showDirectory(new ArrayList<>());
        // attr has to be a number. Sub-folders built below inherit the parent's attr.
        folderModel.requestFolders(node.id, Integer.parseInt(node.attr), new FolderModel.FolderListCallback() {
            @Override
            public void onRefreshSuccess(List<Folder> folders) {
                // Identity check against the top of the path: if the user has moved elsewhere
                // before the reply arrives, the list is dropped.
                if (getCurrentNode() != node) return;
                List<DirectoryNode> nodes = new ArrayList<>();
                for (Folder folder : folders) nodes.add(node(folder.folderId, node.attr, folder.name));
                view.showDirectory(nodes);
            }

            // A failure leaves the emptied folder list as it is.
            @Override
            public void onRefreshFail() {
            }
        });
        MatterPageInfo pageInfo = pages.get(node.id);
        // Created empty on the first visit to a folder. Later visits hand the view the same
        // object.
        if (pageInfo == null) pages.put(node.id, pageInfo = new MatterPageInfo());
        view.bindMatterData(node, pageInfo);
    }

    private static DirectoryNode node(String id, String attr, String name) {
        DirectoryNode node = new DirectoryNode();
        node.id = id;
        node.attr = attr;
        node.name = name;
        return node;
    }
}
