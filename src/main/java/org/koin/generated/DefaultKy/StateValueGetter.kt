/*
 * Wraps the holder in a lambda that calls p() again on every invocation and returns the
 * ElementState it yields.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.l0_2

internal fun StateValueGetter(state: l0_2<ElementState>): () -> ElementState = { state.p() }
