/*
 * Copies the bitmap into a RenderScript allocation and runs the intrinsic blur into a second
 * allocation of the same type. The result is copied back into the same bitmap.
 */
package cn.telvobex.feep.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/** Blurs a bitmap in place with RenderScript; radius is clamped to the 1..25 it supports. */
public class RenderScriptBlur {

    public static void blur(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            // The U8_4 element means four bytes per pixel, matching an ARGB_8888 bitmap.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(Math.max(1, Math.min(25, radius)));
            script.setInput(input);
            script.forEach(output);
            output.copyTo(bitmap);
        } finally {
            // Destroying the context in finally releases it even when a step throws.
            rs.destroy();
        }
    }
}
