/*
 * Thrift result struct for an isMute call, holding either a boolean success or a
 * SimplePlayerException. read parses fields from a protocol until the stop field. write emits
 * success if it was set, otherwise the exception if it is present. issetFlags[0] records whether
 * success was assigned, because a false boolean alone cannot tell unset from false.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class IsMuteResult implements Serializable {
    private static final TField SUCCESS_FIELD_DESC;
    private static final TField UE_FIELD_DESC;
    public boolean success;
    public SimplePlayerException ue;
    boolean[] issetFlags;

    public IsMuteResult() {
        issetFlags = new boolean[1];
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while (true) {
            TField field = iprot.readFieldBegin();
            byte type = field.type;
            // Type 0 is Thrift's stop marker, which ends the struct.
            if (type == 0) {
                iprot.readStructEnd();
                return;
            }

            switch (field.id) {
                case 0:
                    // Field 0 is read only as a bool (type 2). Any other type is skipped rather
                    // than treated as an error.
                    if (type == 2) {
                        success = iprot.readBool();
                        issetFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, type);
                    }
                    break;
                case 1:
                    // Field 1 is parsed as the exception only when it arrives as a struct (type
                    // 12).
                    if (type == 12) {
                        ue = new SimplePlayerException();
                        ue.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, type);
            }
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("isMute_result"));
        // Only one field is written and success comes first, so when both are set the exception is
        // left out.
        if (issetFlags[0]) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            oprot.writeBool(success);
            oprot.writeFieldEnd();
        } else if (ue != null) {
            oprot.writeFieldBegin(UE_FIELD_DESC);
            ue.write(oprot);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    static {
        SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
        UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
    }
}
