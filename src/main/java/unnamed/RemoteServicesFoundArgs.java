/*
 * Argument struct for a services-found notification: a remote Device, a list of service
 * Descriptions and an explorer id. read fills the public fields from a TProtocol and write emits
 * them, both tied to the three TField descriptors. Field ids 1 to 3 and their type codes must
 * therefore stay in step across the constants, the read switch and the peer.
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
import com.amazon.whisperlink.service.Description;

public final class RemoteServicesFoundArgs implements Serializable {
    /**
     * Field id 1 uses type code 12, a nested struct, and read checks for the same code before
     * decoding a Device.
     */
    private static final TField REMOTE_DEVICE_FIELD = new TField("remoteDevice", (byte) 12, (short) 1);

    /**
     * Type code 15 is a list, whose elements write declares with code 12 as structs.
     */
    private static final TField SERVICE_DESCRIPTIONS_FIELD = new TField("serviceDescriptions", (byte) 15, (short) 2);

    /**
     * Type code 11 is a string.
     */
    private static final TField EXPLORER_ID_FIELD = new TField("explorerId", (byte) 11, (short) 3);

    public RemoteServicesFoundArgs() {
    }

    /**
     * Public fields stay null until they are assigned or read, and write leaves out any null field
     * entirely.
     */
    public Device remoteDevice;

    public List<Description> serviceDescriptions;

    public String explorerId;

    public RemoteServicesFoundArgs(Device remoteDevice, List<Description> serviceDescriptions, String explorerId) {
        this();
        this.remoteDevice = remoteDevice;
        this.serviceDescriptions = serviceDescriptions;
        this.explorerId = explorerId;
    }

    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        // Fields are read until readFieldBegin reports type 0, the stop marker that write ends
        // with.
        while (true) {
            field = iprot.readFieldBegin();
            if ((field.type != (byte) 0)) {
                switch (field.id) {
                    case 1:
                        // A known id with an unexpected type is skipped rather than decoded, so
                        // the stream stays aligned for the next field.
                        if ((field.type == (byte) 12)) {
                            this.remoteDevice = new Device();
                            this.remoteDevice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if ((field.type == (byte) 15)) {
                            {
                                TList list = iprot.readListBegin();
                                // A fresh list replaces any earlier value, so a repeated field 2
                                // keeps only the last list. The loop count comes from the list
                                // header, and a size of zero yields an empty list.
                                this.serviceDescriptions = new ArrayList<Description>();
                                for (int i = 0; (i < list.size); i++) {
                                    Description element;
                                    element = new Description();
                                    element.read(iprot);
                                    this.serviceDescriptions.add(element);
                                }
                                iprot.readListEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if ((field.type == (byte) 11)) {
                            this.explorerId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // Unknown field ids are skipped, so data carrying extra fields still parses.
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
        TStruct struct = new TStruct("remoteServicesFound_args");
        oprot.writeStructBegin(struct);
        if ((this.remoteDevice != null)) {
            oprot.writeFieldBegin(REMOTE_DEVICE_FIELD);
            this.remoteDevice.write(oprot);
            oprot.writeFieldEnd();
        }
        if ((this.serviceDescriptions != null)) {
            oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD);
            {
                // The header records element type 12 and the list's current size, which read then
                // uses as its loop count.
                oprot.writeListBegin(new TList((byte) 12, this.serviceDescriptions.size()));
                for (Description description : this.serviceDescriptions) {
                    description.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        if ((this.explorerId != null)) {
            oprot.writeFieldBegin(EXPLORER_ID_FIELD);
            oprot.writeString(this.explorerId);
            oprot.writeFieldEnd();
        }
        // This stop field is what ends the read loop on the receiving side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
