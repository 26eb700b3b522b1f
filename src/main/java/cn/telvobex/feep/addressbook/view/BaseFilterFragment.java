/*
 * Base for filter panels: subclasses build the content view, and this class sizes it from a
 * container height set beforehand. A click on that content view posts a DismissEvent on the
 * default EventBus.
 */
package cn.telvobex.feep.addressbook.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.telvobex.feep.addressbook.model.DismissEvent;
import cn.telvobex.feep.core.common.Logger;

import org.greenrobot.eventbus.EventBus;

abstract public class BaseFilterFragment extends Fragment {

    protected int containerHeight;

    public void applyContainerHeight(View contentView){
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Takes 75% of the stored height, truncated to an int; a 1000 px container gives 750. If
        // setContainerHeight was never called, the height is 0.
        layoutParams.height = (int)(0.75f * containerHeight);
        contentView.setLayoutParams(layoutParams);
    }

    public void setContainerHeight(int height) {
        this.containerHeight = height;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        // A click that reaches the root content view asks subscribers to close the panel.
        view.setOnClickListener(view1 -> {
            Logger.debug("onCreate View content view click...");
            EventBus.getDefault().post(new DismissEvent());
        });

        return view;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
