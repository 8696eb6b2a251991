/*
 * Acts as a blocking Thrift client for a device and service registry. Each method writes a call
 * message named after itself, serializes an argument struct, flushes, and then reads the reply
 * from the input protocol. Every call pre-increments the shared sequence counter and rejects a
 * reply whose seqid differs, so calls on one instance must run one at a time. A reply of type 3 is
 * read as a TApplicationException and thrown. Value-returning methods throw code 5 when the result
 * carries no value, while void methods only consume the result. DiscoveryClientFactory builds
 * instances over a single protocol.
 */
package unnamed;

import java.util.List;

public class RegistryRecord implements ServiceClient, RegistryClient {

    /**
     * Reply side; it is read only after the request on the output side has been flushed.
     */
    protected TProtocol inputProtocol;

    /**
     * Request side; its transport is flushed at the end of every request so the server receives
     * the whole message.
     */
    protected TProtocol outputProtocol;

    /**
     * Id of the most recent request, shared by all methods. Because it is pre-incremented, the
     * first call on a new instance sends 1, the second sends 2, and so on.
     */
    protected int sequence;

    /**
     * Both protocols may be the same object, as DiscoveryClientFactory passes them.
     */
    public RegistryRecord(TProtocol iprot, TProtocol oprot) {
        this.inputProtocol = iprot;
        this.outputProtocol = oprot;
    }

