/*
 * A single shared function object that takes a NavigationLogger, ignores it and returns Unit.
 */
package org.koin.generated.DefaultKy

import navigation.NavigationLogger

object IgnoreResultLambda : Function1<NavigationLogger, Unit> {
    override fun invoke(logEntry: NavigationLogger) = Unit
}
