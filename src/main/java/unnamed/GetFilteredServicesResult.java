/*
 * Thrift result struct for getFilteredServices, holding an optional list of Description records as
 * field 0. read walks the fields until the stop marker, fills success from a list-typed field 0
 * and skips everything else. write emits success only when it is non-null, then the stop marker,
 * so a null list round-trips as an absent field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TList;
import com.amazon.whisperlink.service.Description;

public final class GetFilteredServicesResult implements Serializable {
    /**
     * Field id 0 with type 15, which is the Thrift list type.
     */
    private static final TField SUCCESS_FIELD = new TField("success", (byte) 15, (short) 0);
    public List<Description> success;

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            byte b = schemeField.type;
            if (b == 0) {
                iprot.readStructEnd();
                return;
            }
            // Only field 0 is known here, and any other id is skipped by its type. A field 0 with
            // a type other than list is also skipped, and success keeps its previous value.
            if (schemeField.id != 0) {
                TProtocolUtil.skip(iprot, b);
            } else if (b == 15) {
                TList listBegin = iprot.readListBegin();
                // A fresh list replaces any earlier value. The size from the list header drives
                // the loop, and each element is read as a nested Description struct.
                this.success = new ArrayList<>();
                for (int i = 0; i < listBegin.size; i++) {
                    Description serviceDescription = new Description();
                    serviceDescription.read(iprot);
                    this.success.add(serviceDescription);
                }
                iprot.readListEnd();
            } else {
                TProtocolUtil.skip(iprot, schemeField.type);
            }
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("getFilteredServices_result"));
        if (this.success != null) {
            oprot.writeFieldBegin(SUCCESS_FIELD);
            // Element type 12 is the Thrift struct type, matching the Description records written
            // in order by the loop below.
            oprot.writeListBegin(new TList((byte) 12, this.success.size()));
            Iterator<Description> it = this.success.iterator();
            while (it.hasNext()) {
                it.next().write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
