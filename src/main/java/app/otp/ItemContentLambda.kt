/*
 * Renders a lazy-list item as either nothing or a 32 dp tall spacer, with the choice fixed by
 * which constructor built the object.
 */
package app.otp

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

class ItemContentLambda private constructor(
    private val mode: Int,
) {

    constructor() : this(1)

    /**
     * The paging state is ignored; only the choice of this constructor matters.
     */
    constructor(state: LazyPagingItems<*>) : this(0)

    @Composable
    operator fun invoke(scope: LazyItemScope) = when (mode) {
        0 -> {}
        else -> Spacer(modifier = Modifier.height(32.dp))
    }
}
