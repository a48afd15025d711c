/*
 * One class serves three roles, and each role casts the wrapped `obj` differently. As an RxJava
 * Function it calls `obj` as a one-argument function. As a SQLite helper factory it uses `obj` as
 * a Context. As a ListenerSource it uses `obj` as a ListenerStore. An instance used in a role
 * whose cast does not match `obj` throws ClassCastException.
 */
package app.review

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.catalog.basket.ItemsSummary
import app.storage2.ListenerStore
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import listeners.DisabledListenerSource
import listeners.Listener
import listeners.ListenerSource
import ru.galtano.mobile.ui.featureScreens.settings.SettingsEvent

class FunctionDispatcher(obj: Any, arity: Int) : Function<Any, Any>, SupportSQLiteOpenHelper.Factory, ListenerSource {
    val arity: Int
    val obj: Any
    init { this.arity = arity; this.obj = obj }

    // Calls the wrapped function selected by its index
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun apply(param1: Any): Any {
        // Every branch makes the same call with `param1`. Generic type arguments are erased at
        // runtime, so `arity` never changes the behaviour or the result.
        return when (arity) {
            0 -> (obj as Function1<Any, SingleSource<*>>)(param1)
            1 -> (obj as Function1<Any, Any>)(param1)
            2 -> (obj as Function1<Any, Any>)(param1)
            3 -> (obj as Function1<Any, ItemsSummary>)(param1)
            4 -> (obj as Function1<Any, List<*>>)(param1)
            6 -> (obj as Function1<Any, Any>)(param1)
            7 -> (obj as Function1<Any, Any>)(param1)
            8 -> (obj as Function1<Any, Any>)(param1)
            10 -> (obj as Function1<Any, SettingsEvent>)(param1)
            else -> (obj as Function1<Any, Any>)(param1)
        }
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Builds a new configuration from `obj` as the Context and copies only the name and
        // callback from the given one. The database goes in the no-backup directory, and it may be
        // deleted and recreated if it cannot be opened.
        val builder = SupportSQLiteOpenHelper.Configuration.builder(obj as Context)
        builder.name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun register(listener: Listener) {
        val store = obj as ListenerStore
        // Locking the store makes the disabled check and the registration atomic with respect to
        // other code that locks the same store.
        synchronized(store) {
            // While the source is disabled, listeners are also kept to be handed over later
            if (store.source is DisabledListenerSource) {
                store.pendingListeners.add(listener)
            }
            // The listener is registered with the current source in both cases.
            store.source.register(listener)
        }
    }
}
