/*
 * Holds the seven event handlers of a card-entry form in untyped fields that Java code can read
 * and write directly. The no-argument constructor leaves every handler null. The secondary
 * constructor fills all seven at once: value changes and the toggle take one-argument functions,
 * and clicks take zero-argument functions.
 */
package app.core

class CardFormCallbacks() {
    @JvmField
    var onCardNumberChange: Any? = null
    @JvmField
    var onExpireDateChange: Any? = null
    @JvmField
    var onCvvChange: Any? = null
    @JvmField
    var onShowCvvTipClick: Any? = null
    @JvmField
    var onRememberCardInfoClick: Any? = null
    @JvmField
    var onToggleChange: Any? = null
    @JvmField
    var onHeadingClick: Any? = null

    constructor(
        onCardNumberChange: Function1<*, *>,
        onExpireDateChange: Function1<*, *>,
        onCvvChange: Function1<*, *>,
        onShowCvvTipClick: Function0<*>,
        onRememberCardInfoClick: Function0<*>,
        onToggleChange: Function1<*, *>,
        onHeadingClick: Function0<*>
    ) : this() {
        // The Any? fields drop the function types, so callers must cast back to Function1 or
        // Function0 before invoking.
        this.onCardNumberChange = onCardNumberChange
        this.onExpireDateChange = onExpireDateChange
        this.onCvvChange = onCvvChange
        this.onShowCvvTipClick = onShowCvvTipClick
        this.onRememberCardInfoClick = onRememberCardInfoClick
        this.onToggleChange = onToggleChange
        this.onHeadingClick = onHeadingClick
    }
}
