/*
 * Offers knowledge folder types as choices on search, opens the module on open, and routes to the
 * knowledge search screen for a given folder type.
 */
package cn.telvobex.feep.robot.action.handler;

import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.model.FolderItem;
import cn.squirtlez.frouter.FRouter;

import java.util.LinkedList;
import java.util.List;

public class KnowledgeHandler extends BaseHandler {

    private void showFolderChoices() {
        if (session.listener != null) {
            // Types are added in the display order 2, 3, 1, each paired with its folder label;
            // nothing is shown when no listener is set.
            List<FolderItem> folderItems = new LinkedList<>();
            folderItems.add(createFolderItem(2, context.getString(R.string.know_person_folder)));
            folderItems.add(createFolderItem(3, context.getString(R.string.know_unit_folder)));
            folderItems.add(createFolderItem(1, context.getString(R.string.know_group_folder)));
            session.listener.showChoices(folderItems);
        }
    }

    @Override
    public void search() {
        showFolderChoices();
    }

    @Override
    public void open() {
        openModule();
    }

    /**
     * Passes type unchanged as EXTRA_FOLDERTYPES to the "/knowledge/search" route, e.g. type 3
     * opens search for that folder type.
     */
    public void searchKnowledge(int type) {
        FRouter.build(context, "/knowledge/search")
                .withInt("EXTRA_FOLDERTYPES", type)
                .go();
    }
}
