/*
 * Supplies fixed or lightly mapped values to several callback interfaces, with kind choosing how
 * apply behaves. Kind 0 always fails a check, kind 2 turns an error into empty reviews, kind 6
 * filters messages by their kind, and kind 9 answers true for any input. The companion holds small
 * string and size helpers.
 */
package app.dispatch

import android.content.Context

import androidx.datastore.preferences.protobuf.k_2

import app.checkout.state.CheckResult
import app.errors.ParsedError
import app.range.ProductReviews

import com.google.firebase.FirebaseCommonRegistrar

import io.reactivex.Maybe
import io.reactivex.functions.Function

import java.util.ArrayList

import timber.log.Timber

class MappingFunction(val kind: Int) :
    Function<Any, Any>,
    i8.h<com.google.firebase.remoteconfig.internal.c_2.a_2, Any?>,
    I2.r_2,
    Ba.g_2.a_2<Context>,
    q2.n_2.a_2<v2.b>,
    O6.g_2<Any, Any> {

    /**
     * Sets kind 12, which apply routes to its final branch.
     */
    constructor(ignored: v2.b.a_2, unused: Int) : this(12)

    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                return CheckResult.Failed(0)
            }
            2 -> {
                val e = o as Throwable
                // Logging the error and returning EMPTY lets the stream carry on with no reviews
                // instead of ending in an error.
                Timber.e(e)
                return ProductReviews.EMPTY
            }
            6 -> {
                val b1 = o as Ma.b
                val ordinal = b1.z().D().ordinal
                val a1: Maybe<*>
                // Only the first four message kinds can be displayed.
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    B7.d_2.o("Filtering non-displayable message")
                    // Any other message kind yields od.d_2.a in place of a Maybe holding the
                    // message.
                    a1 = od.d_2.a
                } else {
                    a1 = Maybe.c(b1)
                }
                return a1
            }
            9 -> {
                return true
            }
            else -> {
                val b1 = o as Aa.i_2
                return b1.o()
            }
        }
    }

    override fun c(response: com.google.firebase.remoteconfig.internal.c_2.a_2): i8.i_2<Any?> {
        return i8.l_2.e(null)
    }

    override fun f(): Array<I2.n_2> {
    return arrayOf(
        O2.b(),
    )
    }

    override fun invoke(listener: v2.b) {
        // This event needs no handling.
    }

    override fun a(context: Context): String {
        val manager = context.packageManager
        val packageName = context.packageName
        val installer = manager.getInstallerPackageName(packageName)
        // Returns an empty string when the package manager reports no installer for this package.
        return if (installer != null)
            FirebaseCommonRegistrar.a(installer)
        else ""
    }

    companion object {
    fun sumWithTagSize(i: Int, i1: Int, i2: Int, i3: Int): Int {
        return k_2.l(i) + i1 + i2 + i3
    }

    fun getFromEnd(
        list: ArrayList<Any?>,
        i: Int,
    ): Any? {
        // Counts from the end: i = 1 gives the last element, while i = 0 or an i larger than the
        // size throws IndexOutOfBoundsException.
        return list[list.size - i]
    }

    fun appendLong(
        l: Long,
        s: String,
    ): String {
        val sb = StringBuilder(s)
        sb.append(l)
        return sb.toString()
    }

    fun concatObject(
        s: String,
        c: ParsedError,
        s1: String,
    ): String {
        val sb = StringBuilder(s)
        sb.append(c)
        sb.append(s1)
        return sb.toString()
    }

    fun appendIntAndChar(
        builder: StringBuilder,
        i: Int,
        c: Char,
    ): String {
        // Appends into the caller's builder, which keeps the added text. For example, a builder
        // holding ab with 5 and x becomes ab5x, and that string is returned.
        builder.append(i)
        builder.append(c)
        val result = builder.toString()
        return result
    }
}
}
