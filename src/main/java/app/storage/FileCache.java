package app.storage;

import java.io.File;

/**
 * Base of PrimaryFileCache and BackupFileCache: a cache file named fileName kept under the cache directories
 * given to the constructor.
 */
public abstract class FileCache {

    public final File mainCacheDir;
    public final File cacheDirs;
    public final String fileName;

    public FileCache(final File mainCacheDir, final File cacheDirs, final String fileName) {
        this.mainCacheDir = mainCacheDir;
        this.cacheDirs = cacheDirs;
        this.fileName = fileName;
    }
}