    @Override
    public List<ServiceDescription> getLocalRegisteredServices() throws TException {
        // The id is incremented before the message is built, so the value written here is the one
        // the seqid check below compares against.
        outputProtocol.writeMessageBegin(new TMessage("getLocalRegisteredServices", (byte) 1, ++sequence));
        GetLocalServicesArgs args = new GetLocalServicesArgs();
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        // The flush must come before readMessageBegin. Otherwise the request could stay buffered
        // while the read waits for a reply that is never sent.
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        // Type 3 is an exception reply. Its body is decoded and the message end is read before
        // throwing, which leaves the input at a message boundary.
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        // Example: on the third call, sequence is 3; a stale reply with seqid 2 fails with code 4,
        // and its body is left unread.
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getLocalRegisteredServices failed: out of sequence response");
        }
        GetLocalServicesResult result = new GetLocalServicesResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        // Code 5 signals a reply that decoded cleanly but carried no value.
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getLocalRegisteredServices failed: unknown result");
    }

    @Override
    public ConnectionInfo getConnectionInfo(String deviceId) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getConnectionInfo", (byte) 1, ++sequence));
        GetConnectionInfoArgs args = new GetConnectionInfoArgs(deviceId);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getConnectionInfo failed: out of sequence response");
        }
        GetConnectionInfoResult result = new GetConnectionInfoResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getConnectionInfo failed: unknown result");
    }

    @Override
    public List<DeviceServices> getAllServices() throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getAllServices", (byte) 1, ++sequence));
        GetAllServicesArgs args = new GetAllServicesArgs();
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getAllServices failed: out of sequence response");
        }
        GetAllServicesResult result = new GetAllServicesResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getAllServices failed: unknown result");
    }

    @Override
    public CallbackInfo registerCallback(String packageName, String callbackClass, int port, short protocolId, int timeout) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("registerCallback", (byte) 1, ++sequence));
        RegisterCallbackArgs args = new RegisterCallbackArgs(packageName, callbackClass, port, protocolId, timeout);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "registerCallback failed: out of sequence response");
        }
        RegisterCallbackResult result = new RegisterCallbackResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "registerCallback failed: unknown result");
    }

    @Override
    public void removeRegistrarListener(CallbackInfo callbackInfo) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("removeRegistrarListener", (byte) 1, ++sequence));
        RemoveRegistrarListenerArgs args = new RemoveRegistrarListenerArgs(callbackInfo);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "removeRegistrarListener failed: out of sequence response");
        }
        RemoveRegistrarListenerResult result = new RemoveRegistrarListenerResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public List<String> getAvailableExplorers() throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getAvailableExplorers", (byte) 1, ++sequence));
        GetAvailableExplorersArgs args = new GetAvailableExplorersArgs();
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getAvailableExplorers failed: out of sequence response");
        }
        GetAvailableExplorersResult result = new GetAvailableExplorersResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getAvailableExplorers failed: unknown result");
    }

    @Override
    public void deregisterDataExporter(ServiceDescription serviceDescription) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("deregisterDataExporter", (byte) 1, ++sequence));
        DeregisterDataExporterArgs args = new DeregisterDataExporterArgs(serviceDescription);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "deregisterDataExporter failed: out of sequence response");
        }
        DeregisterDataExporterResult result = new DeregisterDataExporterResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void verifyConnectivity(List<DeviceRecord> routes) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("verifyConnectivity", (byte) 1, ++sequence));
        VerifyConnectivityArgs args = new VerifyConnectivityArgs(routes);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "verifyConnectivity failed: out of sequence response");
        }
        VerifyConnectivityResult result = new VerifyConnectivityResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public ServiceDescription registerService(ServiceDescription description, List<String> keysToPut) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("registerService", (byte) 1, ++sequence));
        RegisterServiceArgs args = new RegisterServiceArgs(description, keysToPut);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "registerService failed: out of sequence response");
        }
        RegisterServiceResult result = new RegisterServiceResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "registerService failed: unknown result");
    }

    @Override
    public ConnectionInfo getConnectionInfo2(String deviceId) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getConnectionInfo2", (byte) 1, ++sequence));
        GetConnectionInfo2Args args = new GetConnectionInfo2Args(deviceId);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getConnectionInfo2 failed: out of sequence response");
        }
        GetConnectionInfo2Result result = new GetConnectionInfo2Result();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getConnectionInfo2 failed: unknown result");
    }

    @Override
    public String getAppId(String callbackClass) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getAppId", (byte) 1, ++sequence));
        GetAppIdArgs args = new GetAppIdArgs(callbackClass);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getAppId failed: out of sequence response");
        }
        GetAppIdResult result = new GetAppIdResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getAppId failed: unknown result");
    }

    @Override
    public void whisperlinkConsumerInit(String namespaceName) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("whisperlinkConsumerInit", (byte) 1, ++sequence));
        WhisperlinkConsumerInitArgs args = new WhisperlinkConsumerInitArgs(namespaceName);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "whisperlinkConsumerInit failed: out of sequence response");
        }
        WhisperlinkConsumerInitResult result = new WhisperlinkConsumerInitResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void addRegistrarListener(CallbackInfo callbackInfo) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("addRegistrarListener", (byte) 1, ++sequence));
        AddRegistrarListenerArgs args = new AddRegistrarListenerArgs(callbackInfo);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "addRegistrarListener failed: out of sequence response");
        }
        AddRegistrarListenerResult result = new AddRegistrarListenerResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void deregisterService(ServiceDescription serviceDescription) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("deregisterService", (byte) 1, ++sequence));
        DeregisterServiceArgs args = new DeregisterServiceArgs(serviceDescription);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "deregisterService failed: out of sequence response");
        }
        DeregisterServiceResult result = new DeregisterServiceResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void search(ServiceDescription description, List<String> deviceIds) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("search", (byte) 1, ++sequence));
        SearchArgs args = new SearchArgs(description, deviceIds);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "search failed: out of sequence response");
        }
        SearchResult result = new SearchResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void clearDiscoveredCache() throws TException {
        outputProtocol.writeMessageBegin(new TMessage("clearDiscoveredCache", (byte) 1, ++sequence));
        ClearDiscoveredCacheArgs args = new ClearDiscoveredCacheArgs();
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "clearDiscoveredCache failed: out of sequence response");
        }
        ClearCacheResult result = new ClearCacheResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public List<DeviceRecord> getKnownDevices(DescriptionRequest descriptionRequest) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getKnownDevices", (byte) 1, ++sequence));
        GetKnownDevicesArgs args = new GetKnownDevicesArgs(descriptionRequest);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getKnownDevices failed: out of sequence response");
        }
        GetKnownDevicesResult result = new GetKnownDevicesResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getKnownDevices failed: unknown result");
    }

    @Override
    public List<DeviceServices> getDevicesAndAllExplorerRoutes() throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getDevicesAndAllExplorerRoutes", (byte) 1, ++sequence));
        GetDevicesAndAllExplorerRoutesArgs args = new GetDevicesAndAllExplorerRoutesArgs();
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getDevicesAndAllExplorerRoutes failed: out of sequence response");
        }
        GetDevicesAndAllExplorerRoutesResult result = new GetDevicesAndAllExplorerRoutesResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getDevicesAndAllExplorerRoutes failed: unknown result");
    }

    @Override
    public DeviceRecord getDevice(String deviceId) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getDevice", (byte) 1, ++sequence));
        GetDeviceArgs args = new GetDeviceArgs(deviceId);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getDevice failed: out of sequence response");
        }
        GetDeviceResult result = new GetDeviceResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.device != null) {
            return result.device;
        }
        throw new TApplicationException(5, "getDevice failed: unknown result");
    }

    @Override
    public List<ServiceDescription> getFilteredServices(DescriptionRequest request) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getFilteredServices", (byte) 1, ++sequence));
        GetFilteredServicesArgs args = new GetFilteredServicesArgs(request);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getFilteredServices failed: out of sequence response");
        }
        GetFilteredServicesResult result = new GetFilteredServicesResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.services != null) {
            return result.services;
        }
        throw new TApplicationException(5, "getFilteredServices failed: unknown result");
    }

    @Override
    public void searchAll(ServiceDescription description, List<String> keysToRemove, boolean fullServiceDescription) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("searchAll", (byte) 1, ++sequence));
        SearchAllArgs args = new SearchAllArgs(description, keysToRemove, fullServiceDescription);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "searchAll failed: out of sequence response");
        }
        SearchAllResult result = new SearchAllResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void cancelSearch(List<String> keysToPut) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("cancelSearch", (byte) 1, ++sequence));
        CancelSearchArgs args = new CancelSearchArgs(keysToPut);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "cancelSearch failed: out of sequence response");
        }
        CancelSearchResult result = new CancelSearchResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void registerDataExporter(ServiceDescription description, List<String> deviceIds) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("registerDataExporter", (byte) 1, ++sequence));
        RegisterDataExporterArgs args = new RegisterDataExporterArgs(description, deviceIds);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "registerDataExporter failed: out of sequence response");
        }
        RegisterDataExporterResult result = new RegisterDataExporterResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public void setDiscoverable(boolean isDiscoverable, int serviceType, List<String> deviceIds) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("setDiscoverable", (byte) 1, ++sequence));
        SetDiscoverableArgs args = new SetDiscoverableArgs(isDiscoverable, serviceType, deviceIds);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "setDiscoverable failed: out of sequence response");
        }
        SetDiscoverableResult result = new SetDiscoverableResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    @Override
    public List<ServiceDescription> getServicesByDevice(DeviceRecord deviceRecord) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("getServicesByDevice", (byte) 1, ++sequence));
        GetServicesByDeviceArgs args = new GetServicesByDeviceArgs(deviceRecord);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "getServicesByDevice failed: out of sequence response");
        }
        GetServicesByDeviceResult result = new GetServicesByDeviceResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
        if (result.success != null) {
            return result.success;
        }
        throw new TApplicationException(5, "getServicesByDevice failed: unknown result");
    }

    @Override
    public void deregisterCallback(CallbackInfo callbackInfo) throws TException {
        outputProtocol.writeMessageBegin(new TMessage("deregisterCallback", (byte) 1, ++sequence));
        DeregisterCallbackArgs args = new DeregisterCallbackArgs(callbackInfo);
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        if (msg.type == 3) {
            TApplicationException x = TApplicationException.read(inputProtocol);
            inputProtocol.readMessageEnd();
            throw x;
        }
        if (msg.seqid != sequence) {
            throw new TApplicationException(4, "deregisterCallback failed: out of sequence response");
        }
        DeregisterCallbackResult result = new DeregisterCallbackResult();
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
    }

    /**
     * Uses the same protocol for input and output, so requests and replies share one transport.
     * Each created client starts its own sequence at 0.
     */
    public static class DiscoveryClientFactory implements ClientFactory<RegistryRecord> {

        @Override
        public RegistryRecord create(TProtocol iprot) {
            return new RegistryRecord(iprot, iprot);
        }
    }

}
