/*
 * Thrift result struct for a setPositionUpdateInterval call, whose only field is an optional
 * SimplePlayerException. read fills positionUpdate from field 1 when it arrives as a struct and
 * skips everything else. write sends it only when set. On the wire, field 1 is named ue even
 * though the Java field is positionUpdate.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class SetPositionUpdateIntervalResult implements Serializable {
    /**
     * Id 1 with struct type 12; write uses it to send positionUpdate.
     */
    private static final TField UE_FIELD = new TField("ue", (byte) 12, (short) 1);
    public SimplePlayerException positionUpdate;

    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            byte b = field.type;
            if (b == 0) {
                protocol.readStructEnd();
                return;
            }
            // Any id other than 1, or id 1 with a non-struct type, is skipped so reading
            // continues.
            if (field.id != 1) {
                TProtocolUtil.skip(protocol, b);
            } else if (b == 12) {
                this.positionUpdate = new SimplePlayerException();
                this.positionUpdate.read(protocol);
            } else {
                TProtocolUtil.skip(protocol, b);
            }
            protocol.readFieldEnd();
        }
    }

    public void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct("setPositionUpdateInterval_result"));
        // With no exception set, only the stop field is written.
        if (this.positionUpdate != null) {
            protocol.writeFieldBegin(UE_FIELD);
            this.positionUpdate.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
