/*
 * Turns each RxJava emission into a listener callback carrying the stored connection spec.
 */
package app.connection

import app.connection.listener.ConnectionListener
import app.connection.ConnectionSpec
import io.reactivex.functions.Consumer

class ConnectionConsumer(
  val handler: ConnectionListener,
  val connection: ConnectionSpec<*, *>) : Consumer<Any> {

  /**
   * The emitted value itself is ignored; only the stored connection is passed on.
   */
  override fun accept(o: Any) = handler.onConnection(connection)

}
