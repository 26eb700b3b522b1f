/*
 * A page for the CRM module. Its address is module 43's configured URL, or a fixed relative path
 * when that URL is empty. options.mimeType, when present, is added as the activeid query value,
 * and the result is resolved against the server address.
 */
package cn.telvobex.feep.x5.page;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.x5.FileChooseOptions;

public class CrmPage extends Page {

    private final Module module;

    public CrmPage(FileChooseOptions options) {
        super(options);
        this.module = FeatureSwitch.getModule(43);
    }

    @Override
    public void onAttach(Context context) {

    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public String getUrl() {
        // Example: with no module URL and mimeType "7", this gives baseUrl +
        // "/mdp/html/CRM/index.html?activeid=7". The value is appended without encoding.
        String url = module != null ? module.url : null;
        if(TextUtils.isEmpty(url)){
            url = "/mdp/html/CRM/index.html";
        }
        if(!TextUtils.isEmpty(options.mimeType)){
            url = url + "?activeid=" + options.mimeType;
        }
        return resolveUrl(url);
    }
}
