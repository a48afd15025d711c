/*
 * Shows the ELK container composable for an ELKBlockFragment and gives it a FragmentActivityGetter
 * built from that fragment.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import sid.sdk.elk.presentation.container.ELKContainer
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment

@Composable
fun ElkBlockFragmentContent(
    fragment: ELKBlockFragment,
) {
    // Keyed on the fragment, so one getter is kept across recompositions and a new one is built
    // only when a different fragment is passed.
    val activityGetter = remember(fragment) {
        FragmentActivityGetter(fragment)
    }

    ELKContainer(
        Modifier,
        activityGetter,
    )
}
