/*
 * Keeps the certificate form state in a MutableStateFlow that starts from
 * ApplyCertificateState.EMPTY. Each ScreenState event changes one field through update, which
 * retries the copy if another writer got there first. Loading and Idle only switch isLoading on
 * and off.
 */
package app.ui.screens2

import app.certificate.state.ApplyCertificateState
import app.certificate.state.ScreenState
import ui.EventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EventReducer: EventSink<ApplyCertificateState, ScreenState> {
    val state = MutableStateFlow(ApplyCertificateState.EMPTY)

    override fun handle(event: ScreenState) {
        when (event) {
            is ScreenState.Loading -> {

                state.update { it.copy(isLoading = true) }
            }

            is ScreenState.Content -> {
                state.update {
                    it.copy(certificateNumber = event.data)
                }
            }

            is ScreenState.Failed -> {
                state.update {
                    it.copy(pinCode = event.error)
                }
            }

            is ScreenState.Idle -> {
                state.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

}
