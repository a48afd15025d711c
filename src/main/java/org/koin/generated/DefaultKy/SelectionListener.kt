package org.koin.generated.DefaultKy

/** Passes the received value to [callback] together with [target]. */
class SelectionListener(
    private val callback: ((ELKUserInfo, Click) -> Unit)?,
    private val target: ELKUserInfo,
) : (Click) -> Unit {
    /**
     * With a null callback this does nothing. target is always the first argument.
     */
    override fun invoke(v: Click) {
        callback?.invoke(target, v)
    }
}
