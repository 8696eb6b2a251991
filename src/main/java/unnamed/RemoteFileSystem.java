package unnamed;

import java.util.List;

/**
 * Every operation may throw TException, so each call needs its own failure handling. Paths are
 * passed as plain strings.
 */
public interface RemoteFileSystem {

    void copyItems(Device device, List<ServiceDescription> items, String path) throws TException;

    CallbackInfo getFile(String path) throws TException;

    Device getRootFolder() throws TException;

    DeviceServices getFileInfo(String path) throws TException;

    RemoteListing listFiles(boolean flag) throws TException;

    void delete(CallbackInfo item) throws TException;

    ServiceDescription findItem(String path) throws TException;

    DeviceServices getCurrentFile() throws TException;

    DeviceServices renameFile(DeviceServices file, String newName) throws TException;

    void moveItems(Device device, List<ServiceDescription> items, String path) throws TException;

    void setReadOnly(CallbackInfo item, boolean readOnly) throws TException;
}
