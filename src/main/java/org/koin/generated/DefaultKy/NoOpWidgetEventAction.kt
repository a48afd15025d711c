/*
 * A WidgetEvent handler that discards every event it receives.
 */
package org.koin.generated.DefaultKy

object NoOpWidgetEventAction : (WidgetEvent) -> Unit {
    override fun invoke(p1: WidgetEvent) = Unit
}
