package app.filters2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target of one city shop pin icon: once loaded, the bitmap goes into [urlMap] under
 * [iconPinUrl].
 */
class IconPinTarget(
    val iconPinUrl: String,
    val urlMap: HashMap<String, Bitmap?>,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        urlMap[iconPinUrl] = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
