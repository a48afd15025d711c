package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/** Forwards a click on the user info to [onClick], if one is set. */
public class ElkUserInfoClickLambda(
    public val onClick: ((ELKUserInfoMini, Click) -> Unit)?,
    public val info: ELKUserInfoMini,
    public val click: Click,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A null onClick makes the click a no-op rather than an error.
        onClick?.invoke(info, click)
    }
}
