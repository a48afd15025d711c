package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

/**
 * Arity:0 - Passes the section state and the model, updated with the current flag value, to the confirm callback
 */
class ConfigCheckAction(
    private val onConfirm: ((ListSectionState, Click?) -> Unit)?,
    private val configHandler: ListSectionState,
    private val configModel: Click?,
    private val flagState: State<*>
) : () -> Unit {
    /**
     * Returns without doing anything when onConfirm is null.
     */
    override fun invoke() {
        if (onConfirm != null) {
            // A null model is passed as null; otherwise a copy is made, and a non-Boolean flag
            // throws.
            onConfirm(
                configHandler,
                configModel?.copy(
                    isAdaptive = flagState.value as Boolean
                )
            )
        }
    }
}
