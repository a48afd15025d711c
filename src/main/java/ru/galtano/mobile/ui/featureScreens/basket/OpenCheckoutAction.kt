/*
 * A function reference that posts a one-off GoToCatalog navigation event through the
 * BasketViewModel it is bound to.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.CartNavigation
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenCheckoutAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (this.receiver as BasketViewModel).postSingleEvents(CartNavigation.GoToCatalog)
    }
}
