/*
 * Gathers several single-method callbacks in one class. apply switches on kind, which is fixed at
 * construction, either to replace an error with a fixed fallback value or to read rows from a
 * SQLite database. The companion holds stateless string, hash and layout helpers.
 */
package app.productcard

import android.database.sqlite.SQLiteDatabase

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import domain.PersonalDomain
import app.results.FallbackResult

import com.google.android.gms.internal.measurement.j0_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.concurrent.ExecutorsRegistrar

import io.reactivex.functions.Function

class MultiFunctionHandler(val kind: Int) : Function<Any, Any>,
    O6.j_2,
    Y6.n_2.a_2<Any, Any>,
    TextInputLayout.f_2,
    r9.d_2<Any>,
    q2.n_2.a_2<Any> {
    override fun apply(e: Any): Any = when (kind) {
        // Kind 0 drops the Throwable and returns PersonalDomain.EMPTY; kinds other than 0 and 3
        // return FallbackResult the same way.
        0 -> {
            e as Throwable
            PersonalDomain.EMPTY
        }
        // Selects each transport context that has at least one event, listed once through
        // distinct, and hands the cursor on together with L1.m_2(3).
        3 -> Y6.n_2.n(
            (e as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf()
            ),
            L1.m_2(3)
        ) as List<*>
        else -> {
            e as Throwable
            FallbackResult
        }
    }

    override fun g(u_: r9.u_2): Any {
        ExecutorsRegistrar.a
        return s9.r_2.INSTANCE
    }

    override fun invoke(it: Any) {
        (it as n2.w_2.c_2).A()
    }

    override fun a(it: Exception) { }

    companion object {
        /**
         * Example: value 0.0f has hash 0, so seed 5 and multiplier 31 give 155; large results wrap
         * around on Int overflow.
         */
        @JvmStatic
        fun hashCombine(seed: Int, multiplier: Int, value: Float): Int = (value.hashCode() + seed) * multiplier

        @JvmStatic
        fun concat(first: String, second: String): String = first + second

        /**
         * Appends to the caller's builder, so that builder changes too; a builder holding "w="
         * with 1.5f and 'f' returns "w=1.5f".
         */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun singletonMap(key: String, value: String): Map<String, String> = mapOf(Pair(key, value))

        @JvmStatic
        fun appendColor(color: Long, text: String, builder: StringBuilder) {
            builder.append(s0.v_2.i(color) as Any)
            builder.append(text)
        }

        @JvmStatic
        fun spacerThenEndGroup(modifier: Modifier.Companion, height: Float, composer: Composer, flag: Boolean) {
            j0_2.d(composer, modifier.height(Dp(height)))
            composer.W(flag)
        }
    }
}
