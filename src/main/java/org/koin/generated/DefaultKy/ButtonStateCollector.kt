package org.koin.generated.DefaultKy

import sid.sdk.auth.view.SIDButton

/**
 * Collects the state flow of the button's [ButtonStateHolder]
 * with a collector bound to the button.
 */
internal suspend fun collectButtonState(button: SIDButton) {
    button.crs.stateFlow.collect(ButtonEnabledCollector(button))
}
