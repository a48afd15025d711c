/*
 * Holds several Compose bodies behind one three-argument function, chosen by kind, with two
 * captured values, first and second, that each branch casts to its own types. Kind 0 builds an
 * autofill modifier for a Modifier, kinds 1 and 2 fill a ColumnScope with menu rows, and any other
 * kind draws a promo code block inside a lazy item. Every branch takes the Composer as the second
 * argument and the change flags as the third. Each remembers its click or effect lambdas in the
 * composer's slots, so they are rebuilt only when their keys change.
 */
package app.ui.extensions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.unit.dp
import app.promo2.PromoDomain
import localization.LocalStrings
import menu.MenuComposableSingletons
import profilemenu.ProfileMenuRow
import profilesections.ProfileSection
import promo.CodeCopyBlock
import promo.detail2.PromoDetailActions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment

/**
 * A kind paired with the wrong types in first and second fails with ClassCastException when
 * invoked.
 */
class ComposableLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Function3<Any?, Any?, Any?, Any> {
    @OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val autofillTypes = first as List<AutofillType>
            val onFill = second as (String) -> Unit
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            p3 as Int
            // Opens a replace group that endReplaceGroup closes before the modifier is returned.
            // The remembered values read in between must come in the same order on every call,
            // because the composer hands them back by slot position.
            composer.startReplaceGroup(87697788)
            val autofill = composer.consume(LocalAutofill)
            var rememberedNode = composer.rememberedValue()
            // The node is made once, on the first composition, so its id stays fixed; later calls
            // reuse it even if autofillTypes or onFill change.
            if (rememberedNode === Composer.Empty) {
                rememberedNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
                composer.updateRememberedValue(rememberedNode)
            }
            val autofillNode = rememberedNode as AutofillNode
            // Registers the node in the autofill tree under its id on every call, so repeated
            // calls overwrite the same entry.
            composer.consume(LocalAutofillTree).children[autofillNode.id] = autofillNode
            val nodeChanged = composer.changedInstance(autofillNode)
            var onPositioned = composer.rememberedValue()
            if (nodeChanged || onPositioned === Composer.Empty) {
                // Keeps the node's bounding box in window coordinates current whenever layout
                // moves the element.
                onPositioned = { coordinates: LayoutCoordinates ->
                    autofillNode.boundingBox = coordinates.boundsInWindow()
                }
                composer.updateRememberedValue(onPositioned)
            }
            val positionedModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
            val focusKeysChanged = composer.changedInstance(autofill) or composer.changedInstance(autofillNode)
            var onFocusChange = composer.rememberedValue()
            if (focusKeysChanged || onFocusChange === Composer.Empty) {
                // Gaining focus requests autofill for the node and losing focus cancels it,
                // through kind 0 of DispatchLambda.
                onFocusChange = DispatchLambda(autofill, 0, autofillNode)
                composer.updateRememberedValue(onFocusChange)
            }
            val result = positionedModifier.onFocusChanged(onFocusChange as (FocusState) -> Unit)
            composer.endReplaceGroup()
            result
        }
        1 -> {
            val onFirstItemClick = first as () -> Unit
            val onSecondItemClick = second as () -> Unit
            p1 as ColumnScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // The body runs unless the 0x11 bits of changed equal 16 exactly. For example, changed
            // 16 lets the composer skip, while 17 or 0 makes it emit the rows.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                DropdownMenuItem(
                    MenuComposableSingletons.firstItemText, onFirstItemClick, null,
                    MenuComposableSingletons.firstItemIcon, false, null, null, composer, 3078, 500
                )
                DropdownMenuItem(
                    MenuComposableSingletons.secondItemText, onSecondItemClick, null,
                    MenuComposableSingletons.secondItemIcon, false, null, null, composer, 3078, 500
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val actions = first as ProfileActions
            val fragment = second as ProfileFragment
            p1 as ColumnScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val library = ProfileSection.LIBRARY
                val libraryTitle = library.title(composer)
                val libraryIcon = library.icon()
                // The library and reviews click lambdas are keyed on actions through changed, so a
                // new actions value rebuilds them. The last row's lambda is keyed on the fragment
                // instance instead.
                val libraryKeyChanged = composer.changed(actions)
                var onLibraryClick = composer.rememberedValue()
                if (libraryKeyChanged || onLibraryClick === Composer.Empty) {
                    onLibraryClick = { actions.onLibraryClick() }
                    composer.updateRememberedValue(onLibraryClick)
                }
                ProfileMenuRow(null, libraryTitle, 0, libraryIcon, onLibraryClick as () -> Unit, 0L, false, composer, 0, 101)
                val reviews = ProfileSection.REVIEWS
                val reviewsTitle = reviews.title(composer)
                val reviewsIcon = reviews.icon()
                val reviewsKeyChanged = composer.changed(actions)
                var onReviewsClick = composer.rememberedValue()
                if (reviewsKeyChanged || onReviewsClick === Composer.Empty) {
                    onReviewsClick = { actions.onReviewsClick() }
                    composer.updateRememberedValue(onReviewsClick)
                }
                ProfileMenuRow(null, reviewsTitle, 0, reviewsIcon, onReviewsClick as () -> Unit, 0L, false, composer, 0, 101)
                val personalMenuTitle = composer.consume(LocalStrings).personalMenuTitle
                // This row takes actions.onPersonalMenuItemClick directly, so it is not remembered
                // and follows whatever actions holds in this composition.
                ProfileMenuRow(null, personalMenuTitle, 0, 2131231272, actions.onPersonalMenuItemClick, 0L, false, composer, 3072, 101)
                val lastMenuTitle = composer.consume(LocalStrings).lastMenuTitle
                val lastMenuIcon: Int? = 2131231225
                val fragmentChanged = composer.changedInstance(fragment)
                var onLastItemClick = composer.rememberedValue()
                if (fragmentChanged || onLastItemClick === Composer.Empty) {
                    onLastItemClick = { fragment.onLastMenuItemClick() }
                    composer.updateRememberedValue(onLastItemClick)
                }
                ProfileMenuRow(null, lastMenuTitle, 0, lastMenuIcon, onLastItemClick as () -> Unit, 0L, false, composer, 3072, 101)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Read from the captured promo on each call; a null or empty code draws nothing for
            // this item.
            val promoCode = (first as PromoDomain).promoCode
            val actions = second as PromoDetailActions
            p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (!promoCode.isNullOrEmpty()) {
                    // Each branch opens a group under its own key, so switching between a code and
                    // no code replaces the group's content instead of reusing its slots.
                    composer.startReplaceGroup(1927480088)
                    CodeCopyBlock(Modifier.padding(horizontal = 20.dp), promoCode, actions.onCopyClick, composer, 6)
                } else {
                    composer.startReplaceGroup(1915644412)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
