package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable struct holding a device and its service list; null fields count as absent when
 * written, compared and hashed.
 */
public class DeviceServices implements p82, Serializable {
    private static final d92 DEVICE_FIELD = new d92("device", (byte) 12, (short) 1);
    private static final d92 SERVICES_FIELD = new d92("services", (byte) 15, (short) 2);
    public Device device;
    public List<ServiceDescription> services;

    public DeviceServices() {
    }

    public DeviceServices(Device device, List<ServiceDescription> services) {
        this();
        this.device = device;
        this.services = services;
    }

    // Writes this struct to the protocol.
    @Override
    public void a(o92 oprot) throws z82 {
        validate();
        oprot.K(new ba2("DeviceServices"));
        if (this.device != null) {
            oprot.x(DEVICE_FIELD);
            this.device.a(oprot);
            oprot.y();
        }
        if (this.services != null) {
            oprot.x(SERVICES_FIELD);
            // The list header carries element type 12 and the count, followed by each element
            // written in order.
            oprot.D(new j92((byte) 12, this.services.size()));
            for (ServiceDescription service : this.services) {
                service.a(oprot);
            }
            oprot.E();
            oprot.y();
        }
        oprot.z();
        oprot.L();
    }

    // Reads this struct from the protocol.
    @Override
    public void b(o92 iprot) throws z82 {
        iprot.t();
        while (true) {
            d92 field = iprot.f();
            byte b = field.b;
            if (b == 0) {
                iprot.u();
                // Validation runs after the whole struct is read, so a half-read struct is never
                // checked.
                validate();
                return;
            }
            short s = field.c;
            // Field 1 must be a struct (12) and field 2 a list (15); mismatched types and unknown
            // ids are skipped, not rejected.
            if (s != 1) {
                if (s != 2) {
                    r92.a(iprot, b);
                } else if (b == 15) {
                    j92 list = iprot.k();
                    // The wire count sizes the list; elements replace any list set before reading.
                    this.services = new ArrayList<>(list.b);
                    for (int i = 0; i < list.b; i++) {
                        ServiceDescription element = new ServiceDescription();
                        element.b(iprot);
                        this.services.add(element);
                    }
                    iprot.l();
                } else {
                    r92.a(iprot, b);
                }
            } else if (b == 12) {
                this.device = new Device();
                this.device.b(iprot);
            } else {
                r92.a(iprot, b);
            }
            iprot.g();
        }
    }

    public void validate() throws z82 {
    }

    public Device getDevice() {
        return this.device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public List<ServiceDescription> getServices() {
        return this.services;
    }

    public void addService(ServiceDescription elem) {
        // Creates the list lazily so a null services field can still be added to.
        if (this.services == null) {
            this.services = new ArrayList<>();
        }
        this.services.add(elem);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DeviceServices) {
            return deepEquals((DeviceServices) that);
        }
        return false;
    }

    public boolean deepEquals(DeviceServices that) {
        if (that == null) {
            return false;
        }
        boolean this_present_device = this.device != null;
        boolean that_present_device = that.device != null;
        // Two absent devices are equal; one absent and one present are not.
        if ((this_present_device || that_present_device) && (!this_present_device || !that_present_device || !this.device.deepEquals(that.device))) {
            return false;
        }
        boolean this_present_services = this.services != null;
        boolean that_present_services = that.services != null;
        // List equality depends on element order and on ServiceDescription.equals.
        if ((this_present_services || that_present_services) && (!this_present_services || !that_present_services || !this.services.equals(that.services))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        vm0 builder = new vm0();
        // Each field's presence flag goes into the hash first, so an absent field differs from any
        // present value.
        boolean z = true;
        boolean present_device = this.device != null;
        builder.i(present_device);
        if (present_device) {
            builder.g(this.device);
        }
        if (this.services == null) {
            z = false;
        }
        builder.i(z);
        if (z) {
            builder.g(this.services);
        }
        return builder.s();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("DeviceServices(");
        sb.append("device:");
        Device device = this.device;
        if (device == null) {
            sb.append("null");
        } else {
            sb.append(device);
        }
        sb.append(", ");
        sb.append("services:");
        List<ServiceDescription> list = this.services;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }
}
