/*
 * Thrift-style RPC client for two calls, servicesUpdate and refreshComplete, together with the
 * argument and result structs they serialize. Each Client call writes a CALL message with a fresh
 * sequence id, serializes its Args struct and flushes the transport. It then reads the reply: an
 * exception message is rethrown, a mismatched sequence id fails, and otherwise the Result struct
 * is decoded and success is returned only if that field was present. The protocol objects and the
 * counter are shared and there is no locking, so interleaved calls on one Client would mix their
 * messages.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceRpc {

    public interface ServiceInterface {

        boolean servicesUpdate(Map<String, String> filter, List<ServiceEndpoint> serviceEndpointList)
                throws ConnectFailedException;

        boolean refreshComplete(Map<String, String> filter) throws ConnectFailedException;
    }

    public static class Client implements ServiceClient, ServiceInterface {

        /**
         * Incremented before each call and checked against the reply's seqid. It starts at 0, so
         * the first call sends 1 and the second sends 2.
         */
        protected int sequenceId;

        protected ConnectionKey inputProtocol;

        protected ConnectionKey outputProtocol;

        public Client(ConnectionKey iprot, ConnectionKey oprot) {
            inputProtocol = iprot;
            outputProtocol = oprot;
        }

        /**
         * Sends the servicesUpdate call and waits for its result.
         * @param filter a key-value map sent with the call
         * @param serviceEndpointList the service endpoints to send
         * @return the result returned by the remote side
         * @throws ConnectFailedException on a protocol error or an error reply
         */
        @Override
        public boolean servicesUpdate(Map<String, String> filter, List<ServiceEndpoint> serviceEndpointList) throws ConnectFailedException
        {
            outputProtocol.writeMessageBegin(new Message("servicesUpdate", (byte) 1, ++sequenceId));
            ServicesUpdateArgs args = new ServicesUpdateArgs(filter, serviceEndpointList);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();

            // The request must be flushed before reading; otherwise buffered bytes may never reach
            // the peer, and readMessageBegin would wait for a reply that was never requested.
            outputProtocol.getTransport().flush();

            Message msg = inputProtocol.readMessageBegin();
            // message type 3: the reply carries an exception
            if (msg.type == 3)
            {
                // The exception body is read and the message ended before throwing, so the input
                // stays aligned for the next call on this protocol.
                ApplicationException x = ApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            // A reply with a different seqid belongs to another call. For example, sending 3 and
            // reading 2 fails here instead of returning a stale result.
            if (msg.seqid != sequenceId)
            {
                throw new ApplicationException(4, "servicesUpdate failed: out of sequence response");
            }
            ServicesUpdateResult result = new ServicesUpdateResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            // success is a primitive that defaults to false, so the isset flag is what separates a
            // real false from a reply that left the field out. A reply without the field throws
            // below.
            if (result.issetBitfield[ServicesUpdateResult._SUCCESS_ISSET_ID])
            {
                return result.success;
            }
            throw new ApplicationException(5, "servicesUpdate failed: unknown result");
        }

        @Override
        public boolean refreshComplete(Map<String, String> filter) throws ConnectFailedException
        {
            // This is the same exchange as servicesUpdate, differing only in the method name and
            // the Args and Result structs used.
            outputProtocol.writeMessageBegin(new Message("refreshComplete", (byte) 1, ++sequenceId));
            RefreshCompleteArgs args = new RefreshCompleteArgs(filter);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();

            outputProtocol.getTransport().flush();

            Message msg = inputProtocol.readMessageBegin();
            // message type 3: the reply carries an exception
            if (msg.type == 3)
            {
                ApplicationException x = ApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != sequenceId)
            {
                throw new ApplicationException(4, "refreshComplete failed: out of sequence response");
            }
            RefreshCompleteResult result = new RefreshCompleteResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            if (result.issetBitfield[RefreshCompleteResult._SUCCESS_ISSET_ID])
            {
                return result.success;
            }
            throw new ApplicationException(5, "refreshComplete failed: unknown result");
        }

        public static class Factory implements ClientFactory<Client> {
            @Override
            public Client getClient(ConnectionKey prot)
            {
                // The same protocol object serves as both input and output, so requests and
                // replies travel over one connection.
                return new Client(prot, prot);
            }
        }
    }

    public static final class ServicesUpdateArgs implements Serializable
    {

        /**
         * Thrift field id 1 with type 13 (map). The list field below is id 2 with type 15 (list).
         */
        private static final TField FILTER_FIELD_DESC = new TField("filter", (byte)13, (short)1);

        private static final TField SERVICE_ENDPOINT_LIST_FIELD_DESC = new TField("serviceEndpointList", (byte)15, (short)2);

        public Map<String, String> filter;

        public List<ServiceEndpoint> serviceEndpointList;

        public ServicesUpdateArgs(Map<String, String> filter, List<ServiceEndpoint> serviceEndpointList)
        {
            this.filter = filter;
            this.serviceEndpointList = serviceEndpointList;
        }

        public void write(ConnectionKey protocol) throws ConnectFailedException {
            TStruct struct = new TStruct("servicesUpdate_args");
            protocol.writeStructBegin(struct);
            // A null field is left out entirely rather than written as empty, so the receiver sees
            // it as unset.
            if (this.filter != null)
            {
                protocol.writeFieldBegin(FILTER_FIELD_DESC);
                // Type 11 is the Thrift string type for both keys and values. The entry count is
                // written first, so the reader knows how many pairs follow.
                protocol.writeMapBegin(new TMap((byte)11, (byte)11, this.filter.size()));
                Iterator localIterator1 = this.filter.entrySet().iterator();
                while (localIterator1.hasNext())
                {
                    Map.Entry<String, String> localEntry = (Map.Entry)localIterator1.next();
                    protocol.writeString((String)localEntry.getKey());
                    protocol.writeString((String)localEntry.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (this.serviceEndpointList != null)
            {
                protocol.writeFieldBegin(SERVICE_ENDPOINT_LIST_FIELD_DESC);
                // Element type 12 marks struct elements, and each endpoint writes itself onto the
                // same protocol.
                protocol.writeListBegin(new TList((byte)12, this.serviceEndpointList.size()));
                Iterator<ServiceEndpoint> localIterator2 = this.serviceEndpointList.iterator();
                while (localIterator2.hasNext())
                {
                    ServiceEndpoint localServiceEndPoint = (ServiceEndpoint) localIterator2.next();
                    localServiceEndPoint.write(protocol);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            // The stop field closes the struct; it is the type 0 marker that the Result read loops
            // use to end.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class ServicesUpdateResult implements Serializable
    {

        /**
         * Field id 0 with type 2 (bool), the Thrift slot for a call's return value.
         */
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)0);

        private static final int _SUCCESS_ISSET_ID = 0;

        public boolean success;

        /**
         * One flag per primitive field; index 0 records whether success was actually read.
         */
        private boolean[] issetBitfield = new boolean[1];

        public void read(ConnectionKey paramTProtocol)
                throws ConnectFailedException
        {
            paramTProtocol.readStructBegin();
            for (;;)
            {
                TField localTField = paramTProtocol.readFieldBegin();
                if (localTField.type == 0) {
                    break;
                }
                // Unknown field ids are skipped, so replies with extra fields still decode. Id 0
                // with a non-bool type is skipped as well and leaves success unset.
                switch (localTField.id)
                {
                    default:
                        ProtocolUtil.skip(paramTProtocol, localTField.type);
                        break;
                    case 0:
                        if (localTField.type == 2)
                        {
                            this.success = paramTProtocol.readBool();
                            this.issetBitfield[0] = true;
                        }
                        else
                        {
                            ProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                }
                paramTProtocol.readFieldEnd();
            }
            paramTProtocol.readStructEnd();
        }
    }

    public static final class RefreshCompleteArgs implements Serializable
    {

        private static final TField FILTER_FIELD_DESC = new TField("filter", (byte)13, (short)1);

        public Map<String, String> filter;

        public RefreshCompleteArgs(Map<String, String> filter)
        {
            this.filter = filter;
        }

        public void write(ConnectionKey protocol) throws ConnectFailedException {
            TStruct struct = new TStruct("refreshComplete_args");
            protocol.writeStructBegin(struct);
            if (this.filter != null)
            {
                protocol.writeFieldBegin(FILTER_FIELD_DESC);
                protocol.writeMapBegin(new TMap((byte)11, (byte)11, this.filter.size()));
                Iterator localIterator = this.filter.entrySet().iterator();
                while (localIterator.hasNext())
                {
                    Map.Entry<String, String> localEntry = (Map.Entry)localIterator.next();
                    protocol.writeString((String)localEntry.getKey());
                    protocol.writeString((String)localEntry.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class RefreshCompleteResult implements Serializable
    {

        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)0);

        private static final int _SUCCESS_ISSET_ID = 0;

        public boolean success;

        private boolean[] issetBitfield = new boolean[1];

        /**
         * Decodes exactly like ServicesUpdateResult.read, with the same skip and isset rules.
         */
        public void read(ConnectionKey paramTProtocol)
                throws ConnectFailedException
        {
            paramTProtocol.readStructBegin();
            for (;;)
            {
                TField localTField = paramTProtocol.readFieldBegin();
                if (localTField.type == 0) {
                    break;
                }
                switch (localTField.id)
                {
                    default:
                        ProtocolUtil.skip(paramTProtocol, localTField.type);
                        break;
                    case 0:
                        if (localTField.type == 2)
                        {
                            this.success = paramTProtocol.readBool();
                            this.issetBitfield[0] = true;
                        }
                        else
                        {
                            ProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                }
                paramTProtocol.readFieldEnd();
            }
            paramTProtocol.readStructEnd();
        }
    }



}
