/*
 * Runs refreshElkWidgetsUseCase on the NativeDialogLauncher instance on each invoke and holds no
 * state.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher

internal object UpdateWidgetsAction : () -> Unit {
    override fun invoke() {
        NativeDialogLauncher.getInstance().refreshElkWidgetsUseCase.invoke()
    }
}
