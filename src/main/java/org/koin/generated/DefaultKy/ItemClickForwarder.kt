/*
 * Binds one ELKUserInfoMini to a nullable handler; a null handler silently drops clicks.
 */
package org.koin.generated.DefaultKy

class ItemClickForwarder(
    private val handler: ((ELKUserInfoMini, Click) -> Unit)?,
    private val source: ELKUserInfoMini,
) : Function1<Click, Unit> {
    override fun invoke(click: Click) {
        handler?.invoke(source, click)
    }
}
