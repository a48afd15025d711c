/*
 * Binds a fixed user record to a two-argument callback, exposing it as a Click handler; a null
 * callback makes calls do nothing.
 */
package org.koin.generated.DefaultKy

/**
 * Вызов nullable callback с данными
 */
class UserInfoMiniClickInvoker(
            val callback: ((ElkUserInfoMini, Click) -> Unit)?,
            val item: ElkUserInfoMini
        ) : (Click) -> Unit {
            override fun invoke(click: Click) {
                callback?.invoke(item, click)
            }
        
}
