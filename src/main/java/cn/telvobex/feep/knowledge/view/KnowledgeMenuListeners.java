/*
 * Holds the callback through which a knowledge more-menu reports the view of the row that was
 * tapped.
 */
package cn.telvobex.feep.knowledge.view;

import android.view.View;

/** Listeners of the knowledge menus. */
public class KnowledgeMenuListeners {

    /** Hears which row of the more-menu was tapped (the row's view). */
    public interface OnMenuActionListener {
        void onMenuAction(View view);
    }
}
