/*
 * Packs several callbacks into one Function1 chosen by kind, with its inputs held as untyped
 * fields that are cast back on each call.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.delivery2.AddressFormCallbacks
import courier.ui.CourierUiState

class WrappedCallback(
    private val owner: Any?,
    private val argument: Any?,
    private val holder: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 sets the holder state to true before it passes the address to
            // onAddressSelected, then returns Unit. Any other kind takes the else branch.
            0 -> {
                val cb = owner as AddressFormCallbacks
                val address = argument as CourierUiState
                val openedState = holder as MutableState<Boolean>
                openedState.value = true
                cb.onAddressSelected(address)
            }

            else -> {
                val id = owner as i0.h
                val pair = holder as i0.l_2
                val producer = argument
                val referencesAligned = id.b_4.a(producer)
                // If id.b_4.a(producer) is true, the call throws before id.a or id.b_4 are
                // changed.
                if (referencesAligned) {
                    throw IllegalArgumentException("Key $producer was used multiple times ")
                }
                id.a.remove(producer)
                id.b_4.m(producer, pair)
                return i0.g_2(id, producer, pair)
            }
        }
        return Unit
    }
}
