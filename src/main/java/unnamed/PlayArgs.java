/*
 * Thrift argument struct for a play call that has no fields. read skips every field it finds until
 * the stop marker, so extra fields sent by a peer are tolerated. write emits only the struct
 * start, the stop marker and the struct end.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class PlayArgs implements Serializable {
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        for (; ; ) {
            TField field = protocol.readFieldBegin();
            // Type 0 is the stop marker.
            if (field.type == 0) {
                break;
            }
            TProtocolUtil.skip(protocol, field.type);
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    public void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct("play_args"));
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
