/*
 * A FileCache subtype that adds nothing; it passes its two directories and file name to the
 * parent.
 */
package app.storage;

import java.io.File;

public final class PrimaryFileCache extends FileCache {

    public PrimaryFileCache(final File mainCacheDir, final File cacheDirs, final String fileName) {
        super(mainCacheDir, cacheDirs, fileName);
    }
}
