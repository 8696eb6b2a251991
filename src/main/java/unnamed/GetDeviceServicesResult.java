/*
 * Thrift result struct for a getDeviceServices call, holding the returned DeviceServices in field
 * id 0, named "success". read consumes fields until the stop marker and keeps field 0 only when it
 * is a struct (type 12), skipping everything else. write emits field 0 only when services is
 * non-null and then writes the stop marker.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class GetDeviceServicesResult implements Serializable {
    private static final TField successField = new TField("success", (byte) 12, (short) 0);
    public DeviceServices services;

    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        for (; ; ) {
            TField field = protocol.readFieldBegin();
            // Type 0 is Thrift's STOP marker, which ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
                case 0:
                    // A field 0 of any other type is skipped rather than failing, and services
                    // keeps its earlier value.
                    if (field.type == 12) {
                        this.services = new DeviceServices();
                        this.services.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
            }

            protocol.readFieldEnd();
        }

        protocol.readStructEnd();
    }

    public void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct("getDeviceServices_result"));
        // A null services writes an empty struct, and read leaves services as it was when it reads
        // one.
        if (this.services != null) {
            protocol.writeFieldBegin(successField);
            this.services.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
