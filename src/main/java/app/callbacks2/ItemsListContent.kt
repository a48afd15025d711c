package app.callbacks2

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.functions.Function4
import app.ui.compose.DispatchAction
import androidx.compose.runtime.Composer
import app.ui.sizing.DefaultPresets
import designsystem.LocalDefaultPresets
import filterclick.FilterChipClick
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import app.ui.compose2.FilterChip
import filterui.Separator
import app.category2.SubCategoriesState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Lazy list item content: a sub-category row or a filter chip row, selected by [kind].
 */
class ItemsListContent(
    val source: Any?,
    val kind: Int,
    val callback: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * p2 is the item index into subCategories or chips. An index outside that list throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val data = source as SubCategoriesState
                val onAction2 = callback as Function1<*, *>
                p1 as LazyItemScope
                val index2 = p2 as Int
                val composer = p3 as Composer
                var dirty2 = p4 as Int
                // The 0x30 bits are set here only when the caller left both clear, so a value
                // already passed in is kept.
                if ((dirty2 and 0x30) == 0) {
                    dirty2 = dirty2 or if (composer.changed(index2)) 32 else 16
                }
                // 0x91 is 145, so the second test is false only when bits 16 and 128 are set and
                // bit 1 is clear, as in 144. Then the row is skipped and composer.skipToGroupEnd() runs.
                if (((dirty2 and 0x91) != 144 || !composer.skipping)) {
                    // source must be SubCategoriesState.Content whenever rows are shown; any other
                    // state throws ClassCastException here.
                    val subCategory = (data as SubCategoriesState.Content).subCategories.get(index2)
                    val contentModifier = (androidx.compose.ui.Modifier.fillMaxWidth(1.0f)).padding(horizontal = 20.dp, vertical = 0.0.dp)
                    composer.consume(LocalDefaultPresets) as DefaultPresets
                    val clippedModifier = (contentModifier).clip(J.f_2.a(4))
                    val changed = composer.changed(onAction2) or composer.changed(subCategory)
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt only when onAction2 or subCategory changed or
                    // the stored value is androidx.compose.runtime.Composer.Empty. Otherwise the stored lambda is reused.
                    if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = DispatchAction(onAction2, 1, subCategory)
                        composer.updateRememberedValue(onClick)
                    }
                    CartItemContentRecompose(
                        (clippedModifier.clickable(onClick = onClick as () -> Unit)).padding(horizontal = 0.0.dp, vertical = 14.dp),
                        subCategory,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val content = source as FilterListState.Content
                val onAction = callback as FiltersScreenActions
                p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (((dirty and 0x91) != 144 || !composer.skipping)) {
                    val chipModifier = (androidx.compose.ui.Modifier.fillMaxWidth(1.0f)).padding(horizontal = 20.dp, vertical = 14.dp)
                    val chip = content.chips.get(index)
                    // (dirty and 0x70) == 32 holds when the index check above set 32. Together
                    // with the onAction and content checks, this decides whether FilterChipClick
                    // is rebuilt.
                    val changed = ((dirty and 0x70) == 32) or (composer.changed(onAction) or composer.changedInstance(content))
                    var onChipClick = composer.rememberedValue()
                    if (changed || onChipClick === androidx.compose.runtime.Composer.Empty) {
                        onChipClick = FilterChipClick(onAction, content, index)
                        composer.updateRememberedValue(onChipClick)
                    }
                    FilterChip(chipModifier, chip, onChipClick as () -> Unit, composer, 0)
                    // No separator after the last chip.
                    Separator(index < content.chips.lastIndex, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
