/*
 * Collects helpers for clamping and sRGB-correct color math, a tagged binary field encoding on top
 * of Android Parcel, Compose and View glue, string building, and mapping of validation results to
 * the receiver error enums. The Parcel writers share one layout: an int header with the field tag
 * in its low 16 bits and a fixed byte size in its high 16 bits, or, for variable-length content,
 * all-ones high bits followed by a separate size int that is patched after the content is written.
 * Variable-length writers bracket their content between beginSizeHeader and finishSizeHeader,
 * which must run in that order on the same Parcel. The validators turn enum ordinals into error
 * values, so they depend on the declaration order of the enums they read. The only state is each
 * instance's kind and the companion's nullable appContext.
 */
package app.common

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.I5_2
import com.google.android.gms.internal.measurement.J5_2
import com.google.android.gms.internal.measurement.Q5_2
import com.google.android.gms.internal.measurement.T5_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.j0_2
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.sequences.SequenceIterator
import canvas.DrawCanvasRestart
import clock.ElapsedSource
import content.ComposableContent
import errors.IllegalBranchException
import interpolation.HashCombiner
import iteration.SequenceBuilders
import jsondecoder.PolymorphicDecoder
import app.checkout.mapping.SerializerModule
import jsonformat.SubtypeLookup
import app.imagedecoder.CategoryHelper
import parcel2.MetricSource
import phone.PhoneFormatter
import pooling.ViewTagHolder
import query.QueryParam
import serialization.ValueSerializer
import app.productcard.MultiFunctionHandler
import textutil.StringUtils2
import validation.FieldValidation
import validation.NameStatus
import app.views.AllViewsCoroutine
import java.io.IOException
import java.util.regex.Pattern
import ru.galtano.mobile.R

/**
 * Each instance serves both as an elapsed-time source and as a value source, with kind choosing
 * which of four suppliers currentValue reads.
 */
class CommonUtils(@JvmField val kind: Int) : ElapsedSource, MetricSource {
    /**
     * Kinds 12, 13 and 14 each pick their own supplier; every other kind, including 0 and
     * negatives, falls through to the last branch.
     */
    override fun currentValue(): Any? = when (kind) {
        12 -> (J5_2.b.get() as I5_2).h()
        13 -> (B4_2.b.get() as E4_2).b0()
        14 -> (e5_2.b.get() as d5_2).c()
        else -> (Q5_2.b.get() as T5_2).e()
    }

    /**
     * Counts time since boot including deep sleep, so values compare meaningfully only within one
     * boot and do not jump when the wall clock is changed.
     */
    override fun elapsedMillis(): Long = SystemClock.elapsedRealtime()

    companion object {
        const val MODE_ALWAYS = 0
        const val MODE_SFONT = 0
        const val MODE_GET = 0
        const val MODE_FIRST_FREE = 0
        const val orientationOf = 0

        // Mutable global that stays null until some caller assigns it, so every reader has to
        // handle null.
        @JvmField
        var appContext: Context? = null

        // Treats keys and values as parallel arrays; if one is longer, its extra entries are
        // ignored. The first matching key wins on duplicates, and a null key matches a null entry
        // because == compares nullable strings by equals. Example: key "b", keys [a, b, b], values
        // [1, 2] returns 2.
        @JvmStatic
        fun findMappedValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            val size: Int = minOf(keys.size, values.size)
            for (i in 0 until size) if (key == keys[i]) return values[i]
            return null
        }

