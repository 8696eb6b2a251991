/*
 * Thrift result struct for getMediaInfo that carries either a SimplePlayerMediaInfo in field 0 or
 * a SimplePlayerException in field 1, both of struct type 12. read walks fields until the STOP
 * type 0 and keeps only those two ids when they arrive as structs. write emits one field at most
 * and then the stop marker.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class GetMediaInfoResult implements Serializable {
    public SimplePlayerMediaInfo success;
    public SimplePlayerException ue;

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            byte b = schemeField.type;
            // A field type of 0 is Thrift's STOP marker, which ends the struct.
            if (b != 0) {
                short s = schemeField.id;
                if (s != 0) {
                    // Unknown ids, and known ids sent with a type other than struct, are skipped
                    // so that the stream stays aligned.
                    if (s != 1) {
                        TProtocolUtil.skip(iprot, b);
                    } else if (b != 12) {
                        TProtocolUtil.skip(iprot, b);
                    } else {
                        SimplePlayerException struct = new SimplePlayerException();
                        this.ue = struct;
                        struct.read(iprot);
                    }
                } else if (b != 12) {
                    TProtocolUtil.skip(iprot, b);
                } else {
                    SimplePlayerMediaInfo struct2 = new SimplePlayerMediaInfo();
                    this.success = struct2;
                    struct2.read(iprot);
                }
                iprot.readFieldEnd();
            } else {
                iprot.readStructEnd();
                return;
            }
        }
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("getMediaInfo_result"));
        // success takes precedence: when both are set, only success is written and ue is dropped.
        if (success != null) {
            oprot.writeFieldBegin(GetMediaInfoResult.SUCCESS_FIELD_DESC);
            success.write(oprot);
            oprot.writeFieldEnd();
        } else if (ue != null) {
            oprot.writeFieldBegin(GetMediaInfoResult.UE_FIELD_DESC);
            ue.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Descriptors use the same ids and struct type that read expects.
     */
    private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    private static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);

}
