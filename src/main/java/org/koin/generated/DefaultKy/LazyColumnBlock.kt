/*
 * Adapts a LazyListScope receiver lambda into a function object that runs it on the given scope.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyColumnBlock(
    private val block: LazyListScope.() -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        block.invoke(scope)
    }

}
