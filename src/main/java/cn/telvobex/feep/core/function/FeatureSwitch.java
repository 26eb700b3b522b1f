/*
 * Holds, in one process-wide instance, the module and menu lists from the server and the app's
 * FunctionProvider. Each setter replaces its list with a copy and writes it to preferences as
 * JSON. init reads both lists back and records the provider. The static lookups search the current
 * module list, so their answers depend on the last setModules or init call. Answers that need the
 * provider stay null until init has run.
 */
package cn.telvobex.feep.core.function;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The server-driven switchboard. After login the server's module list is handed to setModules;
 * it is kept in the preferences and read back by init, so a restart keeps it. A feature (or
 * module) id is enabled when the list holds a module with that id.
 */
public class FeatureSwitch {

    /**
     * Preference keys under which the two lists are stored as JSON text.
     */
    private static final String MODULES_PREFERENCE = "feature_modules";
    private static final String MENUS_PREFERENCE = "feature_menus";
    private static FeatureSwitch instance;

    private FunctionProvider provider;
    /**
     * Volatile and always replaced as a whole, never changed in place, so readers iterate a
     * complete list without locking.
     */
    private volatile List<Module> modules = Collections.emptyList();
    private volatile List<AppMenu> menus = Collections.emptyList();
    private final DefinedModuleRepository definedModules = new DefinedModuleRepository();

    /**
     * Created lazily; synchronized so two threads cannot each create an instance.
     */
    public static synchronized FeatureSwitch getInstance() {
        if (instance == null) instance = new FeatureSwitch();
        return instance;
    }

    public void init(Context context, FunctionProvider provider) {
        this.provider = provider;
        String json = PreferenceUtils.get(MODULES_PREFERENCE, "");
        // An empty stored value keeps whatever list is already held. A parse that yields null
        // gives an empty list.
        if (!TextUtils.isEmpty(json)) {
            List<Module> saved = JsonUtils.getInstance().fromJsonToType(json, new TypeToken<List<Module>>() {}.getType());
            modules = saved != null ? saved : Collections.<Module>emptyList();
        }
        String menusJson = PreferenceUtils.get(MENUS_PREFERENCE, "");
        if (!TextUtils.isEmpty(menusJson)) {
            List<AppMenu> saved = JsonUtils.getInstance().fromJsonToType(menusJson, new TypeToken<List<AppMenu>>() {}.getType());
            menus = saved != null ? saved : Collections.<AppMenu>emptyList();
        }
    }

    /** The work menus the server gave at login, kept like the modules. */
    public void setMenus(List<AppMenu> menus) {
        // Copied so later changes to the caller's list do not reach the stored one; null is saved
        // as an empty JSON list.
        this.menus = menus != null ? new ArrayList<>(menus) : Collections.<AppMenu>emptyList();
        PreferenceUtils.put(MENUS_PREFERENCE, JsonUtils.getInstance().toJson(this.menus));
    }

    public List<AppMenu> getMenus() {
        return menus;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules != null ? new ArrayList<>(modules) : Collections.<Module>emptyList();
        PreferenceUtils.put(MODULES_PREFERENCE, JsonUtils.getInstance().toJson(this.modules));
    }

    public static boolean isFeatureEnabled(int id) {
        return getModule(id) != null;
    }

    /** True once the server has enabled any module at all. */
    public static boolean isFeatureEnabled() {
        return !getInstance().modules.isEmpty();
    }

    /** null when the module is not enabled. */
    public static Module getModule(int id) {
        // A linear scan: with duplicate ids, the first module in list order wins.
        for (Module module : getInstance().modules) {
            if (module.getModuleId() == id) return module;
        }
        return null;
    }

    /** The module's sub-lists (e.g. the tabs of task messages and approvals); empty if none. */
    public static List<FunctionItem> getFunctionItems(int moduleId) {
        Module module = getModule(moduleId);
        // A module that is present but has no items list also gives the empty list.
        return module != null && module.items != null ? module.items : Collections.<FunctionItem>emptyList();
    }

    /** The screen the app opens for a function id; null before init. */
    public static Class<? extends Activity> getActivityClass(int id) {
        FunctionProvider provider = getInstance().provider;
        return provider != null ? provider.getActivityClass(id) : null;
    }

    public static DefinedModuleRepository getDefinedModuleRepository() {
        return getInstance().definedModules;
    }

    /** The modules the app itself defines, with the bundled image each one falls back on. */
    public class DefinedModuleRepository {

        /** null when the app defines no image for the id. */
        public AppMenu getDefinedModule(int menuId) {
            // -1 is the provider's no-icon value and also stands in when init has not set a
            // provider, so both cases return null.
            int iconRes = provider != null ? provider.getIconRes(menuId) : -1;
            if (iconRes == -1) return null;
            AppMenu menu = new AppMenu();
            menu.menuId = menuId;
            menu.imageRes = iconRes;
            return menu;
        }
    }
}
