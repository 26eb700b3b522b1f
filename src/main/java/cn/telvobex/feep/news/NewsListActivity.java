/*
 * News list screen for feature module 5. It throws a NullPointerException when FeatureSwitch
 * returns no module, so it never uses the base class's id 0.
 */
package cn.telvobex.feep.news;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.Module;

public class NewsListActivity extends NewsBulletinActivity {

    @Override
    public Module getModule() {
        Module module = FeatureSwitch.getModule(5);
        if (module == null)
            throw new NullPointerException("Could not found the news menu information.");
        return module;
    }

}
