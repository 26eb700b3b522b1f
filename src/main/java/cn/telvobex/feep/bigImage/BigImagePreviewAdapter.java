/*
 * Backs a pager of full-screen images. Each page is a PreviewFragment that loads its address with
 * Glide and forwards taps to the adapter's listener. The address travels in the fragment's
 * arguments, so a page the FragmentManager recreates still knows what to load. The link back to
 * the adapter is not saved and is set again in instantiateItem. The behaviour flag passed to the
 * base constructor keeps only the current page resumed.
 */
package cn.telvobex.feep.bigImage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** One full-screen page per image address; tapping an image reports to the listener. */
public class BigImagePreviewAdapter extends FragmentStatePagerAdapter {

    public interface OnImagePreviewClickListener {
        void onImagePreviewClick();
    }

    private ArrayList<String> images = new ArrayList<>();
    private OnImagePreviewClickListener listener;

    public BigImagePreviewAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setPreviewImageItems(ArrayList<String> images) {
        // A null list becomes an empty one, so getCount and getItem never see null. A given list
        // is kept by reference, so later changes to it reach the pager only after another
        // notifyDataSetChanged.
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    public void setOnImagePreviewClickListener(OnImagePreviewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // position comes from the pager and stays below getCount().
        args.putString("url", images.get(position));
        PreviewFragment page = new PreviewFragment();
        page.setArguments(args);
        return page;
    }

    /** Pages restored from saved state get the listener here too. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PreviewFragment page = (PreviewFragment) super.instantiateItem(container, position);
        page.adapter = this;
        return page;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public static class PreviewFragment extends Fragment {

        /**
         * Not kept in saved state. It is null until instantiateItem sets it, and until then taps
         * are ignored.
         */
        BigImagePreviewAdapter adapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(inflater.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> {
                if (adapter != null && adapter.listener != null) adapter.listener.onImagePreviewClick();
            });
            // Glide.with(this) ties the load to this fragment's lifecycle, so a destroyed page
            // stops its load.
            Glide.with(this).load(requireArguments().getString("url")).into(image);
            return image;
        }
    }
}
