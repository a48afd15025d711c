/*
 * Provides stateless helpers and a small value supplier. The companion object maps phone, name and
 * email errors to strings read from LocalAppStrings, filters field states, inverts a column-major
 * 4x4 float matrix, packs two non-negative Ints into one Long and clamps them, and copies Any?
 * arrays while inserting or removing elements. The composable mappers read composition locals, so
 * they can only run inside a composition. An instance carries only kind, which getValue uses to
 * choose which accessor to read.
 */
package app.evrovex

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.ui.sizing.LocalAppStrings
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.J5_2
import com.google.android.gms.internal.measurement.K5_2
import navigation.FieldState
import parcel2.MetricSource
import preconditions.throwIllegalArgumentException
import provider.Supplier

/**
 * kind is fixed at construction and is the only per-instance state; every other member lives in
 * the companion object.
 */
class ComposeUtils(val kind: Int) : Supplier, MetricSource  {
    companion object {
        // Keys whose state is present, neither active nor valid, and accepted by the predicate.
        fun filterKeys(
            fieldsStates: Map<String, FieldState?>,
            predicate: (key: String) -> Boolean
        ): List<String> {

            // filterValues runs first, so the predicate sees only keys whose state is non-null,
            // inactive and invalid; for {a: invalid inactive, b: null, c: active} only "a" reaches
            // the predicate.
            return fieldsStates.filterValues { it != null && !it.isActive && !it.isValid }.keys.filter { name -> predicate(name) }
        }


        /**
         * The when has no else branch, so a new PhoneError constant fails compilation until it is
         * mapped here; COMMAS yields an empty string.
         */
        @Composable
        fun resolveMessageLabel(error: PhoneError): String = when (error) {
            PhoneError.COMMAS -> { "" }
            PhoneError.LETTERS -> { LocalAppStrings.current.phoneLettersError }
            PhoneError.SHORT -> { LocalAppStrings.current.phoneShortError }
        }

        /**
         * Returns false and leaves out untouched when either array has fewer than 16 elements or
         * the determinant is exactly zero; otherwise fills out[0..15] with the inverse and returns
         * true. The determinant comes from six 2x2 minors of the top two rows (a0..a5) and six of
         * the bottom two (b0..b5), which are reused for every cofactor. For the identity matrix,
         * a0 = 1, b5 = 1, and every other product term is zero, so det = 1 and out becomes the
         * identity again.
         */
        fun invertMatrix4x4(fr: FloatArray, out: FloatArray): Boolean {
            if (fr.size < 16 || out.size < 16) {
                return false;
            }
            val m0 = get(fr, 0, 0);
            val m1 = get(fr, 0, 1);
            val m2 = get(fr, 0, 2);
            val m3 = get(fr, 0, 3);
            val m4 = get(fr, 1, 0);
            val m5 = get(fr, 1, 1);
            val m6 = get(fr, 1, 2);
            val m7 = get(fr, 1, 3);
            val m8 = get(fr, 2, 0);
            val m9 = get(fr, 2, 1);
            val m10 = get(fr, 2, 2);
            val m11 = get(fr, 2, 3);
            val m12 = get(fr, 3, 0);
            val m13 = get(fr, 3, 1);
            val m14 = get(fr, 3, 2);
            val m15 = get(fr, 3, 3);
            val a0: Float = m0 * m5 - m1 * m4;
            val a1: Float = m0 * m6 - m2 * m4;
            val a2: Float = m0 * m7 - m3 * m4;
            val a3: Float = m1 * m6 - m2 * m5;
            val a4: Float = m1 * m7 - m3 * m5;
            val a5: Float = m2 * m7 - m3 * m6;
            val b0: Float = m8 * m13 - m9 * m12;
            val b1: Float = m8 * m14 - m10 * m12;
            val b2: Float = m8 * m15 - m11 * m12;
            val b3: Float = m9 * m14 - m10 * m13;
            val b4: Float = m9 * m15 - m11 * m13;
            val b5: Float = m10 * m15 - m11 * m14;
            val det: Float = a0 * b5 - a1 * b4 + a2 * b3 + a3 * b2 - a4 * b1 + a5 * b0;
            // Only an exact zero is rejected, so a nearly singular matrix still gets inverted,
            // with very large values.
            if (det != 0f) {
                val invDet = 1.0f / det;
                out[0] = (m5 * b5 - m6 * b4 + m7 * b3) * invDet;
                out[1] = (-m1 * b5 + m2 * b4 - m3 * b3) * invDet;
                out[2] = (m13 * a5 - m14 * a4 + m15 * a3) * invDet;
                out[3] = (-m9 * a5 + m10 * a4 - m11 * a3) * invDet;
                out[4] = (-m4 * b5 + m6 * b2 - m7 * b1) * invDet;
                out[5] = (m0 * b5 - m2 * b2 + m3 * b1) * invDet;
                out[6] = (-m12 * a5 + m14 * a2 - m15 * a1) * invDet;
                out[7] = (m8 * a5 - m10 * a2 + m11 * a1) * invDet;
                out[8] = (m4 * b4 - m5 * b2 + m7 * b0) * invDet;
                out[9] = (-m0 * b4 + m1 * b2 - m3 * b0) * invDet;
                out[10] = (m12 * a4 - m13 * a2 + m15 * a0) * invDet;
                out[11] = (-m8 * a4 + m9 * a2 - m11 * a0) * invDet;
                out[12] = (-m4 * b3 + m5 * b1 - m6 * b0) * invDet;
                out[13] = (m0 * b3 - m1 * b1 + m2 * b0) * invDet;
                out[14] = (-m12 * a3 + m13 * a1 - m14 * a0) * invDet;
                out[15] = (m8 * a3 - m9 * a1 + m10 * a0) * invDet;
            }

            return det != 0f;
        }

        /**
         * Reads column-major storage: col 2, row 1 gives index 2 * 4 + 1 = 9.
         */
        private fun get( fr: FloatArray, col: Int, row: Int): Float {
            return fr.get(col * 4 + row);
        }

        @Composable
        fun resolveStatusLabel(error: NameCheckError): String = when (error) {
            NameCheckError.CONTROL_CHAR -> { LocalAppStrings.current.nameControlCharError }
            NameCheckError.DOUBLE_WORD_TEL -> { LocalAppStrings.current.nameDoubleWordError }
            NameCheckError.EMPTY_DELIVERY -> { LocalAppStrings.current.nameEmptyDeliveryError }
            NameCheckError.NO_LAST_NAME -> { LocalAppStrings.current.nameNoLastNameError }
            NameCheckError.ONLY_SPACES -> { LocalAppStrings.current.nameOnlySpacesError }
            else -> { "" }
        }

        @Composable
        fun resolveLabel(error: EmailError): String = when (error) {
            EmailError.BAD_FORMAT -> { LocalAppStrings.current.emailBadFormatError }
            EmailError.INVALID_CHARACTERS -> { ""}
        }

        @Composable
        fun getString(id: Int): String {
            return LocalResources.current.getString(id)
        }

        fun checkArgument(errorMessage: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkNotNull(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        /**
         * Shifts right and keeps the low five bits, so the result is always in 0..31; for
         * packedValue 0x3E0 and offsetBits 5 the result is 31.
         */
        fun extractBitField(packedValue: Int, offsetBits: Int): Int {
            return (packedValue shr offsetBits) and 0x1f
        }

        // Packs start into the high 32 bits and end into the low 32 bits.
        fun packRange(start: Int, end: Int): Long {
            if (start < 0 || end < 0) {
                throwIllegalArgumentException("start and end cannot be negative. [start: $start, end: $end]")
            }
            // Masking end keeps it out of the high 32 bits; start 3 and end 7 give
            // 0x0000_0003_0000_0007.
            return ((start.toLong() shl Int.SIZE_BITS) or (end.toLong() and 0xFFFF_FFFFL))
        }

        // Clamps both ends of a packed range into [0, coerceIn]; returns the same value if nothing changed.
        fun coerceRangeIn(coerceIn: Int, range: Long): Long {
            // This local extension is resolved here instead of the standard coerceIn; with max
            // below min it returns max.
            fun Int.coerceIn(min: Int, max: Int): Int {
                var coerced = this
                if (coerced < min) {
                    coerced = min
                }
                if (coerced > max) {
                    coerced = max
                }
                return coerced
            }
            val start = range.start.coerceIn(0, coerceIn)
            val end = range.end.coerceIn(0, coerceIn)
            // For coerceIn 5 and a range of (2, 9), end drops to 5 and a new packRange(2, 5) is
            // built; a range already inside the bounds is returned as is.
            return if (start == range.start && end == range.end) {
                range
            } else {
                packRange(start, end)
            }
        }

        /**
         * The mask keeps only the low 32 bits, which packRange filled with end.
         */
        val Long.end: Int
            get() = (this and 0xFFFF_FFFFL).toInt()

        /**
         * The shift moves the high 32 bits, which hold start, down into Int range.
         */
        val Long.start: Int
            get() = (this shr 32).toInt()

        // Returns a copy of the array with two new elements inserted at startIndex.
        fun arraySetPairAt(
            array: Array<Any?>,
            startIndex: Int,
            s: Any?,
            s1: Any?
        ): Array<Any?> {
            // Holds the new array length, two more than the input.
            val lastIndex  = array.size + 2
            val results = arrayOfNulls<Any?>(lastIndex)

            // Copies elements before startIndex unchanged, then shifts the rest right by two; [a,
            // b, c] with startIndex 1 becomes [a, s, s1, b, c]. startIndex must lie in
            // 0..array.size.
            array.copyInto(results, endIndex = startIndex)
            array.copyInto(results, startIndex + 0x2, startIndex, array.size)

            results[startIndex] = s
            results[startIndex + 1] = s1

            return results
        }

        /**
         * Returns a new array one shorter without the element at indexToRemove; [a, b, c] with
         * index 1 gives [a, c]. The index must be a valid position.
         */
        fun removeAt(
            indexToRemove: Int,
            array: Array<Any?>
        ): Array<Any?> {
            val results = arrayOfNulls<Any?>(array.size - 1)

            array.copyInto(results, endIndex = indexToRemove)
            array.copyInto(results, indexToRemove, indexToRemove + 1, array.size)

            return results
        }

        /**
         * Drops the elements at indexToRemove and indexToRemove + 1; [a, b, c, d] with index 1
         * gives [a, d]. Both positions must exist.
         */
        fun removePairAt(
            indexToRemove: Int,
            array: Array<Any?>
        ): Array<Any?> {
            val results = arrayOfNulls<Any?>(array.size - 0x2)

            array.copyInto(results, endIndex = indexToRemove)
            array.copyInto(results, indexToRemove, indexToRemove + 0x2, array.size)

            return results
        }
    }

    // Reads the measurement flag selected by kind.
    override fun getValue(): Any? {
        // Each call reads the current value again; 13 converts its result with toInt, and every
        // kind other than 11, 12 and 13 reads from K5_2.
        return when (kind) {
            11 -> J5_2.b.get().a()
            12 -> B4_2.b.get().J()
            13 -> B4_2.b.get().e().toInt()
            else ->  K5_2.b.get().d()
        }
    }


}
