/*
 * Glide target that writes each loaded bitmap into a HashMap supplied by the caller, under a fixed
 * key, so the caller reads results from that shared map.
 */
package app.checkout4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CacheBitmapTarget extends CustomTarget<Bitmap> {
    public final HashMap $cache;
    public final String $key;

    public CacheBitmapTarget(String str, HashMap hashMap) {
        super();
        this.$cache = hashMap;
        this.$key = str;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        // HashMap.put replaces any bitmap already stored under this key, so the last load for a
        // key wins.
        this.$cache.put(this.$key, bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
