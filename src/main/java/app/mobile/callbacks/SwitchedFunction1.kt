package app.mobile.callbacks

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Each instance runs one branch picked by switch. target holds the captured value and p1 the call
 * argument, each cast to the type that branch expects, so a wrong type throws ClassCastException.
 * A switch value with no branch of its own falls to the last branch. (11 now stands in
 * PromoDetailLoadCoroutine.getPromo; the other switches had no caller and were dropped, 19 with
 * DispatchingLambda's kind 11 that built it).
 */
public class SwitchedFunction1(public val target: Any?, public val switch: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (switch) {
            else -> {
                (target as SoftwareKeyboardController?)?.hide()
                Unit
            }
        }
    }
}
