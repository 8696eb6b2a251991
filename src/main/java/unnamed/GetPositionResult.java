/*
 * Thrift result struct for a getPosition call: a long value in field 0 or a SimplePlayerException
 * in field 1. read fills whichever fields arrive and records in successSet that success was read.
 * write emits at most one of them, preferring success when its flag is set, and then writes the
 * stop field.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class GetPositionResult implements Serializable {
    /**
     * Field id 0 with type 10, a 64-bit integer.
     */
    private static final TField SUCCESS_FIELD = new TField("success", (byte) 10, (short) 0);
    /**
     * Field id 1 with type 12, a struct.
     */
    private static final TField UE_FIELD = new TField("ue", (byte) 12, (short) 1);
    public long success;
    public SimplePlayerException ue;
    /**
     * Records whether success holds a received value, because a primitive long cannot be null and
     * 0 could be a real value.
     */
    boolean[] successSet = new boolean[1];

    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            byte b = field.type;
            if (b == 0) {
                protocol.readStructEnd();
                return;
            }
            short s = field.id;
            if (s != 0) {
                if (s != 1) {
                    TProtocolUtil.skip(protocol, b);
                } else if (b == 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, b);
                }
            } else if (b == 10) {
                this.success = protocol.readI64();
                this.successSet[0] = true;
            } else {
                TProtocolUtil.skip(protocol, b);
            }
            protocol.readFieldEnd();
        }
    }

    public void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct("getPosition_result"));
        // When both fields are present, only success is written and ue is dropped. With neither
        // set, the struct holds just the stop field.
        if (this.successSet[0]) {
            protocol.writeFieldBegin(SUCCESS_FIELD);
            protocol.writeI64(this.success);
            protocol.writeFieldEnd();
        } else if (this.ue != null) {
            protocol.writeFieldBegin(UE_FIELD);
            this.ue.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
