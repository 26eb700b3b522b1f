/*
 * Bulletin list screen bound to feature module 6; the base class falls back to id 0 if none is
 * returned.
 */
package cn.telvobex.feep.news;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.Module;

/**
 * 公告
 */
public class AnnouncementListActivity extends NewsBulletinActivity {
    @Override
    public Module getModule() {
        return FeatureSwitch.getModule(6);
    }
}
