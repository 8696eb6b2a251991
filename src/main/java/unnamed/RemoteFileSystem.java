/*
 * Remote file operations: copying or moving items to a path on a Device, looking up, listing,
 * renaming and deleting entries, and setting a read-only flag. Every one of the methods declares
 * TException, so callers must handle transport and protocol failures.
 */
package unnamed;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DeviceCallback;
import java.util.List;
import org.apache.thrift.TException;

public interface RemoteFileSystem {

    void copyItems(Device device, List<Description> items, String path) throws TException;

    DeviceCallback getFile(String path) throws TException;

    Device getRootFolder() throws TException;

    DeviceServices getFileInfo(String path) throws TException;

    RemoteListing listFiles(boolean flag) throws TException;

    void delete(DeviceCallback item) throws TException;

    Description findItem(String path) throws TException;

    DeviceServices getCurrentFile() throws TException;

    DeviceServices renameFile(DeviceServices file, String newName) throws TException;

    void moveItems(Device device, List<Description> items, String path) throws TException;

    void setReadOnly(DeviceCallback item, boolean readOnly) throws TException;
}
