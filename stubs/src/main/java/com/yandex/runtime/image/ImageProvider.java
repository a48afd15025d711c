/* Stand-in for Yandex MapKit's com.yandex.runtime.image.ImageProvider (MapKit is not served by the Maven registry):
 * a bitmap source with an id, drawn by the stand-in MapView. */
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public abstract class ImageProvider {
    public abstract String getId();

    public abstract Bitmap getImage();
}
