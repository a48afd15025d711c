/*
 * Stores the arguments of one ElkDataView call as a (Composer, Int) function, so invoking it with
 * a composer calls ElkDataView again with the same state, modifier and three booleans.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ElkDataViewRestartLambda(
    val state: ELKSpacer,
    val modifier: Modifier,
    val isEnabled: Boolean,
    val isChecked: Boolean,
    val isVisible: Boolean,
    val bits: Int,
    val flags: Int
) : (Composer, Int) -> Unit {

    // Re-runs ElkDataView with the captured arguments on recomposition.
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; bits gets its lowest bit set and goes through
        // updateChangedFlags, while flags passes as stored.
        ElkDataViewCalls.ElkDataView(
            state,
            modifier,
            isEnabled,
            isChecked,
            isVisible,
            composer,
            updateChangedFlags(bits or 1),
            flags
        )
    }

}
