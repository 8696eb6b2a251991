/*
 * A Thrift argument struct for an onStatusChanged call, carrying a device UUID string, a
 * SimplePlayerStatus and a 64-bit position. read walks fields from a TProtocol until the stop
 * marker, and write emits them in id order. The isset flag tracks only position, because a
 * primitive long has no null state to show it was never set.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerStatus;

public final class OnStatusChangedArgs implements Serializable {
	/**
	 * Field ids 1 to 3 and the Thrift type codes (11 string, 12 struct, 10 i64) must match the
	 * read switch and the peer's schema.
	 */
	private static final TField deviceUuidField = new TField("deviceUuid", (byte) 11, (short) 1);
	private static final TField statusField = new TField("status", (byte) 12, (short) 2);
	private static final TField positionField = new TField("position", (byte) 10, (short) 3);
	private boolean[] __isset_vector = new boolean[1];
	public String deviceUuid;
	public SimplePlayerStatus status;
	public long position;

	public OnStatusChangedArgs() {
	}

	
	public void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		while (true) {
			field = iprot.readFieldBegin();
			// Type 0 is the Thrift stop marker that ends the struct.
			if (field.type == 0) {
				break;
			}
			switch (field.id) {
				case 1:
					// A known id with an unexpected type is skipped instead of failing, and so is
					// an unknown id. This lets messages with extra or retyped fields still be
					// read.
					if (field.type == 11) {
						deviceUuid = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 12) {
						// A new status object is filled from the nested struct, replacing any
						// earlier one.
						status = new SimplePlayerStatus();
						status.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if (field.type == 10) {
						position = iprot.readI64();
						__isset_vector[0] = true;
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

	}

	
	public void write(TProtocol oprot) throws TException {
		TStruct struct = new TStruct("onStatusChanged_args");
		oprot.writeStructBegin(struct);
		// A null deviceUuid or status is left out of the output, while position is written every
		// time.
		if (this.deviceUuid != null) {
			oprot.writeFieldBegin(deviceUuidField);
			oprot.writeString(deviceUuid);
			oprot.writeFieldEnd();
		}
		if (this.status != null) {
			oprot.writeFieldBegin(statusField);
			status.write(oprot);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldBegin(positionField);		
		oprot.writeI64(position);
		oprot.writeFieldEnd();
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	public OnStatusChangedArgs(String deviceUuid, SimplePlayerStatus status, long position) {
		this();
		this.deviceUuid = deviceUuid;
		this.status = status;
		this.position = position;
		this.__isset_vector[0] = true;
	}

}
