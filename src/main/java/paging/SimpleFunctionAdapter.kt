/*
 * One class implements several single-method interfaces, and each override does its own small job.
 * They cover mapping a throwable to a paging result, negating a Boolean, and running an action and
 * a callback. The k field is read only by apply.
 */
package paging

import androidx.compose.runtime.Composer
import app.errors.ParsedError
import app.results.EmptyResult
import io.appmetrica.analytics.impl.B0_2
import io.appmetrica.analytics.impl.Vd_2
import io.appmetrica.analytics.impl.Xk_2
import io.appmetrica.analytics.impl.ee_2
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import paging2.PagingResult
import q2.n_2

class SimpleFunctionAdapter(

    val k: Int
) : Function<Any, Any>, Action, Predicate<Any>, ee_2, n_2.a_2<Any> {

    /**
     * Both arguments are ignored and k is fixed at 8, so apply returns EmptyResult(null).
     */
    constructor(eventTime: v2.b.a_2, name: String) : this(
        k = 8
    )

    override fun a(b0: B0_2): Xk_2 = Vd_2.a(b0)

    override fun apply(p0: Any): Any {
        val error = p0 as Throwable
        // Only k equal to 0 yields PagingResult.Error, and the input must then be a ParsedError or
        // the cast throws ClassCastException.
        return when(k) {
            0 -> PagingResult.Error(error as ParsedError)
            else -> EmptyResult(null)
        }
    }

    companion object {
        @JvmStatic
        fun fromMessage(message: String): Jd.h {
            I0.a_2.d(message)
            return Jd.h()
        }

        @JvmStatic
        fun writeFlags(k: Composer, z: Boolean, z1: Boolean, z2: Boolean) {
            k.W(z)
            k.W(z1)
            k.W(z2)
        }

    }


    /**
     * The input must be a Boolean; the result is its negation.
     */
    override fun test(t: Any): Boolean = !(t as Boolean)

    override fun run() {
        B7.d_2.o("Impression store write success")
    }

    override fun invoke(obj: Any) {
        (obj as v2.b).javaClass
    }
}
