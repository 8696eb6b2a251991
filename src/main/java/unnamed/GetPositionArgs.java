/*
 * Thrift argument struct for getPosition, which carries no fields. write emits only the struct
 * begin, a field stop and the struct end. read consumes and discards any incoming fields until the
 * stop marker.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class GetPositionArgs implements Serializable {

    public GetPositionArgs() {
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            byte fieldType = iprot.readFieldBegin().type;
            // Field type 0 is the Thrift STOP marker, which ends the struct.
            if (fieldType == 0) {
                iprot.readStructEnd();
                return;
            } else {
                // this struct has no fields, so every field is skipped
                TProtocolUtil.skip(iprot, fieldType);
                // Each skipped field still needs readFieldEnd, so the protocol stays in step
                // before the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }
    }

    public void write(TProtocol oprot) throws TException {
        TStruct struct = new TStruct("getPosition_args");
        oprot.writeStructBegin(struct);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
