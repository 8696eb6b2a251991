/*
 * Apache Thrift result struct for a setMute call, which returns no value, so its only field is an
 * optional SimplePlayerException with id 1. read accepts that field when it arrives as a struct
 * and skips every other id or type. write emits the exception if set, otherwise just the stop
 * marker.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class SetMuteResult implements Serializable {
    public SimplePlayerException ue;
    private static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 marks the end of the struct's fields.
            if (field.type != 0) {
                switch (field.id) {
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
                        // Any field id other than 1 is skipped, keeping the stream aligned.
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
        oprot.writeStructBegin(new TStruct("setMute_result"));
        // With no exception set, the written struct contains only the stop marker.
        if (this.ue != null) {
            oprot.writeFieldBegin(UE_FIELD_DESC);
            this.ue.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
