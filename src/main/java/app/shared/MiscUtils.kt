/*
 * Gathers unrelated helpers. A MiscUtils instance acts as a media3 SampleStream that holds no
 * samples, and as a MetricSource whose value is chosen by kind. The companion's functions share no
 * state: packing two floats into a Long and working on that form, distances and rounding, theme
 * color lookup and luminance, text around a TextFieldValue selection, lifecycle-owner view tags, a
 * report map built from RequestStats, and running an RxJava Observable on the calling thread.
 * packFloats, lerpPacked and minScaleRatio agree on one layout: the first float goes in the high
 * 32 bits. subscribeBlocking checks its callbacks and then hands off to runBlockingSubscribe.
 */
package app.shared

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import app.buffer.SizedBuffer
import androidx.core.graphics.ColorUtils
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.source.SampleStream
import androidx.compose.ui.util.lerp
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import app.network.RequestStats
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.material.resources.MaterialAttributes
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.NotificationLite
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.E4_2
import com.huawei.hms.framework.common.ExceptionCode
import com.huawei.hms.framework.common.Logger
import com.huawei.hms.framework.common.StringUtils
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import okio.Buffer
import parcel2.MetricSource

/**
 * kind is fixed at construction, and only readValue reads it.
 */
class MiscUtils(val kind: Int) : SampleStream, MetricSource {

    /**
     * Because it always reports ready, a consumer can call readData at once, which ends the stream
     * on the first call.
     */
    override fun isReady(): Boolean = true

    override fun maybeThrowError() {
    }

