/*
 * Draws a clickable overflow icon and the dropdown menu it controls, both driven by the
 * expandedState passed in. The icon's click action is a StateAction and the menu's dismiss action
 * is a StateSetter, each built around expandedState and cached through the composer so later
 * passes reuse the same instance. The menu reads expandedState.value on each run, and its items
 * come from DropdownMenuContent, which receives the state, both click callbacks and the enabled
 * flag.
 */
package app.product.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions2.StateAction
import compose.internal.ComposableLambdas
import app.functions.TriFunction
import app.graphics.GraphicsShapes
import app.resources.PainterResources
import app.shapes.RoundedShapes
import app.ui.sizing.DefaultCache
import app.ui.sizing.StateCache
import app.state.StateSetter
import app.theme.colors.IconComposable
import app.theme.colors.MenuKt

class CollapsingToolbarContent(
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val onSettingsClick: Function0<Unit>,
    @JvmField val onCheckAllClick: Function0<Unit>,
    @JvmField val enabled: Boolean
) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        val changed = third as Int
        // p receives bit 0 of changed and whether changed masked by 0x11 differs from 16; for
        // example, changed = 16 gives 0 and false, while changed = 17 gives 1 and true.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            val paddedModifier = compose.padding(Modifier, 12f, 0f, 0f, 0f, 14)
            composer.consume(StateCache.LocalPresets)
            val clippedModifier = com.google.android.gms.internal.measurement.j0_2.j(
                paddedModifier, RoundedShapes.rounded(4f)
            )
            var openMenu = composer.x()
            val state = expandedState
            val empty = Composer.Empty
            // The action is built only on a pass where x() yields Composer.Empty, then handed to
            // q; on other passes the value x() returns is used as the click action.
            if (openMenu === empty) {
                openMenu = StateAction(state, 2)
                composer.q(openMenu)
            }
            val iconModifier = compose.clickable(15, clippedModifier, null, openMenu as Function0<*>)
            val icon = PainterResources.painterResource(2131231193, 6, composer)
            val colorsLocal = DefaultCache.LocalColors
            IconComposable.Icon(
                icon, "Ещё", iconModifier,
                composer.consume(colorsLocal).primary(), composer,
                48, 0
            )
            val menuModifier = compose.background(
                Modifier,
                composer.consume(colorsLocal).menuBackground(), GraphicsShapes.RectangleShape
            )
            // This is read on every run of the body, so a new value in expandedState reaches the
            // expanded argument of the next DropdownMenu call.
            val expanded: Boolean = state.value
            var dismissMenu = composer.x()
            if (dismissMenu === empty) {
                dismissMenu = StateSetter(state, 2)
                composer.q(dismissMenu)
            }
            MenuKt.DropdownMenu(
                expanded, dismissMenu as Function0<*>, menuModifier, 0L, null, null, null, 0L, 0f, 0f,
                ComposableLambdas.remember(
                    -37109165,
                    DropdownMenuContent(state, onSettingsClick, onCheckAllClick, enabled),
                    composer
                ),
                composer, 48, 2040
            )
        } else {
            composer.E()
        }
        return Unit
    }
}
