/*
 * Writes the chosen UIColorMode into uiSystemColorMode of the primary color manager, replacing the
 * previous value.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher
import sid.sdk.ui.models.root.UIColorMode

internal class SetUiModeAction(
    private val uiColorMode: UIColorMode,
) : () -> Unit {
    override fun invoke() {
        NativeDialogLauncher.primaryColorManager.uiSystemColorMode.value = uiColorMode
    }
}
