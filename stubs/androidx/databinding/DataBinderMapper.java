// Stand-in for the data-binding runtime (an AAR served only on Google's repository, not on Maven
// Central): the mapper base the generated DataBinderMapperImpl classes extend.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Abstract in this stub; the runtime's version returns an empty list by default.
     */
    public abstract List<DataBinderMapper> collectDependencies();
}
