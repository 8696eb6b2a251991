/*
 * Exposes the local device's registered services through the RemoteFileSystem interface, served
 * over Thrift by the processor from getProcessor. Read paths pull the local device from
 * DeviceUtils and its services fresh from the DiscoveryManager2 registrar on each call. copyItems
 * and moveItems take a remote device and its services and, after resolving an explorer by id
 * through ExplorerManager, remove them from or add them to it. renameFile validates its input,
 * hands moveItems to a worker thread, and at once answers with the local device and services.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerService extends BaseService implements RemoteFileSystem {
    /**
     * Resolves explorer ids and receives every add and remove call; shared by the synchronous and
     * worker-thread paths.
     */
    private final ExplorerManager explorerManager;

    public DeviceManagerService(ExplorerManager explorerManager) {
        Log2.i("DeviceManagerService", "DeviceManagerService instantiating");
        this.explorerManager = explorerManager;
    }

    @Override
    public TProcessor getProcessor() {
        // Each incoming call is dispatched to this same instance.
        return new ServiceProcessor<>(this);
    }

    @Override
    public RemoteListing listFiles(boolean isRemote) throws TException {
        return null;
    }

    @Override
    public void setReadOnly(RemoteFileRef remoteFile, boolean isReadOnly) throws TException {
    }

    @Override
    public DeviceServices getCurrentFile() throws TException {
        return new DeviceServices(DeviceUtils.getLocalDevice(false), loadServices());
    }

    @Override
    public void copyItems(DeviceRecord record, List<ServiceDescription> list, String targetServiceId) throws TException {
        // Null arguments fail the caller with a TException, while an empty list is only logged and
        // processing continues, removing nothing.
        if (list == null || targetServiceId == null || record == null) {
            throw new TException("None of the arguments can be null");
        }
        if (list.isEmpty()) {
            Log2.w("DeviceManagerService", "Number of services advertised device :" + DeviceUtils.getDeviceName(record) + " is 0");
        }
        ChannelDefinition explorer = this.explorerManager.findExplorer(targetServiceId);
        // An unknown explorer id is logged and the method returns normally, so the caller cannot
        // tell it from success.
        if (explorer == null) {
            Log2.e("DeviceManagerService", "Explorer with Id :" + targetServiceId + ", could not be found");
            return;
        }
        for (ServiceDescription service : list) {
            // Only the listed services are removed; the device record itself stays with the
            // explorer.
            this.explorerManager.removeService(explorer, service, record);
        }
    }

    @Override
    public void moveItems(DeviceRecord record, List<ServiceDescription> list, String targetServiceId) throws TException {
        if (list == null || targetServiceId == null || record == null) {
            throw new TException("None of the arguments can be null");
        }
        if (list.isEmpty()) {
            Log2.w("DeviceManagerService", "Number of services advertised device :" + DeviceUtils.getDeviceName(record) + " is empty");
        }
        ChannelDefinition explorer = this.explorerManager.findExplorer(targetServiceId);
        if (explorer == null) {
            Log2.e("DeviceManagerService", "Explorer with Id :" + targetServiceId + ", could not be found");
            return;
        }
        // The device is registered before any of its services, and with an empty list only the
        // device gets added.
        this.explorerManager.addDevice(explorer, record);
        for (ServiceDescription service : list) {
            this.explorerManager.addService(explorer, service, record);
        }
    }

    @Override
    public DeviceRecord getRootFolder() throws TException {
        // Unlike getCurrentFile and getFile, asks DeviceUtils for the local device with the flag
        // set to true.
        return DeviceUtils.getLocalDevice(true);
    }

    @Override
    public DeviceServices renameFile(final DeviceServices senderDevice, final String serviceId) throws TException {
        if (senderDevice == null || senderDevice.getDevice() == null || senderDevice.getServices() == null) {
            // Checked on the calling thread so bad input fails before any background work is
            // scheduled.
            throw new TException("Illegal Arguments. Device/Services cannot be null :" + senderDevice);
        }
        // The sender's services are registered in the background
        ThreadUtils.executeOnWorker("DeviceManagerService_SvcExchng", new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs after renameFile has returned; a TException here is only logged, and an
                    // unknown explorer id silently does nothing.
                    DeviceManagerService.this.moveItems(senderDevice.getDevice(), senderDevice.getServices(), serviceId);
                } catch (TException e) {
                    Log2.e("DeviceManagerService", "Exception when adding services from device :" + DeviceUtils.getDeviceName(senderDevice.getDevice()), e);
                }
            }
        });
        // Built from the registrar directly, without waiting for the background registration to
        // finish.
        return new DeviceServices(DeviceUtils.getLocalDevice(false), DiscoveryManager2.getCurrentInstance().getRegistrar().getServices());
    }

    @Override
    public DeviceServices getFileInfo(String fileId) throws TException {
        // The returned list holds zero or one service; an empty or unmatched id yields the root
        // device with an empty list.
        List<ServiceDescription> services = new ArrayList<>();
        ServiceDescription item = findItem(fileId);
        if (item != null) {
            services.add(item);
        }
        return new DeviceServices(getRootFolder(), services);
    }

    @Override
    public void delete(RemoteFileRef file) throws TException {
    }

    @Override
    public ServiceDescription getDefaultService() {
        return DeviceUtils.getDefaultService();
    }

    @Override
    public RemoteFileRef getFile(String id) {
        // The id is looked up in the ServiceLookup singleton and paired with the local device; no
        // match handling happens here.
        return new RemoteFileRef(DeviceUtils.getLocalDevice(false), ServiceLookup.getInstance().find(id));
    }

    @Override
    public void reset() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public Object getInstance() {
        return this;
    }

    private List<ServiceDescription> loadServices() throws TException {
        // Queried on every call with no caching, so results follow the registrar's current state.
        return DiscoveryManager2.getCurrentInstance().getRegistrar().getServices();
    }

    @Override
    public ServiceDescription findItem(String serviceId) throws TException {
        // A null or empty id returns null without touching the registrar.
        if (TextUtil.isEmpty(serviceId)) {
            return null;
        }
        List<ServiceDescription> phoneServices = loadServices();
        for (ServiceDescription service : phoneServices) {
            // Linear scan by exact id match; with duplicate ids the first one in registrar order
            // wins.
            if (serviceId.equals(service.getServiceId())) {
                return service;
            }
        }
        return null;
    }
}