        // Derives a value from limit and the range start to end, with reversed flipping which
        // tests apply; traced with limit 10: forward 3..8 gives 7, forward 12..15 gives 0, forward
        // 12..30 gives 10, reversed 2..20 gives 10, reversed 12..15 gives 3, reversed 2..5 gives
        // 8.
        @JvmStatic
        fun boundedOffset(limit: Int, start: Int, end: Int, reversed: Boolean): Int {
            // An empty or inverted range returns 0 when reversed, otherwise the non-positive end -
            // start, e.g. start 5, end 3 gives -2.
            if (start >= end) {
                if (reversed) return 0
                return end - start
            }
            // Forward, a start at or before the limit yields the room left, limit - start;
            // reversed, a range longer than the limit skips straight to the final return of limit.
            if (if (reversed) end - start > limit else start <= limit) {
                if (!reversed) return limit - start
            } else {
                // Forward ranges that start past the limit but are no longer than it yield 0;
                // reversed ranges starting past the limit yield their own length.
                if (if (reversed) start > limit else end - start <= limit) {
                    if (!reversed) return 0
                    return end - start
                }
                // Reversed ranges reaching here fit within the limit and start at or before it, so
                // limit - start is not negative; forward ranges fall through to limit.
                if (reversed) return limit - start
            }
            return limit
        }

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float = when {
            value < min -> min
            value > max -> max
            else -> value
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int = when {
            value < min -> min
            value > max -> max
            else -> value
        }

        /**
         * Stores [value] clamped to [0, 1] at [index]; values further than a rounding error
         * outside that range are stored as NaN. Returns 1 if a number was stored, else 0.
         */
        @JvmStatic
        fun storeUnitFraction(value: Float, out: FloatArray, index: Int): Int {
            // Starting from 0 and copying value only when it is not negative lets a NaN input pass
            // through, so NaN is stored and 0 returned.
            var clamped = 0.0f
            if (!(value < 0.0f)) clamped = value
            if (clamped > 1.0f) clamped = 1.0f
            // The tolerance snaps slight float overshoot: 1.0000005 stores 1.0 and returns 1,
            // while -0.5 lies 0.5 from 0, so NaN is stored and 0 returned.
            if (Math.abs(clamped - value) > 1.05e-06f) clamped = Float.NaN
            out[index] = clamped
            return if (!clamped.isNaN()) 1 else 0
        }

        /** Blends two ARGB colors in linear light. */
        @JvmStatic
        fun blendColors(a: Int, b: Int, step: Float): Int {
            // Returning early means equal colors come back bit-for-bit unchanged whatever step is.
            if (a == b) return a
            // Channels are unpacked as bytes scaled to 0..1; alpha stays as is while red, green
            // and blue of both colors go through srgbToLinear, so mixing works on light intensity
            // rather than on encoded values.
            val aA = ((a shr 24) and 0xff) / 255f
            val aR = srgbToLinear((((a shr 16) and 0xff) / 255f))
            val aG = srgbToLinear((((a shr 8) and 0xff) / 255f))
            val aB = srgbToLinear(((a and 0xff) / 255f))
            val bR = srgbToLinear(((b shr 16) and 0xff) / 255f)
            val bG = srgbToLinear(((b shr 8) and 0xff) / 255f)
            val bB = srgbToLinear((b and 0xff) / 255f)
            // Each output channel comes from HashCombiner.lerp given b's channel, a's channel,
            // step and a's channel again, in that order.
            val outA = HashCombiner.lerp((b shr 24 and 0xff) / 255f, aA, step, aA)
            val outR = HashCombiner.lerp(bR, aR, step, aR)
            val outG = HashCombiner.lerp(bG, aG, step, aG)
            val outB = HashCombiner.lerp(bB, aB, step, aB)
            // Linear results are encoded back to sRGB and scaled to 0..255; alpha is rounded
            // directly since it was never linearized.
            val r = linearToSrgb(outR) * 255f
            val g = linearToSrgb(outG) * 255f
            val bCh = linearToSrgb(outB) * 255f
            // Packs alpha into bits 24-31 and red, green, blue below; alpha 255 shifted left by 24
            // sets the sign bit, so opaque colors are negative Ints.
            return (Math.round(255.0f * outA) shl 24) or
                (Math.round(r).toInt() shl 16) or
                (Math.round(g).toInt() shl 8) or
                Math.round(bCh).toInt()
        }

        // Standard sRGB decoding curve: linear segment up to 0.04045, power 2.4 above; 0.5 maps to
        // about 0.214.
        @JvmStatic
        fun srgbToLinear(value: Float): Float = if (value <= 0.04045f) value / 12.92f else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()

        // Inverse of srgbToLinear, 0.41666666 being 1/2.4; 0.214 maps back to about 0.5.
        @JvmStatic
        fun linearToSrgb(value: Float): Float = if (value <= 0.0031308f) value * 12.92f else (1.055f * Math.pow(value.toDouble(), 0.41666666f.toDouble()) - 0.055f).toFloat()

        // A null value writes nothing, not even a header. The 4-byte size goes into the header's
        // high half: tag 3 gives header 0x00040003, followed by the int.
        @JvmStatic
        fun writeInt(dest: Parcel, tag: Int, value: Int?) {
            if (value == null) return
            writeTagAndSize(dest, tag, 4)
            dest.writeInt(value)
        }

        // Same as writeInt but with size 8 in the header, e.g. tag 3 gives 0x00080003.
        @JvmStatic
        fun writeLong(dest: Parcel, tag: Int, value: Long?) {
            if (value == null) return
            writeTagAndSize(dest, tag, 8)
            dest.writeLong(value)
        }

        // Creates the holder lazily and stores it under R.id.view_tag_holder, so later calls on
        // the same view return the same instance and its cleanups accumulate there.
        @JvmStatic
        fun cleanupHolder(v: View): ViewTagHolder {
            var holder = v.getTag(R.id.view_tag_holder) as ViewTagHolder?
            if (holder == null) {
                holder = ViewTagHolder()
                v.setTag(R.id.view_tag_holder, holder)
            }
            return holder
        }

        /** Runs the cleanups of this view and all views below it, newest first. */
        @JvmStatic
        fun View.releaseViewCleanups() {
            // Walks the views yielded by AllViewsCoroutine; cleanupHolder attaches an empty holder
            // to any visited view that had none.
            val views: SequenceIterator = SequenceBuilders.buildIterator(AllViewsCoroutine(this, null))
            while (views.hasNext()) {
                val cleanups = cleanupHolder(views.next() as View).cleanups
                // Cleanups stay in the list after running, so calling this again runs them again.
                for (i in CategoryHelper.lastIndex(cleanups) downTo 0) {
                    cleanups[i].run()
                }
            }
        }

        // Only the Function2 interface is checked at runtime, since generic types are erased;
        // content that is not a Function2 fails with ClassCastException. The int passed along is
        // always 1.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invokeComposable(composer: Composer, content: ComposableContent) {
            (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
        }

        @JvmStatic
        fun drawCanvas(modifier: Modifier, onDraw: Function1<Any?, Unit>, composer: Composer, changed: Int) {
            // Every later call goes through the composer returned here rather than the one passed
            // in.
            val restartComposer = composer.h(-932836462)
            // bit flags recording which arguments changed since the last composition
            var dirty = if ((changed and 6) == 0) (if (restartComposer.L(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.z(onDraw)) 32 else 16)
            }
            // The second argument is false only when bit 0 is clear and the pairs hold 2 and 16:
            // for changed 0 with both checks false, dirty is 18, and 18 and 0x13 equals 18. The
            // call's result chooses between the drawing branch and the else call.
            if (restartComposer.p(dirty and 1, (dirty and 0x13) != 18)) {
                j0_2.d(restartComposer, a_2.a(modifier, onDraw))
            } else {
                restartComposer.E()
            }
            // When a scope comes back, its d field gets a DrawCanvasRestart holding the same
            // modifier, onDraw and the caller's original changed value, not the computed dirty
            // bits.
            val scope = restartComposer.Y()
            if (scope != null) {
                scope.d = DrawCanvasRestart(modifier, onDraw, changed)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Appendable.appendElement(value: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform, when given, handles every value including null. Without one, null goes
            // through Appendable.append(CharSequence), which appends the text "null", a Char uses
            // the char overload and anything else uses its toString.
            if (transform != null) {
                append(transform.invoke(value))
            } else if (value == null) {
                append(null as CharSequence?)
            } else if (value is CharSequence) {
                append(value)
            } else if (value is Char) {
                append(value)
            } else {
                append(value.toString())
            }
        }

        // With nullable false a null value is omitted entirely; with nullable true it writes a
        // header of size 0, so the field is present but empty. Non-null content is wrapped in a
        // size header and written with the given flags.
        @JvmStatic
        fun writeParcelable(dest: Parcel, tag: Int, value: Parcelable?, flags: Int, nullable: Boolean) {
            if (value == null) {
                if (!nullable) return
                writeTagAndSize(dest, tag, 0)
                return
            }
            val start = beginSizeHeader(dest, tag)
            value.writeToParcel(dest, flags)
            finishSizeHeader(dest, start)
        }

        // Same null handling as writeParcelable; the recorded size is the distance
        // Parcel.writeString moved the position, padding included.
        @JvmStatic
        fun writeString(dest: Parcel, tag: Int, value: String?, nullable: Boolean) {
            if (value == null) {
                if (!nullable) return
                writeTagAndSize(dest, tag, 0)
                return
            }
            val start = beginSizeHeader(dest, tag)
            dest.writeString(value)
            finishSizeHeader(dest, start)
        }

        // Null arrays write no header. After the element count, each slot starts with an int: 0
        // for null, otherwise a placeholder 1 that is overwritten with the element's byte length
        // once it is written.
        @JvmStatic
        fun writeTypedArray(dest: Parcel, tag: Int, value: Array<Parcelable?>?, flags: Int) {
            if (value == null) return
            val start = beginSizeHeader(dest, tag)
            val length = value.size
            dest.writeInt(length)
            var i = 0
            while (i < length) {
                val element = value[i]
                if (element == null) {
                    dest.writeInt(0)
                } else {
                    // Remember where the slot int sits, write the element, then jump back to store
                    // end - contentStart and return to end so later writes follow the element.
                    // Example: slot at 40, content from 44 to 64 stores 20.
                    val lengthPos = dest.dataPosition()
                    dest.writeInt(1)
                    val contentStart = dest.dataPosition()
                    element.writeToParcel(dest, flags)
                    val end = dest.dataPosition()
                    dest.setDataPosition(lengthPos)
                    dest.writeInt(end - contentStart)
                    dest.setDataPosition(end)
                }
                i += 1
            }
            finishSizeHeader(dest, start)
        }

        // A null list writes nothing; otherwise the Parcel.writeStringList output is wrapped in a
        // size header.
        @JvmStatic
        fun writeStringList(dest: Parcel, tag: Int, value: List<String>?) {
            if (value == null) return
            val start = beginSizeHeader(dest, tag)
            dest.writeStringList(value)
            finishSizeHeader(dest, start)
        }

        // Writes the string array with Parcel.writeStringArray inside a size header; a null array
        // writes nothing.
        @JvmStatic
        fun screenWidth(dest: Parcel, tag: Int, value: Array<String?>?) {
            if (value == null) return
            val start = beginSizeHeader(dest, tag)
            dest.writeStringArray(value)
            finishSizeHeader(dest, start)
        }

        // Like writeTypedArray, but null lists follow the nullable rule of writeParcelable, each
        // non-null element must be a Parcelable or the cast throws ClassCastException, and
        // elements are always written with flags 0.
        @JvmStatic
        fun writeTypedList(dest: Parcel, tag: Int, values: List<*>?, nullable: Boolean) {
            if (values == null) {
                if (!nullable) return
                writeTagAndSize(dest, tag, 0)
                return
            }
            val start = beginSizeHeader(dest, tag)
            val size = values.size
            dest.writeInt(size)
            for (i in 0 until size) {
                val item = values[i] as Parcelable?
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    val lengthPos = dest.dataPosition()
                    dest.writeInt(1)
                    val contentStart = dest.dataPosition()
                    item.writeToParcel(dest, 0)
                    val end = dest.dataPosition()
                    dest.setDataPosition(lengthPos)
                    dest.writeInt(end - contentStart)
                    dest.setDataPosition(end)
                }
            }
            finishSizeHeader(dest, start)
        }

        // 4-byte fixed header like writeInt; a null Float writes nothing.
        @JvmStatic
        fun writeFloat(dest: Parcel, tag: Int, value: Float?) {
            if (value == null) return
            writeTagAndSize(dest, tag, 4)
            dest.writeFloat(value)
        }

        // 8-byte fixed header like writeLong; a null Double writes nothing.
        @JvmStatic
        fun writeDouble(dest: Parcel, tag: Int, value: Double?) {
            if (value == null) return
            writeTagAndSize(dest, tag, 8)
            dest.writeDouble(value)
        }

        // Bundle content can be any length, so it uses the size-header pair rather than a fixed
        // size.
        @JvmStatic
        fun writeBundle(dest: Parcel, tag: Int, value: Bundle?) {
            if (value == null) return
            val start = beginSizeHeader(dest, tag)
            dest.writeBundle(value)
            finishSizeHeader(dest, start)
        }

        // Null handling matches writeParcelable: omitted, or a zero-size header when nullable is
        // true.
        @JvmStatic
        fun writeByteArray(dest: Parcel, tag: Int, value: ByteArray?, nullable: Boolean) {
            if (value == null) {
                if (!nullable) return
                writeTagAndSize(dest, tag, 0)
                return
            }
            val start = beginSizeHeader(dest, tag)
            dest.writeByteArray(value)
            finishSizeHeader(dest, start)
        }

        // Writes the binder as a strong reference inside a size header; a null binder writes
        // nothing.
        @JvmStatic
        fun parcel(dest: Parcel, tag: Int, value: IBinder?) {
            if (value == null) return
            val start = beginSizeHeader(dest, tag)
            dest.writeStrongBinder(value)
            finishSizeHeader(dest, start)
        }

        // Parcel.writeIntArray writes its own length before the ints, and the outer header records
        // the total bytes.
        @JvmStatic
        fun toWindowLayoutInfo(dest: Parcel, tag: Int, values: IntArray?) {
            if (values == null) return
            val start = beginSizeHeader(dest, tag)
            dest.writeIntArray(values)
            finishSizeHeader(dest, start)
        }

        // Writes the count and then each int directly, with none of the per-element prefixes
        // writeTypedList uses.
        @JvmStatic
        fun writeIntegerList(dest: Parcel, tag: Int, values: List<Int>?) {
            if (values == null) return
            val start = beginSizeHeader(dest, tag)
            val size = values.size
            dest.writeInt(size)
            for (i in 0 until size) {
                dest.writeInt(values[i])
            }
            finishSizeHeader(dest, start)
        }

        // Builds a PolymorphicDecoder over this module with the discriminator and the active
        // serializer's descriptor, then decodes with that same serializer.
        @JvmStatic
        fun SerializerModule.decodePolymorphic(discriminator: String, baseSerializer: SubtypeLookup, activeSerializer: ValueSerializer<*>): Any? {
            return PolymorphicDecoder(this, baseSerializer, discriminator, activeSerializer.descriptor).decodeSerializableValue(activeSerializer)
        }

        // Anonymous classes have an empty simple name, so their full name is used instead; the
        // identity hash is printed in hex padded to at least 7 digits, e.g. 0x1a2b gives
        // "Name@0001a2b".
        @JvmStatic
        fun boolToStr(value: Any): String {
            val cls = value::class.java
            val name = if (cls.isAnonymousClass) cls.name else cls.simpleName
            return "$name@" + String.format("%07x", System.identityHashCode(value))
        }

        // Bit 0 of flags makes the separator empty. Null encodings are dropped, and with no parts
        // left the result is "". Otherwise the parts are joined with "&" and passed with the
        // separator to MultiFunctionHandler.concat, e.g. parts "x=1" and "y=2" with flags 0 give
        // concat("&", "x=1&y=2").
        @JvmStatic
        fun byteArrayForComparison(flags: Int, params: List<QueryParam>): String {
            val omitSeparator = (flags and 1) != 0
            val separator = if (omitSeparator) "" else "&"
            val builder = ArrayList<String>()
            val iterator = params.iterator()
            while (iterator.hasNext()) {
                val part = iterator.next().encoded()
                if (part != null) builder.add(part)
            }
            return if (builder.isEmpty()) "" else MultiFunctionHandler.concat(separator, builder.joinToString("&"))
        }

        // Maps by the ordinal of the sortDirection result, so reordering that enum's constants
        // changes the outcome; ordinals 0 to 2 are handled and any other throws
        // IllegalBranchException.
        @JvmStatic
        fun FieldValidation.matchesPrefix(email: String): EmailError {
            return when (FieldValidation.sortDirection(email).ordinal) {
                0 -> EmailError.NO_ERROR
                1, 2 -> EmailError.INCORRECT_EMAIL
                else -> throw IllegalBranchException()
            }
        }

        /** Checks a full name: three words with a patronymic, otherwise two or three words. */
        @JvmStatic
        fun FieldValidation.validateName(name: String, withPatronymic: Boolean): NameCheckError {
            // First pass: trim, split on spaces and score each part. Three parts all OK give
            // OK_FIO, two give OK_FI, and any other count or a null trim gives EMPTY_NAME.
            // Otherwise TOO_SHORT wins over EMPTY_NAME, and other mixes fall back to plain OK.
            val trimmed = StringUtils2.trimmed(name)
            val parts: List<*>? = if (trimmed != null) StringUtils2.split(trimmed, arrayOf(" ")) else null
            val fullStatus: NameStatus
            if (parts != null && parts.size == 3) {
                val first = FieldValidation.checkNamePart(parts[0] as CharSequence, false)
                val second = FieldValidation.checkNamePart(parts[1] as CharSequence, false)
                val third = FieldValidation.checkNamePart(parts[2] as CharSequence, false)
                fullStatus = if (first == NameStatus.OK && second == NameStatus.OK && third == NameStatus.OK) {
                    NameStatus.OK_FIO
                } else if (first == NameStatus.NAME_TOO_SHORT || second == NameStatus.NAME_TOO_SHORT || third == NameStatus.NAME_TOO_SHORT) {
                    NameStatus.NAME_TOO_SHORT
                } else if (first == NameStatus.EMPTY_NAME || second == NameStatus.EMPTY_NAME || third == NameStatus.EMPTY_NAME) {
                    NameStatus.EMPTY_NAME
                } else {
                    NameStatus.OK
                }
            } else if (parts != null && parts.size == 2) {
                val first = FieldValidation.checkNamePart(parts[0] as CharSequence, false)
                val second = FieldValidation.checkNamePart(parts[1] as CharSequence, false)
                fullStatus = if (first == NameStatus.OK && second == NameStatus.OK) {
                    NameStatus.OK_FI
                } else if (first == NameStatus.NAME_TOO_SHORT || second == NameStatus.NAME_TOO_SHORT) {
                    NameStatus.NAME_TOO_SHORT
                } else if (first == NameStatus.EMPTY_NAME || second == NameStatus.EMPTY_NAME) {
                    NameStatus.EMPTY_NAME
                } else {
                    NameStatus.OK
                }
            } else {
                fullStatus = NameStatus.EMPTY_NAME
            }

            val status: NameStatus
            // With a patronymic required, only OK_FIO passes directly. Otherwise the name is split
            // again and needs exactly three parts, so a two-word name that scored OK_FI ends as
            // EMPTY_NAME here.
            if (withPatronymic) {
                if (fullStatus == NameStatus.OK_FIO) {
                    status = NameStatus.OK
                } else {
                    val retrimmed = StringUtils2.trimmed(name)
                    val words: List<*>? = if (retrimmed != null) StringUtils2.split(retrimmed, arrayOf(" ")) else null
                    if (words == null || words.size != 3) {
                        status = NameStatus.EMPTY_NAME
                    } else {
                        val first = FieldValidation.checkNamePart(words[0] as CharSequence, false)
                        val second = FieldValidation.checkNamePart(words[1] as CharSequence, false)
                        val third = FieldValidation.checkNamePart(words[2] as CharSequence, false)
                        status = if (first == NameStatus.OK && second == NameStatus.OK && third == NameStatus.OK) {
                            NameStatus.OK
                        } else if (first == NameStatus.NAME_TOO_SHORT || second == NameStatus.NAME_TOO_SHORT || third == NameStatus.NAME_TOO_SHORT) {
                            NameStatus.NAME_TOO_SHORT
                        } else if (first == NameStatus.EMPTY_NAME || second == NameStatus.EMPTY_NAME || third == NameStatus.EMPTY_NAME) {
                            NameStatus.EMPTY_NAME
                        } else {
                            NameStatus.OK
                        }
                    }
                }
            } else if (fullStatus == NameStatus.OK_FIO || fullStatus == NameStatus.OK_FI) {
                status = NameStatus.OK
            } else {
                // Without a patronymic, a name that failed the first pass must split into exactly
                // two parts, so a three-word name with a bad part becomes EMPTY_NAME. The two
                // parts are rescored with true instead of false as the second argument.
                val retrimmed = StringUtils2.trimmed(name)
                val words: List<*>? = if (retrimmed != null) StringUtils2.split(retrimmed, arrayOf(" ")) else null
                if (words == null || words.size != 2) {
                    status = NameStatus.EMPTY_NAME
                } else {
                    val first = FieldValidation.checkNamePart(words[0] as CharSequence, true)
                    val second = FieldValidation.checkNamePart(words[1] as CharSequence, true)
                    status = if (first == NameStatus.OK && second == NameStatus.OK) {
                        NameStatus.OK
                    } else if (first == NameStatus.NAME_TOO_SHORT || second == NameStatus.NAME_TOO_SHORT) {
                        NameStatus.NAME_TOO_SHORT
                    } else if (first == NameStatus.EMPTY_NAME || second == NameStatus.EMPTY_NAME) {
                        NameStatus.EMPTY_NAME
                    } else if (!Pattern.compile("^[a-zA-Z\u0430-\u044f\u0410-\u042f \u0451\u0401-]{2,30}\$")
                            .matcher(name).matches()) {
                        NameStatus.REGEX_ERROR
                    } else {
                        NameStatus.OK
                    }
                }
            }

            // Maps by NameStatus ordinal, so results depend on that enum's declaration order; only
            // ordinal 1 depends on withPatronymic, and ordinals above 6 throw
            // IllegalBranchException.
            return when (status.ordinal) {
                0, 5, 6 -> NameCheckError.NO_ERROR
                1 -> if (withPatronymic) NameCheckError.FATHERS_NAME_IS_MISSING else NameCheckError.NEED_FIRST_AND_SECOND_NAME
                2 -> NameCheckError.TOO_SHORT
                3 -> NameCheckError.TOO_LONG
                4 -> NameCheckError.INCORRECT_SYMBOLS
                else -> throw IllegalBranchException()
            }
        }

        // The phone string goes through PhoneFormatter.provideAnalytics before
        // FieldValidation.haveVr, and the ordinal of that result picks the error: 0 and 2 pass, 1
        // and 3 are incorrect, 4 is empty and anything else throws.
        @JvmStatic
        fun FieldValidation.setTabBarVisible(phone: String): PhoneError {
            return when (FieldValidation.haveVr(PhoneFormatter.provideAnalytics(phone)).ordinal) {
                0 -> PhoneError.NO_ERROR
                1, 3 -> PhoneError.INCORRECT_PHONE
                2 -> PhoneError.NO_ERROR
                4 -> PhoneError.EMPTY_PHONE
                else -> throw IllegalBranchException()
            }
        }

        /** Writes the field header with a size placeholder and returns where the content starts. */
        @JvmStatic
        fun beginSizeHeader(dest: Parcel, tag: Int): Int {
            // Setting all high 16 bits in place of an inline size means the size is carried in the
            // int that follows; the tag must fit in the low 16 bits or it would merge with them.
            dest.writeInt(tag or -0x10000)
            // Placeholder at startPos - 4 that finishSizeHeader overwrites.
            dest.writeInt(0)
            return dest.dataPosition()
        }

        /** Fills in the size placeholder written by [beginSizeHeader]. */
        @JvmStatic
        fun finishSizeHeader(dest: Parcel, startPos: Int) {
            val endPos = dest.dataPosition()
            val size = endPos - startPos
            // The placeholder is the 4-byte int right before the content start, so stepping back 4
            // lands on it. Example: header at 100, placeholder at 104, content from 108 to 136
            // writes 28 at 104, then the position returns to 136 so writing continues after the
            // content.
            dest.setDataPosition(startPos - 4)
            dest.writeInt(size)
            dest.setDataPosition(endPos)
        }

        @JvmStatic
        fun writeTagAndSize(dest: Parcel, tag: Int, sizeBytes: Int) {
            // Tags must stay below 65536 and sizes below 0xFFFF, since a size of 0xFFFF would
            // equal the high bits beginSizeHeader writes; the callers shown pass 0, 4 or 8.
            dest.writeInt(tag or (sizeBytes shl 16))
        }
    }
}
