/*
 * A shared callback for ToStringHelper that does nothing, for places that need such a callback but
 * change nothing.
 */
package org.koin.generated.DefaultKy

import app.dispatch.ToStringHelper

internal object NoOpUnitLambda : (ToStringHelper) -> Unit {
    override fun invoke(it: ToStringHelper) {
    }
}
