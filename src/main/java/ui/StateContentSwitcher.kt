package ui

import app.lambdas.PaddingValues2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda as AnimationSpec
import ru.galtano.mobile.ui.base.UiState

// Shows the content slot that matches the current UI state, or the fallback content.
class StateContentSwitcher(
    private val state: StateProvider,
    private val loadingContent: Function3<PaddingValues2, Composer, Int, Unit>?,
    private val errorContent: Function3<PaddingValues2, Composer, Int, Unit>?,
    private val successContent: Function4<PaddingValues2, Throwable, Composer, Int, Unit>?,
    private val fallbackContent: AnimationSpec
) : Function3<PaddingValues2, Composer, Int, Unit> {

    override fun invoke(
        padding: PaddingValues2,
        composer: Composer,
        changed: Int
    ) {
        // A slot is used only when its state matches and the slot is non-null: Content uses
        // loadingContent, Empty uses errorContent, Error uses successContent. Otherwise
        // fallbackContent renders.
        when {
            state.getState() is UiState.Content && loadingContent != null -> {
                // The mask keeps only bits 1–3 of the change flags, so 0x3F becomes 0xE.
                loadingContent.invoke(padding, composer, changed and 0xE)
            }

            state.getState() is UiState.Empty && errorContent != null -> {
                errorContent.invoke(padding, composer, changed and 0xE)
            }

            // The cast relies on getState still returning Error when read again.
            state.getState() is UiState.Error && successContent != null -> {
                successContent.invoke(
                    padding,
                    (state.getState() as UiState.Error).error,
                    composer,
                    changed and 0xE
                )
            }

            else -> {
                fallbackContent.invoke(padding, composer, changed and 0xE)
            }
        }
    }
}
