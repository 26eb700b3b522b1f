/*
 * Maps layout tags and binding ids for this module's data binding, and hands back two other
 * mappers from collectDependencies. Its own tables hold no layouts. So getLayoutId yields 0 for
 * any tag, and both getDataBinder overloads yield null once the tag check passes. Only id 0 has a
 * binding name.
 */
package cn.telvobex.feep.addressbook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.telvobex.feep.commonality.DataBinderMapperImpl());
        return result;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = DataBinderMapperImpl.LayoutIdHolder.layoutIdsByName.get(tag);
            // A tag without an entry maps to 0, the same result as a null tag.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id without an entry, so only id 0 maps to a name,
        // "_all".
        return BrIdHolder.brNames.get(id);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so with the empty table this condition
        // is false for every layoutId.
        if (DataBinderMapperImpl.tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked; a null or empty array skips the check and falls
        // through to null.
        if (views != null && views.length != 0 && DataBinderMapperImpl.tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    private static class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdsByName = new HashMap(0);

        private LayoutIdHolder() {
        }
    }

    private static class BrIdHolder {
        static final SparseArray<String> brNames = new SparseArray(1);

        private BrIdHolder() {
        }

        static {
            brNames.put(0, "_all");
        }
    }
}
