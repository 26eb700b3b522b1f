/*
 * Checks how MethodInvocationProxy routes calls made through its proxy interface. A call goes to
 * the enabled MethodProxy registered under the method's name, else to one named hook_all, else to
 * the wrapped object. Hook stubs out injection so that only this routing is tested.
 */
package com.garsadex.sandbox.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garsadex.sandbox.base.method.MethodProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MethodInvocationProxyTest {

    public interface Greeter {
        String greet(String name);

        int count();
    }

    private static class Hook extends MethodInvocationProxy {
        Hook(Object base) {
            super(base);
        }

        @Override
        public void inject() {
        }

        @Override
        public boolean isInjectSuccess() {
            return true;
        }
    }

    /**
     * Builds a MethodProxy that returns answer when it is non-null. Otherwise it rewrites the
     * first argument and lets super.call invoke the method with the changed arguments.
     */
    private static MethodProxy proxy(final String name, final boolean enabled, final Object answer) {
        return new MethodProxy() {
            @Override
            public String getMethodName() {
                return name;
            }

            @Override
            public boolean isEnable() {
                return enabled;
            }

            @Override
            public Object call(Object who, Method method, Object... args) throws Throwable {
                if (answer != null) {
                    return answer;
                }
                args[0] = "changed";
                return super.call(who, method, args);
            }
        };
    }

    @Test
    public void callsGoToTheNamedProxyThenHookAllElseTheOriginal() {
        Greeter base = new Greeter() {
            @Override
            public String greet(String name) {
                return "hi " + name;
            }

            @Override
            public int count() {
                return 1;
            }
        };
        Hook hook = new Hook(base);
        Greeter greeter = (Greeter) hook.getProxyInterface();
        assertEquals("hi a", greeter.greet("a"));

        hook.addMethodProxy(proxy("greet", true, null));
        hook.addMethodProxy(proxy("hook_all", true, 7));
        // The named greet proxy wins over hook_all, while count has no named proxy and so gets
        // hook_all's 7.
        assertEquals("hi changed", greeter.greet("a"));
        assertEquals(7, greeter.count());

        // A second greet proxy takes the first one's place. Being disabled, it sends greet to the
        // original rather than to hook_all.
        hook.addMethodProxy(proxy("greet", false, "never"));
        assertEquals("hi a", greeter.greet("a"));
        // unwrap sees through a proxy of a proxy to the innermost object.
        assertSame(base, MethodInvocationProxy.unwrap(new Hook(greeter).getProxyInterface()));
    }
}
