/*
 * Maps one argument to a result through a kind-selected branch, mixing handlers that do nothing
 * with small conversions from lists, responses, iterables and errors. No branch keeps state
 * between calls. Each branch casts its argument first, so an argument of the wrong type throws
 * ClassCastException even where the branch only returns Unit.
 */
package app.ui.screens

import androidx.compose.ui.text.TextRange
import app.basket4.BasketAction
import app.errors.ParsedError
import events.ListEvent
import logging.Logger2
import api.ApiResponse
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import sequences.ItemSequence
import app.titlebar.ProgressState

/**
 * Набор простых однострочных лямбд (преобразования и пустые обработчики);
 * ветка выбирается по [kind].
 */
class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 1 and 6, and any kind not listed, only check the argument's type and return
            // Unit.
            0 -> {
                p1 as Boolean
                return Unit
            }
            1 -> {
                p1 as ListEvent.Item
                return Unit
            }
            2 -> {
                return p1 as Long
            }
            3 -> {
                val counter: R.j_2 = p1 as R.z0_2
                // A null from counter.a() ends the call with null. Otherwise a1.h gets 0 and last
                // minus the low 32 bits of f; for example, last 10 and f 3 give 7.
                val last = counter.a() ?: return null
                val selection = counter.f
                return a1.h(0, last.toInt() - (selection and 0xffffffffL).toInt())
            }
            4 -> {
                val it = p1 as ApiResponse
                return it.data as AuthIssueResponse
            }
            5 -> {
                p1 as Throwable
                // Any throwable is dropped and mapped to null.
                return null
            }
            6 -> {
                p1 as Int
                return Unit
            }
            7 -> {
                val index = p1 as List<Any?>
                // The list must hold two non-null Ints at indices 0 and 1, so [2, 5] gives
                // TextRange(2, 5). A null element throws NullPointerException, and a shorter list
                // throws IndexOutOfBoundsException.
                val subList: Int = (index[0] as Int?)!!
                val subList2: Int = (index[1] as Int?)!!
                return TextRange(subList, subList2)
            }
            8 -> {
                val captured = p1 as ItemSequence
                return captured.iterator()
            }
            9 -> {
                val it = p1 as Throwable
                // Logging comes before the cast, so a throwable that is not a ParsedError is still
                // logged and then throws ClassCastException.
                Logger2.e(it)
                val p = it as ParsedError
                return BasketAction.ShowCommonError(p)
            }
            10 -> {
                val index = p1 as List<*>
                // Any Number type works at indices 0 to 2; for example, [1, 0.5, 2L] becomes 1f,
                // 0.5f and 2f.
                return ProgressState(
                    (index[0] as Number).toFloat(),
                    (index[1] as Number).toFloat(),
                    (index[2] as Number).toFloat()
                )
            }
            else -> {
                p1 as PointDomain
                return Unit
            }
        }
    }
}
