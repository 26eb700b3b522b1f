/*
 * Bridges to the platform's hidden android.content.pm.ParceledListSlice through reflection, looked
 * up once in the static initializer. getList unwraps a slice into a List and newInstance wraps a
 * List into a slice. Both check the cached members first, so when the class or a member could not
 * be found they return an empty list or null instead of throwing.
 */
package com.garsadex.sandbox.business.share.compat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class ParceledListSlice
{
    public static final Class<?> CLASS;
    private static final Constructor<?> sConstructor;
    private static final Method sGetListMethod;

    static
    {
        Class<?> clazz = null;
        Constructor<?> constructor = null;
        Method getListMethod = null;
        try
        {
            Class<?> found = Class.forName("android.content.pm.ParceledListSlice");
            constructor = found.getDeclaredConstructor(List.class);
            constructor.setAccessible(true);
            getListMethod = found.getDeclaredMethod("getList");
            // Assigned last so that CLASS stays null if any earlier lookup threw.
            clazz = found;
        }
        catch (Exception e)
        {
            // all members stay null unless every lookup succeeded
            constructor = null;
            getListMethod = null;
        }
        CLASS = clazz;
        sConstructor = constructor;
        sGetListMethod = getListMethod;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(Object pls)
    {
        if (sGetListMethod != null && pls != null)
        {
            try
            {
                // A reflective failure, such as pls not being a ParceledListSlice, is swallowed
                // and falls through to the empty list.
                return (List<T>)sGetListMethod.invoke(pls);
            }
            catch (Exception e)
            {
            }
        }
        return Collections.emptyList();
    }

    public static <T> Object newInstance(List<T> list)
    {
        if (sConstructor != null)
        {
            try
            {
                // Callers must handle null, which comes back when the class is unavailable or
                // construction throws.
                return sConstructor.newInstance(list);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }
}
