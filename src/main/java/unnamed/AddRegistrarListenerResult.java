package unnamed;

import java.io.Serializable;

/**
 * Result with no fields. read skips every field until the type-0 stop marker, and write emits only
 * that marker.
 */
public final class AddRegistrarListenerResult implements Serializable {
    public void read(ConnectionKey iprot) throws ConnectFailedException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                return;
            }
            ProtocolUtil.skip(iprot, schemeField.type);
            iprot.readFieldEnd();
        }
    }

    public void write(ConnectionKey oprot) throws ConnectFailedException {
        oprot.writeStructBegin(new TStruct("addRegistrarListener_result"));
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
