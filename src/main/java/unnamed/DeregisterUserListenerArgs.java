package unnamed;

import java.io.Serializable;

public final class DeregisterUserListenerArgs implements Serializable {
    private static final d92 LISTENER_FIELD = new d92("listener", (byte) 12, (short) 1);
    public CallbackInfo listener;

    public DeregisterUserListenerArgs() {
    }

    public DeregisterUserListenerArgs(CallbackInfo listener) {
        this.listener = listener;
    }

    /**
     * Field 1 is read only when its wire type is 12 (a struct); any other id or type is skipped,
     * so unknown fields are ignored. A type byte of 0 ends the struct.
     */
    public void read(o92 protocol) throws z82 {
        protocol.t();
        while (true) {
            d92 field = protocol.f();
            byte b = field.b;
            if (b == 0) {
                protocol.u();
                return;
            }
            if (field.c != 1) {
                r92.a(protocol, b);
            } else if (b == 12) {
                this.listener = new CallbackInfo();
                this.listener.b(protocol);
            } else {
                r92.a(protocol, b);
            }
            protocol.g();
        }
    }

    public void write(o92 protocol) throws z82 {
        protocol.K(new ba2("deregisterUserListener_args"));
        // A null listener is left out entirely rather than written as an empty field.
        if (this.listener != null) {
            protocol.x(LISTENER_FIELD);
            this.listener.a(protocol);
            protocol.y();
        }
        protocol.z();
        protocol.L();
    }
}
