/*
 * Wraps one untyped mask object whose runtime type depends on the constructor used, and each
 * method casts mask to the type it needs. Those types are an AtomicLong for increment, a list of
 * trim segments for applyTransforms, a ComponentwiseSpec of springs for the animation methods,
 * Resources for convert, a BytePool for encode and an AuthPhoneInputFragment for the
 * fragment-result callback n. Calling a method whose type does not match the mask throws
 * ClassCastException. The two offset translators map between digit counts and positions in the
 * fixed "+7 ___ ___-__-__" phone mask without touching mask.
 */
package app.image

import android.content.res.Resources
import android.graphics.Path
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.F_2
import androidx.lifecycle.H_2
import app.animation.ComponentwiseSpec
import app.animation.FloatSpring
import app.animation.MotionVector
import app.animation.VectorSpec
import app.auth.phoneinput.AuthByPlatformCoroutine
import app.auth.phoneinput.AuthPhoneInputViewModel
import app.auth.state.PhoneInputState
import app.core.CoroutineLauncher
import app.drawable.LazyDrawable
import app.input.OffsetTranslator
import app.loading.DataEncoder
import app.loading.LoadOptions
import app.metrics.Counter
import app.motion.PerComponentSprings
import app.pathutil.PathTrimming
import app.pool.BytePool
import app.resource.LoadedResource
import app.shapes.TrimSegment
import app.springs.UniformSprings
import app.textutil.MaskText
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment

class ImageCodecAdapter(@JvmField val mask: Any?) : ResourceConverter, Counter, F_2, DataEncoder, VectorSpec,
    OffsetTranslator {

    /**
     * kind 2 gives an AtomicLong counter; any other value gives an empty list for applyTransforms.
     */
    constructor(kind: Int) : this(if (kind == 2) AtomicLong() else ArrayList<Any?>())

    /**
     * With a threshold, each component gets its own FloatSpring built from that component's
     * threshold, so a 3-component threshold makes 3 springs; without one, a single UniformSprings
     * covers all components.
     */
    constructor(dampingRatio: Float, stiffness: Float, threshold: MotionVector?) : this(
        ComponentwiseSpec(
            if (threshold != null) {
                PerComponentSprings().also { perComponent ->
                    perComponent.springs = Array(threshold.size()) {
                        FloatSpring(dampingRatio, stiffness, threshold.get(it))
                    }
                }
            } else {
                UniformSprings(dampingRatio, stiffness)
            }
        )
    )

    fun applyTransforms(path: Path) {
        val segments = mask as ArrayList<*>
        // Segments are applied from last to first, and null or hidden ones are skipped; start and
        // end are divided by 100 and offset by 360, so start 25 becomes 0.25 and offset 90 becomes
        // 0.25.
        for (i in segments.size - 1 downTo 0) {
            val segment = segments[i] as TrimSegment?
            if (segment != null && !segment.hidden) {
                PathTrimming.apply(
                    path,
                    segment.start.floatValue() / 100.0f,
                    segment.end.floatValue() / 100.0f,
                    segment.offset.floatValue() / 360.0f
                )
            }
        }
    }

    override fun convert(resource: LoadedResource?, cellSize: LoadOptions): LoadedResource? {
        // The cast runs before the null check, so a mask that is not a Resources fails even for a
        // null resource.
        val resources = mask as Resources
        if (resource == null) {
            return null
        }
        return LazyDrawable(resources, resource)
    }

    override fun durationNanos(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector
    ): Long {
        return (mask as ComponentwiseSpec).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun increment() {
        (mask as AtomicLong).getAndAdd(1L)
    }

    override fun encode(resourceBuffer: Any, outBuffer: File, cardBrand: LoadOptions): Boolean {
        val stream = resourceBuffer as InputStream
        val options = mask as BytePool
        // A 65536-byte buffer is borrowed from the pool and put back on every exit path, including
        // the rethrow below.
        val carrierPrefixLen: ByteArray = options.get(65536, ByteArray::class.java)
        var fos: FileOutputStream? = null
        val flag = try {
            fos = FileOutputStream(outBuffer)
            while (true) {
                val read = stream.read(carrierPrefixLen)
                if (read == -1) break
                fos.write(carrierPrefixLen, 0, read)
            }
            fos.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } catch (th: Throwable) {
            try {
                fos?.close()
            } catch (ex: IOException) {
                // ignored
            }
            options.put(carrierPrefixLen)
            throw th
        }
        // After a successful copy this second close has no effect on the already closed stream;
        // after an IOException it closes a file that may still be open.
        try {
            fos?.close()
        } catch (unused2: IOException) {
            // ignored
        }
        options.put(carrierPrefixLen)
        return flag
    }

    // Number of mask slots covered by the first |offset| characters of the phone mask.
    override fun transformedToOriginal(offset: Int): Int {
        // Negative offsets count like positive ones; with offset 7 the prefix "+7 ___ " holds 3
        // slots, so 3 is returned.
        val sequence = MaskText.head(abs(offset), "+7 ___ ___-__-__")
        var count = 0
        for (i in 0 until sequence.length) {
            if (sequence[i] == '_') {
                count++
            }
        }
        return count
    }

    override fun endVelocity(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector
    ): MotionVector {
        return (mask as ComponentwiseSpec).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector
    ): MotionVector {
        return (mask as ComponentwiseSpec).valueAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector
    ): MotionVector {
        return (mask as ComponentwiseSpec).velocityAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    // Position in the phone mask right after the slot holding the |offset|-th digit.
    override fun originalToTransformed(offset: Int): Int {
        val abs = abs(offset)
        // Zero digits place the cursor at 3, just after "+7 ".
        if (abs == 0) {
            return 3
        }
        val template = "+7 ___ ___-__-__"
        var index = 0
        var slots = 0
        // The scan stops at the slot holding the abs-th digit and returns the position after it:
        // slots sit at indexes 3, 4, 5, 7, 8, 9, 11, 12, 14 and 15, so offset 4 returns 8 and
        // offset 10 returns 16, while more than 10 digits give 17.
        while (index < 16) {
            if (template[index] == '_') {
                slots++
            }
            if (slots >= abs) {
                return template.substring(0, index).length + 1
            }
            index++
        }
        return template.length + 1
    }

    override fun n(bundle: Bundle, requestKey: String) {
        // Bundles without a String under "CAPTCHA_RESULT_KEY" are ignored.
        val token = bundle.get("CAPTCHA_RESULT_KEY") as? String ?: return
        val vm = (mask as AuthPhoneInputFragment).getViewModel()
        // The digits of the phone field are prefixed with 7 and passed with the token to
        // AuthByPlatformCoroutine, which is launched through CoroutineLauncher.
        val serializedPhone = "7${
            AuthPhoneInputViewModel.digitsOnly((vm.navigator.state.value as PhoneInputState).phoneField.content.text)
        }"
        CoroutineLauncher.launch(H_2.a(vm), null, null, AuthByPlatformCoroutine(vm, serializedPhone, token, null), 3)
    }

    companion object {
        // Digits, '#' and '*'.
        @JvmStatic
        fun isPhoneKey(code: Int): Boolean {
            // The code is compared as a character code: 53 ('5') passes and 43 ('+') does not.
            return 48 <= code && code <= 57 || code == 35 || code == 42
        }
    }
}
