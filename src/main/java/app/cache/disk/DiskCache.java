/*
 * Declares the disk cache contract: a key yields either a Snapshot, which exposes an entry's
 * metadata and data paths and can be turned into an Editor, or an Editor, which commits into a new
 * Snapshot or aborts. CacheConfig gathers default values: the system file store, a 0.02 ratio,
 * byte bounds of 10 MiB (10485760) and 250 MiB (262144000), and an empty coroutine context.
 */
package app.cache.disk;

import files.FilePath;
import files.FileStore;
import files.SystemFileStore;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;

public interface DiskCache {

    RealDiskCache.EditorImpl openEditor(String key) throws IOException;

    RealDiskCache.SnapshotImpl openSnapshot(String key) throws IOException;

    FileStore getFileSystem();

    final class CacheConfig {
        public final SystemFileStore fileSystem = FileStore.SYSTEM;
        public final double maxSizeRatio = 0.02;
        public final long minSize = 10485760L;
        public final long maxSize = 262144000L;
        public final EmptyCoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
    }

    interface Editor {
        RealDiskCache.SnapshotImpl commit() throws IOException;

        void abort();
    }

    interface Snapshot extends AutoCloseable {

        FilePath getData();

        FilePath getMetadata();

        RealDiskCache.EditorImpl openEditor() throws IOException;
    }
}
