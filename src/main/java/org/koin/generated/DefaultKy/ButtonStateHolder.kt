package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the Sber ID buttons must hide: every button collects [stateFlow] and hides on true. */
object ButtonStateHolder {
    val stateFlow = MutableStateFlow(false)
}
