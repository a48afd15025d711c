/*
 * Emits the dropdown's menu items: the first always, and the second only when showSecondItem is
 * true. Each item's click action wraps its callback together with expandedState. An action is
 * rebuilt when L returns true for its callback or when x() returns Composer.Empty.
 */
package app.product.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.functions.TriFunction
import app.menu.DismissingAction
import app.theme.colors.MenuKt

class DropdownMenuContent(
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val onFirstClick: Function0<Unit>,
    @JvmField val onSecondClick: Function0<Unit>,
    @JvmField val showSecondItem: Boolean
) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        val changed = third as Int
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            val firstClick = onFirstClick
            // L is checked for the callback before x() is read, so a new onFirstClick also causes
            // a fresh DismissingAction, not only the first pass.
            val firstChanged: Boolean = composer.L(firstClick)
            var firstAction = composer.x()
            val state = expandedState
            val empty = Composer.Empty
            if (firstChanged || firstAction === empty) {
                firstAction = DismissingAction(firstClick, 5, state)
                composer.q(firstAction)
            }
            MenuKt.DropdownMenuItem(
                MenuTexts.firstItemText, firstAction as Function0<*>,
                null, null, false, null, null, composer, 6, 508
            )
            // Each branch calls M with its own key, and both fall through to the single G below,
            // so M and G stay paired whichever branch runs.
            if (showSecondItem) {
                composer.M(-1711954409)
                val secondClick = onSecondClick
                val secondChanged: Boolean = composer.L(secondClick)
                var secondAction = composer.x()
                // Same rebuild rule as the first item, with MenuItemAction instead of
                // DismissingAction.
                if (secondChanged || secondAction === empty) {
                    secondAction = MenuItemAction(secondClick, 0, state)
                    composer.q(secondAction)
                }
                MenuKt.DropdownMenuItem(
                    MenuTexts.secondItemText, secondAction as Function0<*>,
                    null, null, false, null, null, composer, 6, 508
                )
            } else {
                composer.M(-1715428145)
            }
            composer.G()
        } else {
            composer.E()
        }
        return Unit
    }
}
