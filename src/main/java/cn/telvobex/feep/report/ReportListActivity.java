/*
 * Reuses the news bulletin list screen as it is, changing only the module it lists to the one
 * FeatureSwitch gives for 13.
 */
package cn.telvobex.feep.report;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.news.NewsBulletinActivity;

/** 通报: the reports of module 13, listed and opened like notices. */
public class ReportListActivity extends NewsBulletinActivity {

    @Override
    public Module getModule() {
        return FeatureSwitch.getModule(13);
    }
}
