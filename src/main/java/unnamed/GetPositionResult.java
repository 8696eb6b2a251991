package unnamed;

import java.io.Serializable;

/**
 * The success value is a primitive long, so successSet records whether it was actually read or
 * set; 0 alone cannot tell.
 */
public final class GetPositionResult implements Serializable {
    private static final d92 SUCCESS_FIELD = new d92("success", (byte) 10, (short) 0);
    private static final d92 UE_FIELD = new d92("ue", (byte) 12, (short) 1);
    public long success;
    public ResultException ue;
    boolean[] successSet = new boolean[1];

    public void read(o92 protocol) throws z82 {
        protocol.t();
        while (true) {
            d92 field = protocol.f();
            byte b = field.b;
            if (b == 0) {
                protocol.u();
                return;
            }
            short s = field.c;
            // Field 0 carries a long (type 10), field 1 a struct (type 12); anything else is
            // skipped.
            if (s != 0) {
                if (s != 1) {
                    r92.a(protocol, b);
                } else if (b == 12) {
                    this.ue = new ResultException();
                    this.ue.b(protocol);
                } else {
                    r92.a(protocol, b);
                }
            } else if (b == 10) {
                this.success = protocol.j();
                this.successSet[0] = true;
            } else {
                r92.a(protocol, b);
            }
            protocol.g();
        }
    }

    public void write(o92 protocol) throws z82 {
        protocol.K(new ba2("getPosition_result"));
        // Only one of the two fields is written, and success wins when both are set.
        if (this.successSet[0]) {
            protocol.x(SUCCESS_FIELD);
            protocol.C(this.success);
            protocol.y();
        } else if (this.ue != null) {
            protocol.x(UE_FIELD);
            this.ue.a(protocol);
            protocol.y();
        }
        protocol.z();
        protocol.L();
    }
}
