/*
 * A two-argument callback that accepts any values, including null, and does nothing.
 */
package org.koin.generated.DefaultKy

object NoOpTwoArgAction : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = Unit
}
