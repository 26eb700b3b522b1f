/*
 * Checks that FeatureSwitch enables exactly the modules the server lists, keeps them in
 * preferences across a restart, and builds defined modules with icons from the app's
 * FunctionProvider. Before each test the preferences are cleared and the singleton is rebuilt, so
 * no test sees another test's modules. The provider gives icon 77 only for id 9 and -1 otherwise,
 * a plain Activity for every id, and no tab.
 */
package cn.telvobex.feep.core.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.core.common.util.JsonUtils;

import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchTest {

    /** The server's module list as the login answer carries it. */
    private static final String MODULES = "[{\"moduleId\":28,\"name\":\"Meeting end\"},"
            + "{\"moduleId\":42,\"name\":\"Tasks\",\"items\":[{\"title\":\"Waiting\",\"requestType\":0},{\"title\":\"Done\",\"requestType\":1}]},"
            + "{\"moduleId\":10,\"name\":\"Flow\",\"url\":\"/flow/list.html\"}]";

    private static final FunctionProvider PROVIDER = new FunctionProvider() {
        @Override
        public int getIconRes(int id) {
            return id == 9 ? 77 : -1;
        }

        @Override
        public Class<? extends Activity> getActivityClass(int id) {
            return Activity.class;
        }

        @Override
        public FunctionTab getTab(int id) {
            return null;
        }
    };

    @Before
    public void freshStart() throws Exception {
        OfficeTestSupport.forgetPreferences();
        restart();
    }

    @Test
    public void serverModulesDecideWhatIsEnabled() {
        assertFalse("nothing is enabled before the server answers", FeatureSwitch.isFeatureEnabled(28));
        // The no-argument form is false while no module is known and true once any module is set.
        assertFalse(FeatureSwitch.isFeatureEnabled());

        FeatureSwitch.getInstance().setModules(parse(MODULES));

        assertTrue(FeatureSwitch.isFeatureEnabled(28));
        assertTrue(FeatureSwitch.isFeatureEnabled());
        assertFalse("a module the server left out is disabled", FeatureSwitch.isFeatureEnabled(31));
        assertFalse("an unknown id is disabled", FeatureSwitch.isFeatureEnabled(-5));
        assertNull(FeatureSwitch.getModule(31));
        assertEquals("/flow/list.html", FeatureSwitch.getModule(10).url);
        // A module that is not known yields an empty list rather than null.
        assertTrue(FeatureSwitch.getFunctionItems(31).isEmpty());
    }

    @Test
    public void modulesAreKeptAcrossARestart() throws Exception {
        FeatureSwitch.getInstance().setModules(parse(MODULES));

        // Only the preferences survive the restart, so finding the modules again shows that
        // setModules stored them there.
        restart();

        assertTrue(FeatureSwitch.isFeatureEnabled(28));
        List<FunctionItem> tabs = FeatureSwitch.getFunctionItems(42);
        assertEquals(2, tabs.size());
        assertEquals("Done", tabs.get(1).title);
        assertEquals(1, tabs.get(1).requestType);
    }

    @Test
    public void definedModulesFallBackOnTheAppsOwnIcon() {
        // No server modules are set here, yet defined module 9 exists and takes its image from the
        // provider; id 1234 gives null.
        assertEquals(77, FeatureSwitch.getDefinedModuleRepository().getDefinedModule(9).imageRes);
        assertNull(FeatureSwitch.getDefinedModuleRepository().getDefinedModule(1234));
    }

    private static List<Module> parse(String json) {
        // The empty anonymous TypeToken subclass keeps List<Module> as its generic type, which
        // Gson needs in order to build Module objects.
        return JsonUtils.getInstance().fromJsonToType(json, new TypeToken<List<Module>>() {}.getType());
    }

    /** A new process: the singleton is gone and the application initialises it again. */
    private static void restart() throws Exception {
        // The private static field is looked up by the name "instance", so renaming that field
        // breaks this helper. The new singleton is then initialised as the application would do
        // it, with the test provider.
        Field instance = FeatureSwitch.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        FeatureSwitch.getInstance().init(RuntimeEnvironment.getApplication(), PROVIDER);
    }
}
