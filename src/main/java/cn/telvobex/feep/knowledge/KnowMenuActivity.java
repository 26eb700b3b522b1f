/*
 * Shows a three-column grid menu of three knowledge-base entries and routes a tap to the matching
 * screen. The menu dialog type and search type come from the launching intent. The dialog type
 * goes to the adapter, and the search type is kept for the search entry. After any tap the menu
 * closes itself, and tapping the title area closes it without choosing.
 */
package cn.telvobex.feep.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.knowledge.adapter.MainMenuRecyclerAdapter;
import cn.telvobex.feep.knowledge.model.KnowMenuItem;

import java.util.ArrayList;
import java.util.List;

public class KnowMenuActivity extends BaseActivity {

    private RecyclerView recyclerView;

    /**
     * Read from the "search_TYPE" extra, defaulting to -1 when absent; it is only forwarded to the
     * search screen.
     */
    private int searchType;
    private String menuDialogType;
    private LinearLayout menuLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_menu);
    }

    @Override
    public void bindView() {
        super.bindView();
        menuLayout = (LinearLayout) findViewById(R.id.main_menu_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Three columns fit the three items built below into a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setEnabled(false);
    }

    @Override
    public void bindData() {
        super.bindData();
        menuDialogType = getIntent().getStringExtra("menu_dialog_type");
        searchType = getIntent().getIntExtra("search_TYPE", -1);
        List<KnowMenuItem> list = buildMenuItems();
        // Uses the recyclerView assigned in bindView, so bindView must run before bindData or the
        // adapter gets a null view.
        MainMenuRecyclerAdapter adapter = new MainMenuRecyclerAdapter(this, recyclerView, list, menuDialogType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onMenuItemClick);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        findViewById(R.id.title_layout).setOnClickListener(v -> finish());
    }

    /**
     * Ids 23, 24 and 25 each launch their own screen; any other id launches nothing but still
     * closes the menu.
     */
    private void onMenuItemClick(KnowMenuItem item) {
        switch (item.id) {
            case 23:
                startActivity(new Intent(this, RecFileListActivity.class));
                break;
            case 24:
                startActivity(new Intent(this, PubFileListActivity.class));
                break;
            case 25:
                KnowledgeSearchActivity.start(this, searchType);
                break;
        }
        finish();
    }

    // Menu ids: 25 = search, 24 = published files, 23 = received files
    private List<KnowMenuItem> buildMenuItems() {
        // Insertion order fixes grid order: search first, then published files, then received
        // files.
        List<KnowMenuItem> list = new ArrayList<>();
        KnowMenuItem search = new KnowMenuItem();
        search.set(25, "搜索", R.drawable.icon_know_search);
        list.add(search);
        KnowMenuItem publish = new KnowMenuItem();
        publish.set(24, "已发布文件", R.drawable.alertdialog_listview_item_public);
        list.add(publish);
        KnowMenuItem receiver = new KnowMenuItem();
        receiver.set(23, getString(R.string.know_receive), R.drawable.alertdialog_listview_item_receiver);
        list.add(receiver);
        return list;
    }
}
