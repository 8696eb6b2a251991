/*
 * Result struct for sendCommand, whose only field carries a SimplePlayerException.
 * MediaPlayerProcessor fills error when the player throws a Result2, and otherwise writes this
 * struct with no fields, which signals success.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class SendCommandResult implements Serializable {
    /**
     * Field id 1 with type code 12, a struct, carried on the wire under the name ue.
     */
    private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);

    public SendCommandResult() {
    }

    /**
     * Null when no exception is carried, in which case write emits only the stop field.
     */
    public SimplePlayerException error;

    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if ((field.type != (byte) 0)) {
                switch (field.id) {
                    case 1:
                        // Only a struct-typed field 1 is decoded; any other type or id is skipped
                        // so the stream stays aligned.
                        if ((field.type == (byte) 12)) {
                            this.error = new SimplePlayerException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            } else {
                break;
            }
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        TStruct struct = new TStruct("sendCommand_result");
        oprot.writeStructBegin(struct);
        if ((this.error != null)) {
            oprot.writeFieldBegin(ERROR_FIELD_DESC);
            this.error.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
