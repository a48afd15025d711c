/*
 * Wraps a deferred call to `$renderWeightedColumn` that replays the captured modifier, items,
 * content and back-navigation callback with the composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

public class ComposeContentLambda3(
    private val modifier: Modifier,
    private val items: List<*>,
    private val content: Function2<Any, Composer, Unit>,
    private val onNavigateBack: Function1<Any, Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(p0: Composer, p1: Int) {
        // The incoming p1 is ignored; `changed or 1` sets the low bit, which Compose's
        // updateChangedFlags treats as forcing the group to recompose.
        `$renderWeightedColumn`(modifier, items, content, onNavigateBack, p0, updateChangedFlags(changed or 1))
    }
}
