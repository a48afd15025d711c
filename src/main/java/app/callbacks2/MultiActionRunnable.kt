/*
 * Runs one of several unrelated actions on target, chosen by kind, and returns that action's
 * result. Kinds 0 to 11 each cast target to their own type, and most of them return Unit after a
 * single call or assignment. Kind 4 returns a Boolean, kind 7 a list size, kind 8 an Int and kind
 * 9 a list. Any other kind decodes an image: it reads the bounds, reads EXIF orientation when the
 * mime check passes, and picks a bitmap config and a sample size. It then decodes, undoes
 * mirroring and rotation on a canvas, and wraps the bitmap as a drawable. A wrong target type for
 * the chosen kind fails with a ClassCastException.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import listeners.ClickAction
import observers.Observer
import okio.BufferedSource
import okio.buffer
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsAction
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment
import ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment
import scheduling.TaskScheduler

/**
 * No-argument function that runs one of several actions on [target], selected by [kind].
 */
class MultiActionRunnable(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ClickAction).invoke()
            Unit
        }
        1 -> {
            // The function is handed to TaskScheduler.schedule with null, 0L and 7 as the other
            // arguments.
            TaskScheduler.schedule(null, 0L, 7, target as Function1<*, *>)
            Unit
        }
        2 -> {
            val fragment = target as CertificateCheckoutFragment
            G.r_2.f(fragment).n()
            Unit
        }
        3 -> {
            val isDropdownMenuOpen = target as MutableState<Boolean>
            // Writing false to the MutableState makes composables that read it recompose.
            isDropdownMenuOpen.setValue(false)
            Unit
        }
        4 -> {
            // A null target gives false without invoking anything.
            val style = target as K.r1_2?
            style?.let { An.d_2(it, 2).invoke() as Boolean } ?: false
        }
        5 -> {
            val observer = target as Observer
            observer.handled = true
            Unit
        }
        6 -> {
            val it = target as NotificationSettingsFragment
            it.viewModel.actions.dispatch(NotificationSettingsAction.Click)
            Unit
        }
        7 -> {
            val list = target as List<*>
            // Returns the element count, not the list itself.
            list.size
        }
        8 -> {
            val listState = target as E.K_2
            // The upper 32 bits of the packed size hold the width.
            (listState.j().b() shr 32).toInt()
        }
        9 -> {
            // Concatenates the lists returned by each function held in badge.e. The field is then
            // set to an empty list, so the same functions are not invoked again on the next call.
            val badge = target as t5.b
            val pending = badge.e
            val result = ArrayList<Any?>()
            for (i in 0 until pending.size) {
                result.addAll((pending[i] as Function0<*>).invoke() as List<Any?>)
            }
            badge.e = emptyList()
            result
        }
        10 -> {
            val it2 = target as SettingsFragment
            G.r_2.f(it2).o()
            Unit
        }
        11 -> {
            val sellaRioFragment = target as SellaRioFragment
            sellaRioFragment.loadDepartments()
            Unit
        }
        else -> {
            // Decodes the image with BitmapFactory, then applies the EXIF rotation and mirroring.
            val decoder = target as w5.b
            val options = BitmapFactory.Options()
            val requestOptions = decoder.b
            val rawSource: BufferedSource = decoder.a.source()
            // Errors raised while reading go into safeSource.a instead of propagating, so each
            // decode pass below is followed by a check that rethrows them.
            val safeSource = w5.b.a_2(rawSource)
            val source = safeSource.buffer()

            // First pass reads only the bounds and the mime type.
            options.inJustDecodeBounds = true
            // Peeking leaves the buffered bytes unread, so the later passes still start at the
            // beginning of the image.
            BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
            val boundsException = safeSource.a
            if (boundsException != null) {
                throw boundsException
            }
            options.inJustDecodeBounds = false

            val outMimeType = options.outMimeType
            val exifData = if (decoder.d.a(outMimeType)) {
                val exif = Z1.a_2(w5.j_2(source.peek().inputStream()))
                val orientation = exif.c()
                // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so only these set the
                // flip flag.
                val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                w5.i_2(exif.l(), flipped)
            } else {
                // When the mime check fails, no EXIF is read and the constant w5.i_2.c supplies
                // the flip flag and rotation.
                w5.i_2.c
            }
            val rotationDegrees = exifData.b
            val isFlipped = exifData.a
            val exifException = safeSource.a
            if (exifException != null) {
                throw exifException
            }

            options.inMutable = false
            val colorSpaceKey = H5.g_2.c
            val colorSpace = t5.f_2.b(requestOptions, colorSpaceKey)
            val context = requestOptions.a
            if (colorSpace != null) {
                options.inPreferredColorSpace = t5.f_2.b(requestOptions, colorSpaceKey)
            }
            options.inPremultiplied = t5.f_2.b(requestOptions, H5.g_2.d)
            var config = t5.f_2.b(requestOptions, H5.g_2.b)
            // A rotated or mirrored image is redrawn on a software Canvas below, which cannot draw
            // a hardware bitmap, so a missing or HARDWARE config becomes ARGB_8888.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            if (t5.f_2.b(requestOptions, H5.g_2.g) && config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                // JPEG has no alpha channel, so this option trades ARGB_8888 for the smaller
                // RGB_565.
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            // A source already in RGBA_F16 keeps that config unless HARDWARE was requested.
            options.inPreferredConfig =
                if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // For 90 or 270 degrees the stored width and height are swapped, so the target
                // size is computed against the image as it will be displayed.
                val rotated = rotationDegrees == 90 || rotationDegrees == 270
                val srcWidth = if (rotated) outHeight else outWidth
                val srcHeight = if (rotated) outWidth else outHeight
                val scale = requestOptions.c
                val dstSize = w5.g_2.a(
                    srcWidth,
                    srcHeight,
                    requestOptions.b,
                    scale,
                    t5.f_2.b(requestOptions, H5.f_2.b)
                )
                // Width and height are packed into one long.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                val scaleMapping = w5.g_2.a_2.`$EnumSwitchMapping$0`
                // With source 4000x3000 and target 1000x1000 the ratios are 4 and 2; mapping 1
                // takes the smaller (2), mapping 2 takes the larger (4).
                var sampleSize = when (scaleMapping[scale.ordinal]) {
                    1 -> Math.min(widthRatio, heightRatio)
                    2 -> Math.max(widthRatio, heightRatio)
                    else -> throw NoWhenBranchMatchedException()
                }
                // A source smaller than the target gives ratio 0, which is raised to 1 so
                // BitmapFactory does not subsample.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                // Continuing the example with sample 2, the scales are 1000/2000 = 0.5 and
                // 1000/1500 ≈ 0.667, and mapping 1 takes 0.667, the larger one.
                var scaleFactor = when (scaleMapping[scale.ordinal]) {
                    1 -> Math.max(widthScale, heightScale)
                    2 -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // INEXACT requests never upscale, so a factor above 1 is capped at 1.
                if (requestOptions.d == I5.c_2.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val unscaled = scaleFactor == 1.0
                options.inScaled = !unscaled
                // BitmapFactory scales by inTargetDensity / inDensity, so Int.MAX_VALUE is put on
                // the side that keeps the ratio equal to scaleFactor at full precision.
                if (!unscaled) {
                    if (scaleFactor > 1.0) {
                        options.inDensity = ae.a_2.a(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = ae.a_2.a(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                // Non-positive bounds leave nothing to size against, so the image is decoded as
                // is.
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the buffered source once the decode pass finishes, even if it throws.
            var bitmap = source.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            val decodeException = safeSource.a
            if (decodeException != null) {
                throw decodeException
            }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // The bitmap is tagged with the display density of the request context.
            bitmap.density = context.resources.displayMetrics.densityDpi

            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    // Mirroring is added before rotation, so the flip applies in the image's own
                    // axes.
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                // Rotating 200x100 by 90 degrees about (100, 50) maps the bounds to x 50..150 and
                // y -50..150, so translating by (-50, 50) moves them to 0..100 by 0..200.
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                // For 90 or 270 degrees the new bitmap is created with width and height swapped,
                // matching the mapped bounds.
                val transformed = if (rotationDegrees == 90 || rotationDegrees == 270) {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, w5.m_2.a)
                // The source bitmap is recycled once it has been drawn, leaving only the
                // transformed copy.
                bitmap.recycle()
                bitmap = transformed
            }

            val resources = context.resources
            val image = t5.l_2.b(BitmapDrawable(resources, bitmap))
            // The result is flagged as sampled when the decode either subsampled or density-scaled
            // the image.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            w5.f_2(image, isSampled)
        }
    }
}
