package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.lambdas.BottomSheetScope

internal class BottomSheetLambda(private val host: NativeDialogFragment) :
    (BottomSheetScope, Composer, Int) -> Unit {

    override fun invoke(scope: BottomSheetScope, composer: Composer, changed: Int) {
        when (val data = host.args) {
           // With no args nothing is rendered, and the dialog is dismissed if one exists.
           null -> host.dialog?.dismiss()
            else -> ElkDataBridge.ElkDataScreen(
                data,
                host.requireActivity(),
                null,
                composer,
                64,
                4
            )
        }
    }
}
