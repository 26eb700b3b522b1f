package cn.telvobex.feep.main;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.commonality.adapter.MainMenuRecyclerAdapter;
import cn.telvobex.feep.commonality.bean.MainMenuRecyclerItem;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.squirtlez.frouter.annotations.Route;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pop-up menu of "new" entries a list screen offers (extra menu_dialog_type names which);
 * picking one opens the screen of its function and closes the menu.
 */
@Route("/main/menu")
public class MainMenuActivity extends BaseActivity {

    static final String APPROVAL_MENU = "appoval_dialog_menu";
    private static final int FUNCTION_WRITE = 8;
    private static final int FUNCTION_FLOW = 10;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
    }

    @Override
    public void bindView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setEnabled(false);
    }

    @Override
    public void bindData() {
        String menuType = getIntent().getStringExtra("menu_dialog_type");
        MainMenuRecyclerAdapter adapter = new MainMenuRecyclerAdapter(this, recyclerView, buildMenuItems(menuType), menuType);
        adapter.setOnMenuItemClickListener(this::onMenuItemClick);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.title_layout).setOnClickListener(v -> finish());
    }

    private List<MainMenuRecyclerItem> buildMenuItems(String menuType) {
        List<MainMenuRecyclerItem> items = new ArrayList<>();
        if (APPROVAL_MENU.equals(menuType)) {
            items.add(new MainMenuRecyclerItem(FUNCTION_WRITE, getString(R.string.main_menu_new_collaboration), R.drawable.main_menu_new_collaboration));
            items.add(new MainMenuRecyclerItem(FUNCTION_FLOW, getString(R.string.main_menu_new_flow), R.drawable.main_menu_new_flow));
        }
        return items;
    }

    private void onMenuItemClick(MainMenuRecyclerItem item) {
        Class<?> screen = FeatureSwitch.getActivityClass(item.menuId);
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
        finish();
    }
}
