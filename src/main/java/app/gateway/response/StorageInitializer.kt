/*
 * Runs one of four construction jobs, chosen by kind. Kind 0 builds the Room database named
 * galvenor_db, with the application context and the GalvenorDatabase migrations, and stores it in
 * EventQueueStorage only when none is set yet. Kind 1, which the one-argument constructor selects,
 * creates a closed DrawerState with the given confirm callback. Kind 2 produces a FileStore file
 * and registers its absolute path, throwing when another active store already holds that path. Any
 * other kind builds a ModalWindowValidator from the ValidatorModule.
 */
package app.gateway.response

import android.content.Context
import androidx.room.Room
import app.di2.ValidatorModule
import cloud.galvenor.mobile_sdk.inapp.data.validators.ImageLayerValidator
import cloud.galvenor.mobile_sdk.inapp.data.validators.ModalWindowValidator
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import storage.FileStore
import java.io.File

class StorageInitializer(
    val source: Any?,
    val kind: Int
) : Function0<Any?> {
    constructor(function: Function1<*, *>) : this(function, 1)
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                if (EventQueueStorage.database == null) {
                    val context = source as Context
                    // The application context is used so the database does not keep a reference to
                    // the caller's Activity or other short-lived context.
                    val appContext = context.getApplicationContext()

                    val builder = Room.databaseBuilder(
                        appContext,
                        GalvenorDatabase::class.java,
                        "galvenor_db"
                    )
                    builder.addMigrations(*GalvenorDatabase.MIGRATIONS)
                    val database = builder.build()
                    EventQueueStorage.database = database as GalvenorDatabase
                }
                Unit
            }
            1 -> {
                DrawerState(
                    DrawerValue.Closed,
                    source as (DrawerValue) -> Boolean
                )
            }
            2 -> {
                val createAndCache = (source as FileStore)
                val newFile = createAndCache.produceFile.invoke() as File
                val path = newFile.getAbsolutePath()
                val lock = FileStore.activeFilesLock
                // The check and the add both happen under activeFilesLock, so two stores cannot
                // register the same path between them.
                synchronized(lock) {
                    val ALL_FILES = FileStore.activeFiles
                    if (!ALL_FILES.contains(path)) {
                        ALL_FILES.add(path)
                    } else {
                        throw IllegalStateException(
                            ("There are multiple DataStores active for the same file: $newFile. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString()
                        )
                    }
                    return newFile
                }
            }
            else -> {
                val appColorSchemeGenerator = source as ValidatorModule
                ModalWindowValidator(
                    ImageLayerValidator(),
                    appColorSchemeGenerator.modalElementValidatorLazy.value
                )
            }
        }
    }
}
