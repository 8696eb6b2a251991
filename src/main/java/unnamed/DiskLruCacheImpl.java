package unnamed;

import java.io.IOException;

/**
 * An {@link ImageCache} implementation backed by an {@link LruDiskStore}.
 */
public final class DiskLruCacheImpl implements ImageCache {
    public static final Companion Companion = new Companion(null);
    private final long maxSize;
    private final FilePath directory;
    private final FileStore fileStore;
    private final LruDiskStore cache;

    /**
     * @param maxSize the maximum number of bytes this cache should use to store its data.
     * @param directory the location within the store that holds the cached data.
     * @param fileStore the store which backs the data in the cache.
     * @param cacheDispatcher the dispatcher used by the underlying store.
     */
    public DiskLruCacheImpl(long maxSize, FilePath directory, FileStore fileStore, TaskDispatcher cacheDispatcher) {
        this.maxSize = maxSize;
        this.directory = directory;
        this.fileStore = fileStore;
        // One version and two values per entry: metadata (0) and data (1).
        this.cache = new LruDiskStore(getFileStore(), getDirectory(), cacheDispatcher, getMaxSize(), 1, 2);
    }

    // Derives the store's entry key from the cache key.
    private String keyOf(String key) {
        return ByteData.Companion.fromText(key).digest().toText();
    }

    @Override
    public FileStore getFileStore() {
        return fileStore;
    }

    @Override
    public ImageCache.Editor edit(String key) throws IOException {
        // Null from the store is passed through as null, with no wrapper.
        LruDiskStore.Editor editor = cache.edit(keyOf(key));
        return editor == null ? null : new EditorImpl(editor);
    }

    public FilePath getDirectory() {
        return directory;
    }

    public long getMaxSize() {
        return maxSize;
    }

    @Override
    public ImageCache.Snapshot get(String key) throws IOException {
        // Null means the store has no readable entry for this key.
        LruDiskStore.Snapshot snapshot = cache.get(keyOf(key));
        return snapshot == null ? null : new SnapshotImpl(snapshot);
    }

    /**
     * Value 0 is metadata and value 1 is data. These indexes must match EditorImpl and the value
     * count of 2 given to the store.
     */
    private static final class SnapshotImpl implements ImageCache.Snapshot {
        private final LruDiskStore.Snapshot snapshot;

        public SnapshotImpl(LruDiskStore.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public EditorImpl closeAndEdit() throws IOException {
            // A null editor from the store is returned as null.
            LruDiskStore.Editor editor = snapshot.closeAndEdit();
            return editor == null ? null : new EditorImpl(editor);
        }

        @Override
        public void close() throws IOException {
            snapshot.close();
        }

        @Override
        public FilePath getData() {
            return snapshot.getFile(1);
        }

        @Override
        public FilePath getMetadata() {
            return snapshot.getFile(0);
        }
    }

    /**
     * Uses the same indexes as SnapshotImpl: 0 for metadata, 1 for data.
     */
    private static final class EditorImpl implements ImageCache.Editor {
        private final LruDiskStore.Editor editor;

        public EditorImpl(LruDiskStore.Editor editor) {
            this.editor = editor;
        }

        @Override
        public void abort() throws IOException {
            editor.abort();
        }

        @Override
        public SnapshotImpl commitAndOpenSnapshot() throws IOException {
            // A null snapshot after commit is returned as null rather than wrapped.
            LruDiskStore.Snapshot snapshot = editor.commitAndGet();
            return snapshot == null ? null : new SnapshotImpl(snapshot);
        }

        @Override
        public FilePath getData() throws IOException {
            return editor.getFile(1);
        }

        @Override
        public FilePath getMetadata() throws IOException {
            return editor.getFile(0);
        }
    }

    /**
     * Holds no state; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
