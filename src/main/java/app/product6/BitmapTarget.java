/*
 * Image-load target that puts each loaded Bitmap into a caller-owned HashMap under its key.
 * onCleared does nothing, so a stored bitmap stays in the map, and a later load for the same key
 * overwrites it.
 */
package app.product6;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import imagetargets.ImageTarget;

public final class BitmapTarget extends ImageTarget<Bitmap> {
    public final HashMap cache;
    public final String key;

    public BitmapTarget(String key, HashMap bitmaps) {
        super();
        this.cache = bitmaps;
        this.key = key;
    }

    @Override
    public final void onLoaded(Object obj) {
        this.cache.put(this.key, (Bitmap) obj);
    }

    @Override
    public final void onCleared(Drawable drawable) {
    }
}
