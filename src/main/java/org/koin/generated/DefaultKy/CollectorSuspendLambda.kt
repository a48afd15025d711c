/*
 * A suspending extension on H_2 that calls E_2.c with the receiver and an M0_2 built from true, a
 * ViewModelBlock holding the three states, and null.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import y.E_2
import y.M0_2
import F0.H_2

@Suppress("unused")
suspend fun H_2.collectorSuspendLambda(
    titleState: MutableState,
    subtitleState: MutableState,
    loadingState: MutableState,
) {
    E_2.c(
        this,
        M0_2(
            true,
            ViewModelBlock(
                titleState = titleState,
                subtitleState = subtitleState,
                loadingState = loadingState,
            ),
            null,
        ),
    )
}
