/*
 * Forwards every call to a delegate file system, except that opening a sink first creates the
 * file's missing parent directories.
 */
package app.cache.disk;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;

import java.io.IOException;

import okio.Sink;

public final class DeletingFileSystem extends ForwardingFileSystem {
    @Override
    public final Sink sink(Path file, boolean mustCreate) throws IOException {
        // The parent directory is prepared before the file is opened.
        Path parent = file.parent();
        // A root path has no parent, so only the sink is opened.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }

    public DeletingFileSystem(FileSystem delegate) {
        super(delegate);
    }
}
