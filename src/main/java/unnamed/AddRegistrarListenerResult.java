/*
 * Thrift result struct for addRegistrarListener that carries no fields. read discards each
 * incoming field until the stop marker, and write emits an empty struct named
 * addRegistrarListener_result.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class AddRegistrarListenerResult implements Serializable {
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is the Thrift STOP marker that ends the struct. Any other field is skipped
            // whole, by its type, so the protocol stays aligned on the next field.
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                return;
            }
            TProtocolUtil.skip(iprot, schemeField.type);
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("addRegistrarListener_result"));
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
