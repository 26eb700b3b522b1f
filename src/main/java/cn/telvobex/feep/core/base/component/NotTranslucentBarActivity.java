/*
 * Replaces the base status bar setup with a plain window colour, still taken from statusBarColor.
 */
package cn.telvobex.feep.core.base.component;

/** A screen whose layout starts below an opaque status bar instead of running under it. */
public class NotTranslucentBarActivity extends BaseActivity {

    @Override
    protected void setupStatusBar() {
        getWindow().setStatusBarColor(statusBarColor());
    }
}
