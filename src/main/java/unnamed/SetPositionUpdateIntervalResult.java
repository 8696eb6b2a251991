package unnamed;

import java.io.Serializable;

/**
 * Holds only the exception field; the field is named positionUpdate while written as ue with id 1.
 */
public final class SetPositionUpdateIntervalResult implements Serializable {
    private static final d92 UE_FIELD = new d92("ue", (byte) 12, (short) 1);
    public ResultException positionUpdate;

    public void read(o92 protocol) throws z82 {
        protocol.t();
        while (true) {
            d92 field = protocol.f();
            byte b = field.b;
            if (b == 0) {
                protocol.u();
                return;
            }
            // Only id 1 with type 12 is read; everything else is skipped until the stop marker.
            if (field.c != 1) {
                r92.a(protocol, b);
            } else if (b == 12) {
                this.positionUpdate = new ResultException();
                this.positionUpdate.b(protocol);
            } else {
                r92.a(protocol, b);
            }
            protocol.g();
        }
    }

    public void write(o92 protocol) throws z82 {
        protocol.K(new ba2("setPositionUpdateInterval_result"));
        if (this.positionUpdate != null) {
            protocol.x(UE_FIELD);
            this.positionUpdate.a(protocol);
            protocol.y();
        }
        protocol.z();
        protocol.L();
    }
}