    // The kind chosen at construction decides which measurement value is returned.
    override fun readValue(): Any {
        // Kind 11 narrows its result to Int. Every other kind, 12 excepted, falls to the else
        // branch.
        return when (kind) {
            11 -> (B4_2.b.get() as E4_2).C().toInt()
            12 -> (B4_2.b.get() as E4_2).j()
            else -> (B4_2.b.get() as E4_2).Y()
        }
    }

    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        // This always sets the end-of-stream flag (4) and returns -4 without reading anything.
        buffer.setFlags(4)
        return -4
    }

    /**
     * There are no samples, so nothing is ever skipped.
     */
    override fun skipData(positionUs: Long): Int = 0

    fun createBuffer(chunkSize: Int): SizedBuffer {
        // Clamps to the range 4096..1048576. A chunkSize of 100 gives 4096, and 2,000,000 gives
        // 1048576.
        val segmentLength = maxOf(4096, chunkSize).coerceAtMost(1048576)
        return SizedBuffer(segmentLength, Buffer())
    }

    companion object {
        /**
         * All three constants equal 0, so readValue takes its else branch for any of them.
         */
        const val DEFAULT_KIND = 0
        const val KIND_ALT = 0
        const val KIND_OTHER = 0

        fun sum(data: IntArray): Int {
            var sum = 0
            for (element in data) {
                sum += element
            }
            return sum
        }

        fun packFloats(val1: Float, val2: Float): Long {
            // val1's raw bits go in the high 32 bits and val2's in the low 32. lerpPacked and
            // minScaleRatio unpack in this order.
            val high = java.lang.Float.floatToRawIntBits(val1).toLong() shl 32
            // The mask stops sign extension. Without it, a negative bit pattern such as that of
            // -1f would fill the high half with ones and overwrite val1.
            val low = java.lang.Float.floatToRawIntBits(val2).toLong() and 4294967295L
            return high or low
        }

        fun toReportMap(stats: RequestStats): LinkedHashMap<*, *> {
            val pack = LinkedHashMapPack()
            val exception = stats.exception
            // An attached exception takes precedence over the stored code and name, and only then
            // is a message included.
            if (exception != null) {
                pack.put("error_code", ExceptionCode.getErrorCodeFromException(exception))
                pack.put("exception_name", exception.javaClass.simpleName)
                pack.put("message", StringUtils.anonymizeMessage(exception.message))
            } else {
                pack.put("error_code", stats.errorCode)
                pack.put("exception_name", stats.exceptionName)
            }
            try {
                // If the URL is malformed, the domain key is left out and only a warning is
                // logged. The map is still returned.
                pack.put("domain", URL(stats.url).host)
            } catch (e: MalformedURLException) {
                Logger.w("HaReportHelper", "report host MalformedURLException", e)
            }
            pack.put("req_start_time", stats.reqStartTime)
            pack.put("req_end_time", stats.reqEndTime)
            pack.put("req_total_time", stats.reqTotalTime)
            return pack.getAll()
        }

        fun minScaleRatio(packedScale1: Long, packedScale0: Long): Float {
            // Each axis divides packedScale0 by packedScale1, and the smaller ratio wins. For
            // example, (200,100) over (100,100) gives 2 and 1, so the result is 1. A zero
            // component yields Infinity or NaN.
            val scaleX = Float.fromBits((packedScale0 shr 32).toInt()) / Float.fromBits((packedScale1 shr 32).toInt())
            val scaleY = Float.fromBits((packedScale0 and 4294967295L).toInt()) / Float.fromBits((packedScale1 and 4294967295L).toInt())
            return minOf(scaleX, scaleY)
        }

        @JvmStatic fun putNonEmptyString(key: String, value: String?, bundle: Bundle) {
            // Null or empty values are skipped, and any value already stored under key is kept.
            if (!value.isNullOrEmpty()) {
                bundle.putString(key, value)
            }
        }

        fun distanceFloat(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            // The subtraction happens in Int before conversion, so differences outside the Int
            // range wrap.
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        fun findViewLifecycleOwner(view: View): LifecycleOwner? {
            var current: View? = view
            // Walks up the parents and returns the nearest tagged owner. The walk stops at the
            // first parent that is not a View, such as the view root.
            while (current != null) {
                val owner = current.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
                if (owner != null) {
                    return owner
                }
                current = current.parent as? View
            }
            return null
        }

        fun getColorAttrOr(context: Context, @AttrRes attrRes: Int, @ColorInt defaultColor: Int): Int {
            return resolveColorOrNull(context, attrRes) ?: defaultColor
        }

        fun resolveColorAttr(view: View, @AttrRes attrRes: Int): Int {
            val context = view.context
            val tag = view.javaClass.canonicalName
            // Throws if the attribute does not resolve. The view's class name is passed to
            // resolveTypedValueOrThrow.
            val typedValue = MaterialAttributes.resolveTypedValueOrThrow(context, attrRes, tag)
            return when {
                // A resource reference is looked up as a color. Otherwise, the inline data already
                // holds the color value.
                typedValue.resourceId != 0 -> context.getColor(typedValue.resourceId)
                else -> typedValue.data
            }
        }

        fun resolveColorOrNull(context: Context, @AttrRes attrRes: Int): Int? {
            val typedValue = MaterialAttributes.resolve(context, attrRes)
            return when {
                // An unresolved attribute gives null, which getColorAttrOr replaces with its
                // default.
                typedValue == null -> null
                typedValue.resourceId != 0 -> context.getColor(typedValue.resourceId)
                else -> typedValue.data
            }
        }

        /**
         * min and max keep this correct for reversed selections. A collapsed selection returns an
         * empty sequence.
         */
        fun getSelectedText(value: TextFieldValue) = value.annotatedString.subSequence(value.selection.min, value.selection.max)

        /**
         * Clamped at the text end. With length 10, a selection ending at 8 and length 5, the
         * result covers 8..10.
         */
        fun getTextAfter(value: TextFieldValue, length: Int) = value.annotatedString.subSequence(value.selection.max, min(value.selection.max + length, value.text.length))

        /**
         * Clamped at 0. A selection starting at 2 with length 5 covers 0..2.
         */
        fun getTextBefore(value: TextFieldValue, length: Int) = value.annotatedString.subSequence((value.selection.min - length).coerceAtLeast(0), value.selection.min)

        // Converts the sRGB color to XYZ and treats a relative luminance (Y) above 50 as light.
        fun isLightColor(@ColorInt color: Int): Boolean {
            // Fully transparent black returns false early. For any other color, alpha is ignored.
            if (color == 0) {
                return false
            }
            val xyz = DoubleArray(3)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            require(xyz.size == 3) { "outXyz must have a length of 3." }
            val r = red.toDouble() / 255.0
            // For mid gray (128), 128/255 is about 0.502 and becomes about 0.216 here. Y is then
            // about 21.6, so the color is not light. White gives Y = 100.
            val r2 = if (r < 0.04045) r / 12.92 else ((r + 0.055) / 1.055).pow(2.4)
            val g = green.toDouble() / 255.0
            val g2 = if (g < 0.04045) g / 12.92 else ((g + 0.055) / 1.055).pow(2.4)
            val b = blue.toDouble() / 255.0
            val b2 = if (b < 0.04045) b / 12.92 else ((b + 0.055) / 1.055).pow(2.4)
            xyz[0] = (r2 * 0.4124 + g2 * 0.3576 + b2 * 0.1805) * 100.0
            xyz[1] = (r2 * 0.2126 + g2 * 0.7152 + b2 * 0.0722) * 100.0
            xyz[2] = (r2 * 0.0193 + g2 * 0.1192 + b2 * 0.9505) * 100.0
            // Only Y is used. The X and Z values are computed but never read.
            return xyz[1] / 100.0 > 0.5
        }

        fun applyAlphaFactor(@ColorInt base: Int, @ColorInt overlay: Int, alphaFactor: Float): Int {
            // Scales the overlay's own alpha, then composites it over base. Alpha 200 with factor
            // 0.5 becomes 100. setAlphaComponent throws if the scaled alpha leaves 0..255.
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alphaFactor)), base)
        }

        /**
         * Interpolates each half on its own and repacks like packFloats. Halfway between (0,10)
         * and (10,20), the result is (5,15).
         */
        fun lerpPacked(packed1: Long, packed2: Long, fraction: Float) = lerp(Float.fromBits((packed1 shr 32).toInt()), Float.fromBits((packed2 shr 32).toInt()), fraction).toRawBits().toLong() shl 32 or (lerp(Float.fromBits((packed1 and 4294967295L).toInt()), Float.fromBits((packed2 and 4294967295L).toInt()), fraction).toRawBits().toLong() and 4294967295L)

        fun roundToInt(value: Float): Int {
            // Rounds half away from zero. 2.5 gives 3 and -2.5 gives -3, while -2.4 becomes -2.9
            // and truncates to -2.
            return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
        }

        fun setViewLifecycleOwner(view: View, owner: LifecycleOwner?) {
            // Uses the same tag key that findViewLifecycleOwner reads. Passing null clears the
            // tag.
            view.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        // Delivers queued notifications on the calling thread until disposal or a terminal event.
        fun runBlockingSubscribe(source: Observable<Any>, observer: Observer<in Any>) {
            val queue = LinkedBlockingQueue<Any>()
            val queueDrainObserver = BlockingObserver<Any>(queue)
            // The observer receives the BlockingObserver as its Disposable, so disposing it from a
            // callback ends the loop.
            observer.onSubscribe(queueDrainObserver)
            source.subscribe(queueDrainObserver)
            while (true) {
                if (queueDrainObserver.isDisposed) {
                    break
                }
                // Polls first to avoid blocking when items are already queued, and blocks in take
                // only when the queue is empty.
                val poll = queue.poll() ?: try {
                    queue.take()
                } catch (e: InterruptedException) {
                    // On interruption, the upstream is disposed and the observer receives the
                    // InterruptedException as an error.
                    queueDrainObserver.dispose()
                    observer.onError(e)
                    return
                }
                // TERMINATED is the marker queued on disposal. acceptFull delivers each
                // notification and returns true for complete or error, which stops the loop.
                if (queueDrainObserver.isDisposed || poll === BlockingObserver.TERMINATED ||
                    NotificationLite.acceptFull(poll, observer)
                ) {
                    break
                }
            }
        }

        fun subscribeBlocking(source: Observable<Any>, onNext: Consumer<in Any>, onError: Consumer<in Throwable>, onComplete: Action) {
            // A null callback fails fast here, before anything subscribes to source.
            ObjectHelper.requireNonNull(onNext, "onNext is null")
            ObjectHelper.requireNonNull(onError, "onError is null")
            ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            // The empty consumer ignores onSubscribe, so the callers only see items and terminal
            // events.
            runBlockingSubscribe(source, LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer()))
        }
    }
}
