/*
 * Sends log writes, reads and flushes for the active user to a UserLog. With a user id, that is a
 * FileUserLog on the user's session file; otherwise it is a shared no-op logger whose reads return
 * null. switchUser closes the current logger before replacing it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * This class is a manager of user logs for a given user
 */
public class UserLogManager {

    private static final NoOpLogger NO_OP_LOGGER = new NoOpLogger();

    private final StorageProvider storage;

    private UserLog logger;

    public UserLogManager(StorageProvider storage) {
        this.storage = storage;
        logger = NO_OP_LOGGER;
    }

    public UserLogManager(StorageProvider storage, String activeUserId) {
        this(storage);
        // switchUser closes the no-op logger here, which does nothing, and then opens the user's
        // file.
        switchUser(activeUserId);
    }

    private File getUserLogFile(String activeUserId) {
        return storage.getSessionFile(activeUserId, "userlog");
    }

    public void flush() {
        logger.flush();
    }

    public byte[] readBytes() {
        return logger.readBytes();
    }

    @Nullable
    public String readText() {
        return logger.readText();
    }

    public final void switchUser(String activeUserId) {
        logger.close();
        // Resetting first means a null id leaves logging disabled, instead of leaving the previous
        // user's closed logger in place.
        logger = NO_OP_LOGGER;
        if (activeUserId == null) {
            return;
        }
        // Passes 65536 as the maximum size for the new FileUserLog.
        useFile(getUserLogFile(activeUserId), 65536);
    }

    void useFile(File file, int maxSize) {
        logger = new FileUserLog(file, maxSize);
    }

    public void log(long timestamp, String data) {
        logger.write(timestamp, data);
    }

    private static final class NoOpLogger implements UserLog {

        @Override
        public void close() {
        }

        @Override
        public byte[] readBytes() {
            return null;
        }

        @Override
        public String readText() {
            return null;
        }

        @Override
        public void flush() {
        }

        @Override
        public void write(long timestamp, String data) {
        }
    }
}
