/*
 * Glide target that writes each loaded bitmap into a caller-supplied map under a fixed key, so
 * many targets can fill one map.
 */
package app.product6;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final HashMap cache;
    public final String key;

    public BitmapTarget(String key, HashMap bitmaps) {
        super();
        this.cache = bitmaps;
        this.key = key;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        // Replaces any bitmap already stored under this key.
        this.cache.put(this.key, obj);
    }

    /**
     * A cleared load leaves its map entry in place.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
