/*
 * Adapts a fragment's bottom sheet contents to a plain two-argument function of composer and
 * changed flags. Also builds two small composable lambdas: one lays given content out in a column,
 * and one is a dialog confirm button that sets a boolean state to false.
 */
package app.profile.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.dialog.dialogConfirmLabel
import app.ui.button.DialogTextButton
import ru.galtano.mobile.ui.featureScreens.constructor.advertisment.AdvertisementBottomSheetFragment

class BottomSheetLambda(private val receiver: AdvertisementBottomSheetFragment) : Function2<@ParameterName(name = "it") Composer, @ParameterName(
    name = "changed"
) Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is not passed on. Flags computed from the constant 1 are passed instead,
        // so the contents get the same flags on every call.
        receiver.BottomSheetContents(p1, updateChangedFlags(1))
    }
}

/**
 * Lays the given content out in a column.
 */
fun menuBlockColumn(content: @Composable ColumnScope.() -> Unit): @Composable () -> Unit = {
    Column { content() }
}

/**
 * Button that resets the given state when clicked.
 */
fun dialogConfirmButton(state: MutableState<Boolean>): @Composable () -> Unit = {
    DialogTextButton(onClick = { state.value = false }, content = dialogConfirmLabel)
}
