/*
 * Gives every screen a common setup: onCreate hides the window title and styles the status bar,
 * and the overridden setContentView wraps the subclass's layout in a vertical column with a
 * toolbar on top before it runs the setup hooks. Because the hooks run from inside setContentView,
 * a subclass must call it after super.onCreate, and bindView can already find the layout's views.
 * Subclasses change the bar by overriding statusBarColor and setupStatusBar.
 */
package cn.telvobex.feep.core.base.component;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEStatusBar;

/**
 * Base of the app's screens. A subclass calls setContentView in onCreate; that puts an FEToolbar
 * above the layout (or uses the one the layout holds under the id toolBar), makes its back button
 * go back, and then runs the hooks in this order: toolBar, bindView, bindData, bindListener.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FEToolbar replaces the theme's action bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs after super.onCreate so the window exists; NotTranslucentBarActivity overrides
        // setupStatusBar to replace this behaviour.
        setupStatusBar();
    }

    /** The layout runs under a see-through status bar tinted with statusBarColor. */
    protected void setupStatusBar() {
        FEStatusBar.setupStatusBar(getWindow(), statusBarColor());
    }

    protected int statusBarColor() {
        // Default colour; a subclass overrides this to tint the bar, and setupStatusBar reads it
        // once during onCreate.
        return Color.WHITE;
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Keeps the toolbar clear of the status bar the content is laid out under.
        root.setFitsSystemWindows(true);
        // Inflated against root without being attached, so the layout's params resolve as
        // LinearLayout params, and the weighted params below then replace them.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // A layout may declare its own FEToolbar with the id toolBar; that toolbar stays where the
        // layout placed it and no second one is added.
        FEToolbar toolbar = content.findViewById(R.id.toolBar);
        if (toolbar == null) {
            toolbar = new FEToolbar(this);
            toolbar.setId(R.id.toolBar);
            root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A height of 0 with weight 1 makes the content fill whatever height the toolbar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);

        // Wired after super.setContentView so the views are in the window; the hooks then run in a
        // fixed order, each able to rely on the one before, such as bindData running after
        // bindView has found the views.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolBar(toolbar);
        bindView();
        bindData();
        bindListener();
    }

    protected void toolBar(FEToolbar toolbar) {
    }

    public void bindView() {
    }

    public void bindData() {
    }

    public void bindListener() {
    }
}
