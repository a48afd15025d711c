/*
 * A shared callback that does nothing, for any place needing a () -> Unit.
 */
package org.koin.generated.DefaultKy

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
