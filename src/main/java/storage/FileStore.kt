package storage

import java.io.File

/**
 * A store backed by one file, made by [produceFile] when the store is first used. One file may back only one
 * active store at a time: the produced file's absolute path is registered in [activeFiles] under [activeFilesLock]
 * (StorageInitializer's kind 2 does the registration).
 */
class FileStore(val produceFile: () -> File) {
    companion object {
        /** Absolute paths of the files that back an active store. */
        val activeFiles: MutableSet<String> = mutableSetOf()

        /** Guards the check-and-add on [activeFiles]. */
        val activeFilesLock: Any = Any()
    }
}
