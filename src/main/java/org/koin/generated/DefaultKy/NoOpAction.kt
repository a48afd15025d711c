/*
 * Unit callback that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

import kotlin.Unit
import kotlin.jvm.functions.Function0

object NoOpAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
