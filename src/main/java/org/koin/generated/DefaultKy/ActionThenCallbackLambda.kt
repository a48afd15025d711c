/*
 * Runs the stored action first. Then, only if a callback is present, it passes the callback a copy
 * of the stored event with stand and placementKey overridden and null as the second argument.
 */
package org.koin.generated.DefaultKy

/** Выполняет действие, затем передаёт копию события в callback (если он задан). */
class ActionThenCallbackLambda(
    @JvmField val action: Function0<Unit>,
    @JvmField val callback: Function2<BannerActionHandler, Any?, Unit>?,
    @JvmField val event: BannerActionHandler
) : Function0<Unit> {
  override fun invoke() {
    action()
    if (callback != null) {
      val forwarded: BannerActionHandler =
          event.copy(
              stand = "reverse",
              placementKey = "cross"
          )
      callback.invoke(
          forwarded,
          null as Any?
      )
    }
    return
  }
}
