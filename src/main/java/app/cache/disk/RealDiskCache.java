/*
 * Adapts a DiskLruCache to the DiskCache interface: each key is hashed before lookup, and the
 * wrapper classes expose an entry's two files and switch between reading and editing. The
 * snapshot-to-editor and commit-to-snapshot switches each run both of their steps inside one hold
 * of the LRU cache's lock.
 */
package app.cache.disk;

import files.FilePath;
import files.FileStore;

import java.io.IOException;

import kotlin.coroutines.CoroutineContext;

import okio.ByteString;

public final class RealDiskCache implements DiskCache {

    public final FileStore fileSystem;
    public final DiskLruCache lruCache;

    public RealDiskCache(
            long maxSize,
            FileStore fileSystem,
            FilePath directory,
            CoroutineContext dispatcher
    ) {
        this.fileSystem = fileSystem;
        this.lruCache = new DiskLruCache(
                maxSize,
                fileSystem,
                directory,
                dispatcher
        );
    }

    @Override
    public FileStore getFileSystem() {
        return fileSystem;
    }

    @Override
    public SnapshotImpl openSnapshot(String key) throws IOException {
        // Entries are stored under the SHA-256 hash of the key.
        String keyHash = ByteString.a_2.c(key).c("SHA-256").h();
        // A null from the LRU cache is returned as null, not wrapped, so callers must check for
        // it.
        DiskLruCache.DiskLruSnapshot snapshot = lruCache.get(keyHash);
        return snapshot != null ? new SnapshotImpl(snapshot) : null;
    }

    @Override
    public EditorImpl openEditor(String key) throws IOException {
        // Hashing matches openSnapshot, so an entry written under a key is found again under the
        // same key.
        String keyHash = ByteString.a_2.c(key).c("SHA-256").h();
        DiskLruCache.DiskLruEditor editor = lruCache.edit(keyHash);
        return editor != null ? new EditorImpl(editor) : null;
    }

    /**
     * Read view over one DiskLruSnapshot; its path accessors throw IllegalStateException once that
     * snapshot is closed.
     */
    public static final class SnapshotImpl implements Snapshot {

        public final DiskLruCache.DiskLruSnapshot entrySnapshot;

        public SnapshotImpl(DiskLruCache.DiskLruSnapshot entrySnapshot) {
            this.entrySnapshot = entrySnapshot;
        }

        @Override
        public FilePath getMetadata() {
            DiskLruCache.DiskLruSnapshot snapshot = entrySnapshot;
            if (snapshot.closed) {
                throw new IllegalStateException("snapshot is closed");
            }
            // Index 0 of the entry's file list is the metadata file and index 1 the data file;
            // getData relies on the same layout.
            return snapshot.entry.files.get(0);
        }

        @Override
        public FilePath getData() {
            DiskLruCache.DiskLruSnapshot snapshot = entrySnapshot;
            if (snapshot.closed) {
                throw new IllegalStateException("snapshot is closed");
            }
            return snapshot.entry.files.get(1);
        }

        @Override
        public EditorImpl openEditor() throws IOException {
            DiskLruCache.DiskLruSnapshot snapshot = entrySnapshot;
            DiskLruCache lru = snapshot.outer;

            DiskLruCache.DiskLruEditor editor;
            // The snapshot is closed before edit is called, so this SnapshotImpl is unusable
            // afterwards even when edit returns null; holding lru.lock keeps other code that locks
            // on it from running between the two steps.
            synchronized (lru.lock) {
                snapshot.close();
                editor = lru.edit(snapshot.entry.key);
            }

            return editor != null ? new EditorImpl(editor) : null;
        }

        @Override
        public final void close() throws IOException {
            entrySnapshot.close();
        }
    }

    /**
     * Write handle for one entry; commit and abort both finish the underlying editor through
     * complete, with true and false respectively.
     */
    public static final class EditorImpl implements DiskCache.Editor {

        public final DiskLruCache.DiskLruEditor entryEditor;

        public EditorImpl(DiskLruCache.DiskLruEditor entryEditor) {
            this.entryEditor = entryEditor;
        }

        @Override
        public SnapshotImpl commit() throws IOException {
            DiskLruCache.DiskLruEditor editor = entryEditor;
            DiskLruCache lru = editor.outer;

            DiskLruCache.DiskLruSnapshot snapshot;
            // Completing the edit and reading the entry back under one lock hold keeps other lock
            // holders out between them; a null from get is returned as null.
            synchronized (lru.lock) {
                editor.complete(true);
                snapshot = lru.get(editor.entry.key);
            }

            return snapshot != null ? new SnapshotImpl(snapshot) : null;
        }

        @Override
        public void abort() {
            // Unlike commit, abort takes no lock here and returns no snapshot.
            entryEditor.complete(false);
        }
    }
}
