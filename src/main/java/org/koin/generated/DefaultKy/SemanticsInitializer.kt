/*
 * A semantics block that can be used as a lambda; it passes its receiver and 0 to S0.F.f.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsInitializer: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        S0.F.f(semantics, 0)
    }
}
