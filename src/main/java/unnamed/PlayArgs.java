package unnamed;

import java.io.Serializable;

/**
 * Argument struct with no fields: read consumes and skips anything sent, and write emits an empty
 * struct.
 */
public final class PlayArgs implements Serializable {
    public void read(ConnectionKey protocol) throws ConnectFailedException {
        protocol.readStructBegin();
        for (; ; ) {
            TField field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // Every field is skipped, since none is known.
            ProtocolUtil.skip(protocol, field.type);
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    public void write(ConnectionKey protocol) throws ConnectFailedException {
        protocol.writeStructBegin(new TStruct("play_args"));
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
