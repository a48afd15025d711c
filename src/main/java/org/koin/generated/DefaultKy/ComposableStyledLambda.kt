/*
 * Stores the arguments of a StyledTexts.OutlinedStyledText call and replays them when invoked as a
 * (Composer, Int) -> Unit lambda. Unlike the progress wrapper, the composer goes before the flags
 * here, and changed gets bit 0 set through y_2.r.
 */
package org.koin.generated.DefaultKy

import Al.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableStyledLambda(
    val label: String,
    val modifier: Modifier,
    val style: g1.h,
    val activeTab: Long,
    val onTabSelected: Boolean,
    val onClick: (Boolean) -> Unit,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        StyledTexts.OutlinedStyledText(
            label,
            modifier,
            style,
            activeTab,
            onTabSelected,
            onClick,
            composer,
            y_2.r(changed or 0x1),
            default
        )
    }
}
