/*
 * Action that accepts an ActionArgument and ignores it, doing nothing.
 */
package org.koin.generated.DefaultKy

import callback.ActionArgument

object NonNullAction : (ActionArgument) -> Unit {
    override fun invoke(argument: ActionArgument) { /* do nothing */ }
}
