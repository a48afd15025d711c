/*
 * Returns the current element count of a Compose State list.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

class ListSizeGetter(
    private val state: State<List<Any>>
) : () -> Int {
    override fun invoke(): Int = state.value.count()
}
