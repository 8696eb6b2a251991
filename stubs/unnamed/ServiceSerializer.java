// Stand-in for the WhisperLink SDK's service-list serializer (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

import com.amazon.whisperlink.service.Description;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryInputTransport;

/**
 * A list of Descriptions as one Thrift binary list of structs.
 */
public final class ServiceSerializer {
    private ServiceSerializer() {
    }

    public static byte[] serialize(List<Description> services) throws TException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TProtocol protocol = new TBinaryProtocol(new TIOStreamTransport(out));
        protocol.writeListBegin(new TList(TType.STRUCT, services.size()));
        for (Description service : services) {
            service.write(protocol);
        }
        protocol.writeListEnd();
        return out.toByteArray();
    }

    public static List<Description> deserialize(byte[] data) throws TException {
        TProtocol protocol = new TBinaryProtocol(new TMemoryInputTransport(data));
        TList list = protocol.readListBegin();
        List<Description> services = new ArrayList<>(list.size);
        for (int i = 0; i < list.size; i++) {
            Description service = new Description();
            service.read(protocol);
            services.add(service);
        }
        protocol.readListEnd();
        return services;
    }
}
