/*
 * Runs the stored action first. Only when a callback is set, it then passes the callback a copy of
 * the stored event and null. The copy comes from BannerActionHandler.copyOf with fixed arguments.
 * The original event object is never handed on.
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
          BannerActionHandler.copyOf(
              event,
              null as Any?,
              null as Any?,
              null as Any?,
              "reverse",
              "cross",
              134_217_727
          )
      callback.invoke(
          forwarded,
          null as Any?
      )
    }
    return
  }
}
