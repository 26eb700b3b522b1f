/*
 * A page whose module is looked up by options.fileType. An explicit options.path takes priority
 * over the module's URL, and both are resolved against the server address.
 */
package cn.telvobex.feep.x5.page;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.x5.FileChooseOptions;

public class ModulePage extends Page {

    private final Module module;

    public ModulePage(FileChooseOptions options) {
        super(options);
        this.module = FeatureSwitch.getModule(options.fileType);
    }

    @Override
    public String getUrl() {
        if(!TextUtils.isEmpty(options.path)){
            return resolveUrl(options.path);
        }

        if(module != null && !TextUtils.isEmpty(module.url)){
            return resolveUrl(module.url);
        }

        // Empty when neither a path nor a module URL is available.
        return "";
    }

    @Override
    public void onAttach(Context context) {

    }

    @Override
    public boolean isLocal() {
        return false;
    }
}
