/*
 * Wraps a delegate FileStore through ForwardingFileStore and overrides only sink, so that the
 * target file's parent path is passed to ensureDirectory before the delegate opens the file.
 */
package app.cache.disk;

import files.FilePath;
import files.FileStore;
import files.ForwardingFileStore;

import java.io.IOException;

import okio.Sink;

public final class DeletingFileSystem extends ForwardingFileStore {
    @Override
    public final Sink sink(FilePath file, boolean mustCreate) throws IOException {
        // The parent directory is prepared before the file is opened.
        FilePath parent = file.parent();
        // A path with no parent skips the directory step and goes straight to the delegate.
        if (parent != null) {
            ensureDirectory(parent);
        }
        return super.sink(file, mustCreate);
    }

    public DeletingFileSystem(FileStore delegate) {
        super(delegate);
    }
}
