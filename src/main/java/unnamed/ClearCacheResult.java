/*
 * Thrift serialization for a result struct with no known fields. read skips each incoming field
 * until the stop field, and write emits clearDiscoveredCache_result holding only a stop marker.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class ClearCacheResult implements Serializable {
    public void read(TProtocol p) throws TException {
        p.readStructBegin();
        while (true) {
            TField _field = p.readFieldBegin();
            // type 0 marks the end of the struct
            if (_field.type == 0) {
                p.readStructEnd();
                return;
            }
            // Each field is skipped by its type, so fields this struct does not declare still
            // leave the stream in step.
            TProtocolUtil.skip(p, _field.type);
            p.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("clearDiscoveredCache_result"));
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
