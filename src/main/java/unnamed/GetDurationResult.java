/*
 * Apache Thrift result struct for a getDuration call: holds either the duration as a 64-bit value
 * (field 0) or a SimplePlayerException (field 1). read consumes fields until the stop marker,
 * filling whichever arrive, and write emits at most one of them. Because a long has no null,
 * durationSet records whether the duration was actually received.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class GetDurationResult implements Serializable {
    public long duration;
    public SimplePlayerException ue;
    private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 10, (short) 0);
    private static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
    /**
     * Only read sets this flag; assigning the public duration field directly leaves it false, so
     * write would omit it.
     */
    boolean[] durationSet = new boolean[1];

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is Thrift's stop marker, ending the struct.
            if (field.type != 0) {
                switch (field.id) {
                    case 0:
                        if (field.type == 10) {
                            this.duration = iprot.readI64();
                            this.durationSet[0] = true;
                            break;
                        } else {
                            // A field with the expected id but the wrong type is skipped rather
                            // than raising an error, keeping the stream aligned.
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                    case 1:
                        if (field.type == 12) {
                            this.ue = new SimplePlayerException();
                            this.ue.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            } else {
                iprot.readStructEnd();
                return;
            }
        }
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("getDuration_result"));
        // Success takes precedence: if both fields are present, only the duration is written. A
        // received duration of 0 still goes out, since the flag, not the value, decides.
        if (this.durationSet[0]) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            oprot.writeI64(this.duration);
            oprot.writeFieldEnd();
        } else if (this.ue != null) {
            oprot.writeFieldBegin(UE_FIELD_DESC);
            this.ue.write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop field lets a reader's field loop terminate.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
