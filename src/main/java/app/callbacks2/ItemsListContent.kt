/*
 * Renders one row of a lazy list for the index passed in, choosing the row type from kind. Kind 0
 * casts source to SubCategoriesState and draws a clickable sub-category row. Any other kind casts
 * it to FilterListState.Content and draws a filter chip followed by a separator. Both branches
 * take the index from p2, the composer from p3 and an int of flags from p4. Each branch either
 * emits its row or calls composer.E(). A click lambda is kept in the composer and replaced only
 * when its inputs change.
 */
package app.callbacks2

import E.g_2
import Yd.p_2
import app.ui.compose.DispatchAction
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.j0_2
import app.ui.sizing.DefaultPresets
import designsystem.LocalDefaultPresets
import filterclick.FilterChipClick
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import app.ui.compose2.FilterChip
import filterui.Separator
import app.category2.SubCategoriesState

/**
 * Lazy list item content: a sub-category row or a filter chip row, selected by [kind].
 */
class ItemsListContent(
    val source: Any?,
    val kind: Int,
    val callback: Any?
) : p_2 {

    /**
     * Returns Unit in every case, so any result comes from what the composables emit, not from the
     * return value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val data = source as SubCategoriesState
                val onAction2 = callback as Function1<*, *>
                p1 as g_2
                val index2 = p2 as Int
                val composer = p3 as Composer
                var dirty2 = p4 as Int
                // When bits 4 and 5 of the flags are both clear, they are filled from a composer
                // check on the index: 32 when it passes, 16 otherwise, so the masks below can read
                // that result.
                if ((dirty2 and 0x30) == 0) {
                    dirty2 = dirty2 or if (composer.d(index2)) 32 else 16
                }
                // The mask 0x91 keeps bits 0, 4 and 7, and the second argument is false only when
                // exactly bits 4 and 7 remain; for example flags 0x90 give false, while 0x91 or
                // 0xA0 give true.
                if (composer.p(dirty2 and 1, (dirty2 and 0x91) != 144)) {
                    // The cast throws for any state other than Content, and get throws when index2
                    // is outside the list.
                    val subCategory = (data as SubCategoriesState.Content).subCategories.get(index2)
                    val contentModifier = compose.padding(
                        compose.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f),
                        20f,
                        0.0f,
                        2
                    )
                    // The preset value is read but not kept.
                    composer.consume(LocalDefaultPresets) as DefaultPresets
                    val clippedModifier = j0_2.j(contentModifier, J.f_2.a(4))
                    val changed = composer.L(onAction2) or composer.L(subCategory)
                    var onClick = composer.x()
                    // The click lambda is rebuilt only when onAction2 or subCategory changed or
                    // the stored value is Composer.Empty. Otherwise the stored lambda is reused.
                    if (changed || onClick === Composer.Empty) {
                        // DispatchAction receives kind 1 and the sub-category, so a click passes
                        // that sub-category to onAction2.
                        onClick = DispatchAction(onAction2, 1, subCategory)
                        composer.q(onClick)
                    }
                    CartItemContentRecompose(
                        compose.padding(
                            compose.clickable(15, clippedModifier, null, onClick as () -> Unit),
                            0.0f,
                            14f,
                            1
                        ),
                        subCategory,
                        composer,
                        0
                    )
                } else {
                    composer.E()
                }
            }
            else -> {
                val content = source as FilterListState.Content
                val onAction = callback as FiltersScreenActions
                p1 as g_2
                val index = p2 as Int
                val composer = p3 as Composer
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                if (composer.p(dirty and 1, (dirty and 0x91) != 144)) {
                    val chipModifier = compose.padding(
                        compose.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f),
                        20f,
                        14
                    )
                    val chip = content.chips.get(index)
                    // Bits 4 to 6 equal to exactly 32 mean the index check above stored 32, and
                    // the handler is then rebuilt even when both composer calls on onAction and
                    // content return false.
                    val changed = ((dirty and 0x70) == 32) or (composer.L(onAction) or composer.z(content))
                    var onChipClick = composer.x()
                    if (changed || onChipClick === Composer.Empty) {
                        onChipClick = FilterChipClick(onAction, content, index)
                        composer.q(onChipClick)
                    }
                    FilterChip(chipModifier, chip, onChipClick as () -> Unit, composer, 0)
                    // No separator after the last chip.
                    Separator(index < content.chips.lastIndex, composer, 0)
                } else {
                    composer.E()
                }
            }
        }
        return Unit
    }
}
