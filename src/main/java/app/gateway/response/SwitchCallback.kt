/*
 * Runs one of three actions by kind: 0 reports true to a BooleanCallback, 1 calls F_2.e with the
 * input and the target string, and other kinds return whether c_2's l lacks the input's h_3 key.
 */
package app.gateway.response

import S0.F_2
import S0.I_2
import androidx.navigation.c_2
import androidx.navigation.g_2

class SwitchCallback(
    private val target: Any,
    private val kind: Int,
): Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as BooleanCallback).invoke(true)
            }

            1 -> {
                F_2.e(p1 as I_2, target as String)
            }

            else -> {
                return (target as c_2).l.containsKey((p1 as g_2).h_3).not()
            }
        }
        return Unit
    }
}
