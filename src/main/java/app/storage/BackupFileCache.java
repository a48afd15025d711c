/*
 * A FileCache subtype that adds nothing; it passes its two directories and file name to the
 * parent.
 */
package app.storage;

import java.io.File;

public final class BackupFileCache extends FileCache {

    public BackupFileCache(final File mainCacheDir, final File cacheDirs, final String fileName) {
        super(mainCacheDir, cacheDirs, fileName);
    }
}
