/*
 * Thrift argument struct for a deregisterUserListener call, carrying one DeviceCallback. read
 * consumes fields until the stop marker, filling listener from field 1 when that field has struct
 * type. write emits listener only when it is set, then always writes the stop field.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.DeviceCallback;

public final class DeregisterUserListenerArgs implements Serializable {
    /**
     * Field id 1 with Thrift type 12, the struct type.
     */
    private static final TField LISTENER_FIELD = new TField("listener", (byte) 12, (short) 1);
    public DeviceCallback listener;

    public DeregisterUserListenerArgs() {
    }

    public DeregisterUserListenerArgs(DeviceCallback listener) {
        this.listener = listener;
    }

    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            byte b = field.type;
            // Type 0 is the stop marker, so the loop ends here and nothing after the struct is
            // consumed.
            if (b == 0) {
                protocol.readStructEnd();
                return;
            }
            // Unknown ids, and id 1 with a non-struct type, are skipped with TProtocolUtil so
            // reading continues past them instead of failing.
            if (field.id != 1) {
                TProtocolUtil.skip(protocol, b);
            } else if (b == 12) {
                this.listener = new DeviceCallback();
                this.listener.read(protocol);
            } else {
                TProtocolUtil.skip(protocol, b);
            }
            protocol.readFieldEnd();
        }
    }

    public void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct("deregisterUserListener_args"));
        // A null listener is simply left out, so the written struct may hold only the stop field.
        if (this.listener != null) {
            protocol.writeFieldBegin(LISTENER_FIELD);
            this.listener.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
