/*
 * Shows one guide image, decoded from a raw resource, as a page. newInstance records the resource
 * id, onCreateView decodes it at two bytes per pixel into the image view, and onDestroy recycles
 * that bitmap.
 */
package cn.telvobex.feep.more;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.telvobex.feep.R;

public class GuideFragment extends Fragment {

    /**
     * The id is held only in a field set here, so it must be set before the view is created.
     */
    public static GuideFragment newInstance(int resId) {
        GuideFragment f = new GuideFragment();
        f.setResId(resId);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.guide_item_layout, group, false);

        imageView = (ImageView) view.findViewById(R.id.guide_image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        // The image is decoded straight from the raw resource stream with the reduced-memory
        // options above, not through the drawable cache.
        Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getResources().openRawResource(resId), null, options);
        imageView.setImageBitmap(bitmap);

        return view;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imageView stays null if no view was ever created, so there is no bitmap to recycle.
        if (imageView != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)imageView.getDrawable();
            Bitmap bitmap = bitmapDrawable.getBitmap();
            bitmap.recycle();
        }
    }

    private ImageView imageView;
    private int resId;
}
