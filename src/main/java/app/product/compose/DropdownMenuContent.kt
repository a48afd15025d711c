package app.product.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.functions.TriFunction
import app.menu.DismissingAction
import app.theme.colors.MenuKt

/**
 * This builds the dropdown items. The second item is emitted only when `showSecondItem` is true,
 * and both items are given `expandedState`.
 */
class DropdownMenuContent(
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val onFirstClick: Function0<Unit>,
    @JvmField val onSecondClick: Function0<Unit>,
    @JvmField val showSecondItem: Boolean
) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        val changed = third as Int
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            val firstClick = onFirstClick
            val firstChanged: Boolean = composer.changed(firstClick)
            var firstAction = composer.rememberedValue()
            val state = expandedState
            val empty = Composer.Empty
            // The stored callback is rebuilt when `onFirstClick` reports a change or the slot is
            // Empty. Otherwise a click could still call an outdated lambda.
            if (firstChanged || firstAction === empty) {
                firstAction = DismissingAction(firstClick, 5, state)
                composer.updateRememberedValue(firstAction)
            }
            MenuKt.DropdownMenuItem(
                MenuTexts.firstItemText, firstAction as Function0<*>,
                null, null, false, null, null, composer, 6, 508
            )
            // Each branch opens a group with a distinct key, and `endReplaceGroup()` after the if/else closes
            // whichever one was opened.
            if (showSecondItem) {
                composer.startReplaceGroup(-1711954409)
                val secondClick = onSecondClick
                val secondChanged: Boolean = composer.changed(secondClick)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = MenuItemAction(secondClick, 0, state)
                    composer.updateRememberedValue(secondAction)
                }
                MenuKt.DropdownMenuItem(
                    MenuTexts.secondItemText, secondAction as Function0<*>,
                    null, null, false, null, null, composer, 6, 508
                )
            } else {
                composer.startReplaceGroup(-1715428145)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
