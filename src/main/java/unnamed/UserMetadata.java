/*
 * Holds per-session user metadata: a store for user attributes, a store for internal keys with a
 * larger limit, and a user id. create loads all three from storage for a session. setUserId
 * sanitizes the new id, marks it as unsaved and submits a background task. persistUserId clears
 * the mark under a lock and writes the id through the FileStore outside that lock.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class UserMetadata {

    private final String sessionId;
    private final FileStore fileStore;
    private final MetadataStore userAttributes = new MetadataStore(false);
    private final MetadataStore internalKeys = new MetadataStore(true);
    /**
     * The mark means the id has changed but has not been written yet; this object is also the lock
     * that keeps mark and value consistent.
     */
    private final AtomicMarkableReference<String> userId = new AtomicMarkableReference<String>(null, false);
    private final TaskExecutor backgroundExecutor;

    /**
     * The constructor starts with empty stores and no id; create is the path that loads saved
     * data.
     */
    public UserMetadata(String sessionId, StorageProvider fileStore, TaskExecutor backgroundExecutor) {
        this.sessionId = sessionId;
        this.fileStore = new FileStore(fileStore);
        this.backgroundExecutor = backgroundExecutor;
    }

    // Task form of persistUserId for the background executor
    private Object persistUserIdTask() throws Exception {
        persistUserId();
        return null;
    }

    public static UserMetadata create(String sessionId, StorageProvider storageProvider, TaskExecutor backgroundExecutor) {
        // A separate FileStore over the same provider serves only the initial reads.
        FileStore fileStore = new FileStore(storageProvider);
        UserMetadata metadata = new UserMetadata(sessionId, storageProvider, backgroundExecutor);
        metadata.userAttributes.reference.getReference().setKeys(fileStore.readKeyData(sessionId, false));
        metadata.internalKeys.reference.getReference().setKeys(fileStore.readKeyData(sessionId, true));
        // Loaded with the mark cleared, since the value already matches storage.
        metadata.userId.set(fileStore.readUserId(sessionId), false);
        return metadata;
    }

    @Nullable
    public static String loadUserId(String sessionId, StorageProvider fileStore){
        return new FileStore(fileStore).readUserId(sessionId);
    }

    /**
     * Example: setUserId("a") and then setUserId("b") before any task runs leave "b" marked. The
     * first task writes "b" and clears the mark, so the second task finds nothing to write.
     */
    private void persistUserId() {
        String id = null;
        boolean writeNeeded = false;
        synchronized (userId) {
            if (userId.isMarked()) {
                id = getUserId();
                userId.set(id, false);
                writeNeeded = true;
            }
        }
        // Writing outside the lock keeps file I/O from blocking callers of setUserId.
        if (writeNeeded) {
            fileStore.writeUserId(sessionId, id);
        }
    }

    public Map<String, String> getUserAttributes() {
        return userAttributes.getMetadata();
    }

    public Map<String, String> getInternalKeys() {
        return internalKeys.getMetadata();
    }

    @Nullable
    public String getUserId() {
        return userId.getReference();
    }

    public void setUserId(String userId) {
        // Sanitized with a limit of 1024 before the comparison, so an input that sanitizes to the
        // current id schedules no write.
        String id = MetadataMap.sanitizeString(userId, 1024);
        synchronized (this.userId) {
            if (StringUtils2.areEqual(id, this.userId.getReference())) {
                return;
            }
            this.userId.set(id, true);
        }
        // Persisting is left to the background executor, while getUserId returns the new id at
        // once.
        backgroundExecutor.submit(this::persistUserIdTask);
    }

    /**
     * Wraps a MetadataMap whose second limit is 8192 for internal keys and 1024 for user
     * attributes.
     */
    private class MetadataStore {

        final AtomicMarkableReference<MetadataMap> reference;
        private final boolean internal;
        private final AtomicReference<Callable<Void>> pendingWrite = new AtomicReference<>(null);

        public MetadataStore(boolean internal) {
            this.internal = internal;
            final MetadataMap metadataMap = new MetadataMap(64, internal ? 8192 : 1024);
            reference = new AtomicMarkableReference<>(metadataMap, false);
        }

        public Map<String, String> getMetadata() {
            return reference.getReference().getKeys();
        }
    }
}
