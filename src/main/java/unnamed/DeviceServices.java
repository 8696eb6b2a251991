/*
 * Thrift struct pairing a Device with a list of service Descriptions. write and read serialize the
 * two optional fields as id 1, a struct, and id 2, a list of structs. Both call validate, which
 * does nothing in this class. Absent fields are omitted on write and left untouched on read.
 * Equality, hashing and the string form all treat a null field as absent, so two instances with
 * both fields null are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.TSerializable;
import org.apache.commons.lang.builder.HashCodeBuilder;
import com.amazon.whisperlink.service.Description;

public class DeviceServices implements TSerializable, Serializable {
    /**
     * Type 12 marks a struct field.
     */
    private static final TField DEVICE_FIELD = new TField("device", (byte) 12, (short) 1);
    /**
     * Type 15 marks a list field; each element inside it is written as a struct.
     */
    private static final TField SERVICES_FIELD = new TField("services", (byte) 15, (short) 2);
    public Device device;
    public List<Description> services;

    public DeviceServices() {
    }

    public DeviceServices(Device device, List<Description> services) {
        this();
        this.device = device;
        this.services = services;
    }

    // Writes this struct to the protocol.
    @Override
    public void write(TProtocol oprot) throws TException {
        // In this class validate has an empty body, so this step never rejects the struct before
        // writing starts.
        validate();
        oprot.writeStructBegin(new TStruct("DeviceServices"));
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.services != null) {
            oprot.writeFieldBegin(SERVICES_FIELD);
            // The list header records the element type and the count, which read later uses to
            // size its loop. For example, three services produce a header of type 12 and size 3,
            // followed by three Description structs.
            oprot.writeListBegin(new TList((byte) 12, this.services.size()));
            for (Description service : this.services) {
                service.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    // Reads this struct from the protocol.
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            byte b = field.type;
            if (b == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            // Field 1 with type 12 builds a fresh Device. Field 2 with type 15 replaces services
            // with a new list. Any other id, or a known id with a mismatched type, is skipped.
            short s = field.id;
            if (s != 1) {
                if (s != 2) {
                    TProtocolUtil.skip(iprot, b);
                } else if (b == 15) {
                    TList list = iprot.readListBegin();
                    // The list is presized from the header count, and elements are read as
                    // Descriptions in wire order. A count of 0 yields an empty list, not null.
                    this.services = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        Description element = new Description();
                        element.read(iprot);
                        this.services.add(element);
                    }
                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, b);
                }
            } else if (b == 12) {
                this.device = new Device();
                this.device.read(iprot);
            } else {
                TProtocolUtil.skip(iprot, b);
            }
            iprot.readFieldEnd();
        }
    }

    public void validate() throws TException {
    }

    public Device getDevice() {
        return this.device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public List<Description> getServices() {
        return this.services;
    }

    /**
     * Creates the list lazily, so adding to an instance with no services starts a new list instead
     * of throwing.
     */
    public void addService(Description elem) {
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
        // The devices differ when exactly one is present, or when both are present and deepEquals
        // on them fails. Both null counts as equal.
        if ((this_present_device || that_present_device) && (!this_present_device || !that_present_device || !this.device.deepEquals(that.device))) {
            return false;
        }
        boolean this_present_services = this.services != null;
        boolean that_present_services = that.services != null;
        // The same rule applies to services, comparing the lists with List.equals, which checks
        // the elements pairwise in order.
        if ((this_present_services || that_present_services) && (!this_present_services || !that_present_services || !this.services.equals(that.services))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // A presence flag is appended before each field, and the field itself only when present.
        // Two null fields therefore still hash consistently, and a null device hashes differently
        // from a present one.
        boolean z = true;
        boolean present_device = this.device != null;
        builder.append(present_device);
        if (present_device) {
            builder.append(this.device);
        }
        if (this.services == null) {
            z = false;
        }
        builder.append(z);
        if (z) {
            builder.append(this.services);
        }
        return builder.toHashCode();
    }

    @Override
    public String toString() {
        // Null fields print as the word null, for example DeviceServices(device:null,
        // services:null).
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
        List<Description> list = this.services;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }
}
