package app.shared

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.N
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.AnimatableState
import animation.AnimatableStateImpl
import animation.AnimationLauncher
import apierrors.ApiErrors
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.u5_2
import flow.Collector
import flow.Source
import flowinternal.CombineOperation
import flowinternal.FlowScope
import functions.SuspendTransform
import intrinsics.CoroutineMarker
import io.flutter.embedding.engine.FlutterEngine
import kotlin.coroutines.Continuation
import launch.CoroutineStarter
import math.Rounding
import plugins.GeneratedPluginRegistrant
import predicates.ElementFilter
import ranges.RangeMath
import strings.StringPrefixes
import strings.StringSearch
import strings.StringSlicing
import supply.ValueSupplier
import support.UnitConversions
import tasks.TaskCompletion
import time.DurationChecks
import time.DurationMath
import time.TimeUnitKind
import utils.ScaleUtils

open class DurationUtils(@JvmField val kind: Int) : ValueSupplier {
    companion object {
        const val ZERO_VALUE = 0
        const val EMPTY_VALUE = 0

        /**
         * a fills the upper 32 bits and b the lower; masking b stops a negative b from
         * sign-extending over a, so packInts(1, -1) is 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packInts(a: Int, b: Int): Long {
            return b.toLong() and 0xffffffffL or (a.toLong() shl 32)
        }

        /**
         * Accepts an optional sign, then P, then at most a day component, then after a single T
         * any of hours, minutes and seconds; each unit must compare lower than the one before it,
         * so a repeated unit as in PT1H2H fails. PT45S gives one SECONDS component of 45, and P2DT
         * fails because T ends the string.
         */
        @JvmStatic
        fun parseIsoDuration(s: String): Long {
            val length = s.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val marker = DurationMath.MARKER

            // Parse sign:
            val startIndex: Int
            val firstChar = s[0]
            if (firstChar == '+' || firstChar == '-') {
                startIndex = 1
            } else {
                startIndex = 0
            }
            val isNegative = startIndex > 0 && StringSearch.startsWith(s, '-')

            if (length <= startIndex) throw IllegalArgumentException("No components")
            if (s[startIndex] != 'P') throw IllegalArgumentException()

            var i = startIndex + 1
            if (i == length) throw IllegalArgumentException()

            var result = 0L
            var isTimeComponent = false
            var prevUnit: TimeUnitKind? = null

            while (i < length) {
                if (s[i] == 'T') {
                    // T may appear only once and never as the last character.
                    if (isTimeComponent || ++i == length) throw IllegalArgumentException()
                    isTimeComponent = true
                    continue
                }

                var j = i
                while (j < s.length && (s[j] in '0'..'9' || StringSearch.contains("+-.", s[j]))) {
                    j++
                }
                val valueString = s.substring(i, j)
                if (valueString.isEmpty()) throw IllegalArgumentException()
                i += valueString.length
                // A number running to the end of the string has no unit letter, as in PT5.
                if (i < 0 || i >= s.length) {
                    throw IllegalArgumentException("Missing unit for value $valueString")
                }
                val unitChar = s[i++]
                val unit: TimeUnitKind
                // Before T only D is accepted, so a date component such as P1M or P1Y fails here.
                if (!isTimeComponent) {
                    unit = when (unitChar) {
                        'D' -> TimeUnitKind.DAYS
                        else -> throw IllegalArgumentException(
                            FileEntryParser.appendChar(
                                "Invalid or unsupported duration ISO non-time unit: ",
                                unitChar
                            )
                        )
                    }
                } else {
                    unit = when (unitChar) {
                        'H' -> TimeUnitKind.HOURS
                        'M' -> TimeUnitKind.MINUTES
                        'S' -> TimeUnitKind.SECONDS
                        else -> throw IllegalArgumentException(
                            FileEntryParser.appendChar(
                                "Invalid duration ISO time unit: ",
                                unitChar
                            )
                        )
                    }
                }
                if (prevUnit != null && prevUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                prevUnit = unit

                // Seconds with a fraction: the integer and fractional parts are converted separately.
                val dotIndex = StringSearch.indexOf(valueString, '.', 0, 6)
                // For PT1.5S the integer part 1 goes through ofLong, the fraction .5 becomes 0.5
                // through ofDouble, and both are added; a dot in an hour or minute value reaches
                // parseLong and fails.
                if (unit == TimeUnitKind.SECONDS && dotIndex > 0) {
                    val secondsInt = valueString.substring(0, dotIndex)
                    val withSeconds = DurationMath.add(result, ofLong(parseLong(secondsInt), unit))
                    val fractionString = valueString.substring(dotIndex)
                    val fractionDouble = fractionString.toDouble()
                    result = DurationMath.add(withSeconds, ofDouble(fractionDouble, unit))
                } else {
                    result = DurationMath.add(result, ofLong(parseLong(valueString), unit))
                }
            }
            // The sign applies to the summed total, so -PT90M is minus 90 minutes.
            if (isNegative) {
                return DurationMath.negate(result)
            }
            return result
        }

        /**
         * iterations must be at least 1 or IllegalArgumentException is thrown. The animatable and
         * the playing flag, which starts true, are each created only when the composer hands back
         * Composer.Empty and are then passed to composer.q; otherwise the object handed back is
         * reused.
         */
        @JvmStatic
        fun rememberLottieAnimatable(
            lottieComposition: com.airbnb.lottie.b,
            iterations: Int,
            composer: Composer
        ): AnimatableState {
            composer.w(-180607952)
            val isPlayingInitial: Boolean = true
            val speed = 1f

            require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
            require(!(speed.isInfinite() || speed.isNaN())) {
                StringBuilder("Speed must be a finite number. It is ").append(speed).append('.').toString()
            }

            composer.w(-610207901)
            composer.w(-3687241)
            var lottieAnimatableImpl = composer.x()

            val empty = Composer.Empty
            if (lottieAnimatableImpl === empty) {
                lottieAnimatableImpl = AnimatableStateImpl()
                composer.q(lottieAnimatableImpl)
            }
            composer.K()

            val lottieAnimatableImpl2 = lottieAnimatableImpl as AnimatableState
            composer.K()
            composer.w(-3687241)
            var isPlaying = composer.x()
            if (isPlaying === empty) {
                isPlaying = androidx.compose.runtime.mutableStateOf(isPlayingInitial)
                composer.q(isPlaying)
            }
            composer.K()

            val isPlayingState = isPlaying as MutableState<Boolean>

            composer.w(-180607189)
            val objArr = arrayOfNulls<Any>(5)
            objArr[0] = lottieComposition
            objArr[1] = isPlayingInitial
            objArr[2] = null
            val context = composer.consume(AndroidCompositionLocals_androidKt.b_4) as Context
            val durationScale = ScaleUtils.threadLocal
            // The scale is the reciprocal of the global animator_duration_scale setting, 1 when
            // unset: a setting of 2 gives 0.5, and 0 gives positive infinity.
            val globalAnimationDurationScale1 = 1.0f / Settings.Global.getFloat(
                context.contentResolver,
                "animator_duration_scale",
                1.0f
            )
            composer.K()
            objArr[3] = globalAnimationDurationScale1
            objArr[4] = iterations

            N.g(
                objArr,
                AnimationLauncher(
                    lottieAnimatableImpl2,
                    lottieComposition,
                    iterations,
                    globalAnimationDurationScale1,
                    isPlayingState,
                    null
                ),
                composer
            )
            composer.K()
            return lottieAnimatableImpl2
        }

        /**
         * Starts the combine operation undispatched in a scope bound to the caller's continuation
         * and context; when it suspends, the COROUTINE_SUSPENDED marker is passed up, otherwise
         * any completed value is replaced by Unit.
         */
        @JvmStatic
        fun runFlow(
            transform: SuspendTransform,
            continuation: Continuation<Any?>,
            collector: Collector,
            sources: Array<Source>
        ): Any? {
            val operation = CombineOperation(transform, null, collector, sources)
            val scope = FlowScope(continuation, continuation.context)
            val o = CoroutineStarter.startUndispatched(scope, true, scope, operation)
            if (o === CoroutineMarker.COROUTINE_SUSPENDED) {
                return o
            }
            return Unit
        }

        /**
         * The same reference, two nulls included, gives 0; null sorts before any non-null value,
         * so (null, x) is -1 and (x, null) is 1.
         */
        @JvmStatic
        fun compareNullable(
            self: Comparable<Any>?,
            other: Comparable<Any>?
        ): Int {
            if (self === other) return 0;
            if (self == null) return -1;
            if (other == null) return 1;
            return self.compareTo(other)
        }

        // Encodes a millisecond value: shifted left by one with the low bit set.
        @JvmStatic
        fun toInfinite(rawValue: Long): Long {
            val marker = DurationMath.MARKER
            val level = DurationChecks.LEVEL
            // Callers clamp the input to plus or minus 4611686018427387903, which is 2^62 - 1, so
            // the largest result is (2^62 - 1) * 2 + 1 = Long.MAX_VALUE and the low bit survives.
            return (rawValue shl 1) + 1L
        }

        /**
         * Millisecond counts up to 4611686018426 in magnitude still fit as nanoseconds after
         * multiplying by 1,000,000, so they take nanosecond form: 1500 becomes 1,500,000,000 ns
         * and raw 3,000,000,000. Larger counts are clamped and kept in millisecond form.
         */
        @JvmStatic
        fun durationOfMillis(normalMillis: Long): Long {
            return if (normalMillis in -4611686018426L..4611686018426L) {
                nanosToRaw(normalMillis * 1000000)
            } else {
                toInfinite(
                    RangeMath.clamp(
                        normalMillis,
                        -4611686018427387903L,
                        4611686018427387903L
                    )
                )
            }
        }

        // Encodes a nanosecond value: shifted left by one with the low bit clear.
        @JvmStatic
        fun nanosToRaw(normalNanos: Long): Long {
            val marker = DurationMath.MARKER
            val level = DurationChecks.LEVEL
            return normalNanos shl 1
        }

        /**
         * Lists read the last index directly and throw NoSuchElementException when empty; other
         * iterables are walked to the end, and an empty one fails on the first next(). listOf(1,
         * 2, 3) gives 3.
         */
        @JvmStatic
        fun <T> lastElement(iterable: Iterable<T>): T {
            if (iterable is List<T>) {
                if (iterable.isEmpty()) throw NoSuchElementException()
                return iterable.get(iterable.size - 1)
            }
            val iterator = iterable.iterator()
            var last: T
            while (true) {
                last = iterator.next()
                if (!iterator.hasNext()) {
                    break
                }
            }
            return last
        }

        /**
         * initialMax acts as a floor: [3, 7] with 5 gives 7, and an empty array returns 5.
         */
        @JvmStatic
        fun IntArray.maxOf(initialMax: Int): Int {
            var max = initialMax
            for (element in this) {
                max = max.coerceAtLeast(element)
            }
            return max
        }

        /**
         * A leading sign is skipped for the length test. When more than 16 characters follow it
         * and all are digits, leading zeros are not counted, and more than 16 remaining digits
         * return Long.MAX_VALUE, or Long.MIN_VALUE after a minus, without parsing;
         * 000000000000000001 has one significant digit and parses to 1. Everything else,
         * non-digits included, goes to Long.parseLong, which throws NumberFormatException on bad
         * input.
         */
        @JvmStatic
        fun parseLong(value: String): Long {
            val start: Int
            val length = value.length

            if (length > 0 && StringSearch.contains("+-", value[0])) {
                start = 1
            } else {
                start = 0
            }

            if (length - start > 16) {
                // may overflow; only checked when every character is a digit
                var firstNonZero = start
                var allDigits = true
                for (i in start until length) {
                    val ch7 = value[i]
                    when (ch7) {
                        '0' -> {
                            if (firstNonZero == i) {
                                firstNonZero++
                            }
                            continue
                        }

                        in '1'..'9' -> {
                            continue
                        }
                    }
                    allDigits = false
                    break
                }
                if (allDigits && length - firstNonZero > 16) {
                    // will overflow
                    return if (value[0] != '-') Long.MAX_VALUE else Long.MIN_VALUE
                }
            }
            // A plus followed by a digit is dropped first, so +42 is parsed as 42.
            if (StringPrefixes.startsWith(value, "+", false) && length > 1) {
                val first: Char = value[1]
                if (first in '0'..'9') {
                    val v = StringSlicing.drop(1, value)
                    return java.lang.Long.parseLong(v)
                }
            }
            return java.lang.Long.parseLong(value)
        }

        // Adds the two int halves of the second value to the two float halves of the first.
        @JvmStatic
        fun addDurations(thisDurRaw: Long, otherDurRaw: Long): Long {
            // The sums go back as raw float bits into the same halves: floats 1.5 and 2.0 plus
            // ints 3 and 4 give 4.5 and 6.0. The low half of otherDurRaw is read as a signed int.
            val phi = java.lang.Float.intBitsToFloat((thisDurRaw shr 32).toInt()) +
                    (otherDurRaw shr 32).toInt()
            val lambda = java.lang.Float.intBitsToFloat((thisDurRaw and 0xffffffffL).toInt()) +
                    (otherDurRaw and 0xffffffffL).toInt()
            return java.lang.Float.floatToRawIntBits(phi).toLong() shl 32 or
                    (java.lang.Float.floatToRawIntBits(lambda).toLong() and 0xffffffffL)
        }

        /**
         * Looks up the static registerWith(FlutterEngine) by reflection and invokes it with no
         * receiver; any exception, a missing method included, is logged twice under
         * GeneratedPluginsRegister and not rethrown.
         */
        @JvmStatic
        fun registerPlugins(engine: FlutterEngine) {
            try {
                GeneratedPluginRegistrant::class.java.getDeclaredMethod(
                    "registerWith",
                    FlutterEngine::class.java
                ).invoke(null, engine)
            } catch (e: Exception) {
                Log.e(
                    "GeneratedPluginsRegister", "Tried to automatically register plugins with " +
                            "FlutterEngine ($engine) but could not find or invoke the " +
                            "GeneratedPluginRegistrant."
                )
                Log.e("GeneratedPluginsRegister", "Received exception while registering", e)
            }
        }

        /**
         * Each float half is rounded with Math.round, where halves round up: 1.5 gives 2 and -2.5
         * gives -2. The low int is masked so its sign does not overwrite the high half.
         */
        @JvmStatic
        fun roundDuration(roundedDur: Long): Long {
            val phi = Math.round(java.lang.Float.intBitsToFloat((roundedDur shr 32).toInt()))
            val lambda = Math.round(
                java.lang.Float.intBitsToFloat((roundedDur and 0xffffffffL).toInt())
            ).toLong()
            return (phi.toLong() shl 32) or (lambda and 0xffffffffL)
        }

        /**
         * When status.T0() returns true the task receives result; otherwise it fails with the
         * exception ApiErrors.fromStatus builds from status.
         */
        @JvmStatic
        fun resolveResult(
            status: Status,
            result: Any?,
            taskCompletionSource: TaskCompletion
        ) {
            if (status.T0()) {
                taskCompletionSource.setResult(result)
            } else {
                taskCompletionSource.setException(ApiErrors.fromStatus(status))
            }
        }

        /**
         * First, elements above index to are removed where filter matches; then every element from
         * index from up to to - 1 is removed unconditionally. Both passes run backwards so a
         * removal never shifts an index still to visit, and the element at to is kept untested.
         * For [a, b, c, d, e] with from 1 and to 3, only e is tested, c and b are removed, leaving
         * [a, d] plus e if the filter rejects it.
         */
        @JvmStatic
        fun removeIfRange(list: MutableList<Any?>, filter: ElementFilter, from: Int, to: Int) {
            for (i in list.size - 1 downTo to + 1) {
                if (filter.apply(list[i])) {
                    list.removeAt(i)
                }
            }
            for (i in to - 1 downTo from) {
                list.removeAt(i)
            }
        }

        /**
         * NaN is rejected after conversion to nanoseconds. A rounded count within plus or minus
         * 4611686018426999999 ns is stored in nanosecond form, 0.5 SECONDS as 500,000,000 ns; a
         * larger one is recomputed in milliseconds and passed to durationOfMillis, which clamps
         * it.
         */
        @JvmStatic
        fun ofDouble(value: Double, unit: TimeUnitKind): Long {
            val valueInNanos = UnitConversions.convertDouble(value, unit, TimeUnitKind.NANOSECONDS)
            if (valueInNanos.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            val nanos = Rounding.roundToLong(valueInNanos)
            if (nanos in -4611686018426999999L..4611686018426999999L) {
                return nanosToRaw(nanos)
            } else {
                val millis: Long =
                    Rounding.roundToLong(UnitConversions.convertDouble(value, unit, TimeUnitKind.MILLISECONDS))
                return durationOfMillis(millis)
            }
        }

        /**
         * Units comparing at most SECONDS go straight to nanoseconds, since even Int.MAX_VALUE
         * seconds is about 2.1e18 ns, below the 4.6e18 nanosecond bound; larger units take the
         * range check in ofLong.
         */
        @JvmStatic
        fun ofInt(value: Int, unit: TimeUnitKind): Long {
            return if (unit <= TimeUnitKind.SECONDS) {
                nanosToRaw(UnitConversions.convert(value.toLong(), unit, TimeUnitKind.NANOSECONDS))
            } else {
                ofLong(value.toLong(), unit)
            }
        }

        /**
         * The nanosecond bound is first converted into the caller's unit, so the value is compared
         * in its own unit before any conversion to nanoseconds. Values inside take nanosecond
         * form; values outside are converted to milliseconds with saturation, clamped, and kept in
         * millisecond form.
         */
        @JvmStatic
        fun ofLong(value: Long, unit: TimeUnitKind): Long {
            val maxNsDuration: Long =
                UnitConversions.convert(4611686018426999999L, TimeUnitKind.NANOSECONDS, unit)
            return if (value in -maxNsDuration..maxNsDuration) {
                nanosToRaw(UnitConversions.convert(value, unit, TimeUnitKind.NANOSECONDS))
            } else {
                val durationInMillis =
                    UnitConversions.convertSaturated(value, unit, TimeUnitKind.MILLISECONDS)
                toInfinite(
                    RangeMath.clamp(
                        durationInMillis,
                        -4611686018427387903L,
                        4611686018427387903L
                    )
                )
            }
        }
    }

    /**
     * Kind 8 reads S4_2.b, kinds 9 and 10 both read B4_2.b but call different methods, and every
     * other kind falls back to r5_2.b.
     */
    override fun get(): Any? {
        return when (kind) {
            8 -> (S4_2.b.get() as R4_2).e()
            9 -> (B4_2.b.get() as E4_2).L()
            10 -> (B4_2.b.get() as E4_2).a()
            else -> (r5_2.b.get() as u5_2).e()
        }
    }
}
