/*
 * Serves as the data-binding mapper for this module, which declares no layouts or bindings of its
 * own. Its lookups come back empty or null, and the framework is pointed at four dependency
 * mappers through collectDependencies.
 */
package cn.telvobex.feep;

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
  private static final SparseIntArray binderIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // binderIds is empty, so get yields 0 and this check never passes; every layout id ends in a
    // null binding.
    if(binderIds.get(layoutId) > 0) {
        if(view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    if(binderIds.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags map to 0, since the layout map is empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 maps to "_all"; SparseArray.get returns null for any other id.
    return BrIdMap.brIds.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new instance of each module's mapper is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.telvobex.feep.addressbook.DataBinderMapperImpl());
    result.add(new cn.telvobex.feep.commonality.DataBinderMapperImpl());
    result.add(new cn.telvobex.feep.media.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdMap {
    static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
  }
}
