/*
 * Reads and writes the Thrift reply struct for getDevice, which holds one Device in field 0. read
 * loops over fields until the stop marker and fills device only when field 0 arrives as a struct;
 * every other field is skipped. write emits field 0 only when device is non-null, so a null device
 * serializes as an empty struct.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class GetDeviceResult implements Serializable {
    private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public Device device;

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the Thrift stop field, which ends the struct.
            if (field.type == 0) {
                iprot.readStructEnd();
                return;
            }
            switch (field.id) {
                case 0:
                    // A field 0 with a non-struct type is skipped, leaving device null, and the
                    // caller then reports an unknown result.
                    if (field.type == 12) {
                        this.device = new Device();
                        this.device.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("getDevice_result"));

        if (device != null) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            device.write(oprot);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
