/*
 * Loads every queued event from the shared database while holding the EventQueueStorage lock, and
 * throws UninitializedPropertyAccessException when no database is set.
 */
package app.gateway.response

class AllEventsLoader : Function0<Any?> {
    override fun invoke(): Any? {
        synchronized(EventQueueStorage) {
            if (EventQueueStorage.database == null) {
                throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
            }
            return EventQueueStorage.database!!.eventsDao().getAll()
        }
    }
}
