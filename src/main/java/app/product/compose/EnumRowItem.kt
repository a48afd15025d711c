/*
 * Renders one chip of a filter list. The element at index in values is treated as a
 * NotificationFilterType, colored by whether it equals selected, and a click sends that type to
 * onSelect through a cached FilterSelectAction. Change flags for the scope and the index are
 * merged into dirty before choosing between rebuilding and skipping. On the normal path every
 * startReplaceGroup is balanced by an endReplaceGroup, including the two outer groups closed at
 * the end, so any new branch must keep that pairing.
 */
package app.product.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.errors.ComposeErrors
import kotlin.jvm.functions.Function4 as QuadFunction
import androidx.compose.ui.graphics.RectangleShape
import app.notifications2.NotificationFilterType
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import app.ui.sizing.StateCache
import app.ui.sizing.AppTypography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class EnumRowItem(
    @JvmField val values: Array<out Any?>,
    @JvmField val selected: Enum<*>?,
    @JvmField val mode: Int,
    @JvmField val onSelect: Function1<NotificationFilterType, Unit>
) : QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val scope = first as LazyItemScope
        val index = (second as Number).toInt()
        val composer = third as Composer
        val changed = (fourth as Number).toInt()
        var dirty: Int
        // Bits 2 and 4 (mask 6) describe scope. If the caller left them at 0, changed(scope) picks
        // 4 when scope changed and 2 when it did not. The same is done for index in bits 16 and 32
        // (mask 0x30).
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs dirty masked by 0x93 to equal 146, meaning scope unchanged (2), index
        // unchanged (16) and bit 128 from the caller, and it also needs composer.skipping. For
        // example, dirty 0x92 while skipping goes straight to skipToGroupEnd.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            // This throws if index is outside values or the element is not an enum, and the cast
            // to NotificationFilterType below throws for any other enum type.
            val item = values[index] as Enum<*>
            composer.startReplaceGroup(1011390948)
            val isSelected: Boolean = item == selected
            val shiftedMode = mode shr 9
            val filterType = item as NotificationFilterType
            composer.startReplaceGroup(2053630647)
            val background: Color
            // Selected chips use a primary background with onPrimary text; all others use
            // chipBackground with textPrimary.
            if (isSelected) {
                composer.startReplaceGroup(-1873415215)
                background = composer.consume(DefaultCache.LocalColors).primary()
            } else {
                composer.startReplaceGroup(-1873413927)
                background = composer.consume(DefaultCache.LocalColors).chipBackground()
            }
            composer.endReplaceGroup()
            val textColor: Color
            if (isSelected) {
                composer.startReplaceGroup(-1873411248)
                textColor = composer.consume(DefaultCache.LocalColors).onPrimary()
            } else {
                composer.startReplaceGroup(-1873410000)
                textColor = composer.consume(DefaultCache.LocalColors).textPrimary()
            }
            composer.endReplaceGroup()
            composer.consume(StateCache.cache)
            val shape = RoundedCornerShape(4.dp)
            val clippedModifier = Modifier.clip(shape)
            val select = onSelect
            // The non-short-circuit or evaluates both sides, so changed() sees the current
            // onSelect and the ordinal on every run, and a difference in either rebuilds
            // selectAction.
            val selectionChanged: Boolean = composer.changed(select) or
                    (((shiftedMode and 8) xor 6) > 4 && composer.changed(filterType.ordinal))
            var selectAction = composer.rememberedValue()
            // The action is reused across recompositions unless the callback or filter type
            // changed, so clicks reach the current onSelect with the current type.
            if (selectionChanged || selectAction === Composer.Empty) {
                selectAction = FilterSelectAction(select, filterType)
                composer.updateRememberedValue(selectAction)
            }
            val chipModifier = compose.padding(
                compose.background(
                    compose.clickable(15, clippedModifier, null, selectAction as Function0<Unit>),
                    background, RectangleShape
                ),
                12f, 6f
            )
            val ordinal = filterType.ordinal
            val label: String
            // Only ordinals 0, 1 and 2 have a label; any other ordinal throws from
            // ComposeErrors.unexpectedBranch.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw ComposeErrors.unexpectedBranch(composer, 1506325213)
                    }
                    composer.startReplaceGroup(1506331283)
                    composer.consume(AppStrings2.LocalStrings)
                    label = AppStrings.thirdFilterLabel
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1506328882)
                    composer.consume(AppStrings2.LocalStrings)
                    label = AppStrings.secondFilterLabel
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(1506326607)
                composer.consume(AppStrings2.LocalStrings)
                label = AppStrings.firstFilterLabel
                composer.endReplaceGroup()
            }
            composer.consume(AppLocals.LocalTypography)
            compose.text(
                label, chipModifier, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                AppTypography.filterChip, composer, 0, 3120, 55288
            )
            // Closes the groups opened with keys 2053630647 and 1011390948, innermost first.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
