/*
 * Picks the address the browser screen loads from the path extra.
 */
package cn.telvobex.feep.x5;

import java.io.File;

import cn.squirtlez.frouter.annotations.Route;

/** Shows a file (extra path: a local path or an address) in the X5 web view under extra title. */
@Route("/x5/showFileDetail")
public class X5FileDetailActivity extends X5BrowserActivity {

    @Override
    protected String pageUrl() {
        String path = getIntent().getStringExtra("path");
        return path != null && path.startsWith("/") && new File(path).exists() ? "file://" + path : path;
    }
}
