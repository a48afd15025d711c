/*
 * Builds a composable block of two icon-free rows, each wired to its own click callback. Calling
 * ContentLambda(first, second) returns the block without composing it.
 */
package app.ui.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppStrings
import app.ui.compose5.TextRowItem

/**
 * Контент из двух строк, каждая со своим действием по нажатию.
 */
object ContentLambda {
    operator fun invoke(
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
    ): @Composable () -> Unit = {
        Column {
            // Both labels are read from LocalAppStrings when the returned block is composed, not
            // when invoke runs. The rows keep the defaults: no badge and a chevron.
            TextRowItem(
                text = LocalAppStrings.current.firstActionRow,
                icon = null,
                onClick = onFirstClick,
            )
            TextRowItem(
                text = LocalAppStrings.current.secondActionRow,
                icon = null,
                onClick = onSecondClick,
            )
        }
    }
}
