package app.connection.listener

import app.connection.ConnectionSpec

/**
 * Told about each connection a binder makes (callers: ConnectionConsumer, MultiAction.run).
 */
interface ConnectionListener {
    fun onConnection(connection: ConnectionSpec<*, *>)
}
