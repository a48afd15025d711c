package org.koin.generated.DefaultKy

import java.util.Observable

/** The Sber ID button's hide state: the button marks it changed when it hides and notifies the observers. */
class ButtonStateObservable : Observable() {
    public override fun setChanged() = super.setChanged()
}
