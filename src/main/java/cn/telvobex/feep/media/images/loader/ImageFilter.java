/*
 * Image filter on top of the shared file filter: it falls back to a built-in image extension list
 * when none are given, accepts an item only if its path is not excluded and has an accepted type,
 * and flags items whose path is preselected.
 */
package cn.telvobex.feep.media.images.loader;

import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.media.common.BaseFileFilter;
import cn.telvobex.feep.media.images.bean.ImageItem;

public class ImageFilter extends BaseFileFilter {

    private static final String[] SUFFIXES = {
            ".jpg", ".bmp", ".png", ".gif", ".jpeg", ".jpeg"
    };

    public ImageFilter(Intent intent) {
        super(intent);
    }

    @Override
    protected void setExtensions(String[] suffixes) {
        super.setExtensions(suffixes);
        if (suffixes == null || suffixes.length == 0) this.extensions = SUFFIXES;
    }

    public boolean isAccepted(ImageItem image) {
        return !isExcluded(image.path) && isAcceptedType(image.path);
    }

    public boolean markIfSelected(ImageItem imageItem) {
        if(CollectionUtils.isEmpty(selectedPaths)) return false;
        // The first exact path match sets the flag and returns true; a null or empty selection
        // flags nothing.
        for (String path : selectedPaths) {
            if (TextUtils.equals(imageItem.path, path)) {
                imageItem.setSelected(true);
                return true;
            }
        }
        return false;
    }

}
