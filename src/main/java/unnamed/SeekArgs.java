/*
 * A Thrift argument struct for a seek call, holding a SimplePlayerSeekMode and a position in
 * milliseconds. read consumes fields until the stop marker. write emits seekMode only when it is
 * non-null, and always emits the position after it. The isset flag records whether the primitive
 * position was assigned.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerSeekMode;

public final class SeekArgs implements Serializable {
	/**
	 * Type 8 is Thrift i32, the wire form of the enum's integer value; type 10 is i64.
	 */
	private static final TField seekModeField = new TField("seekMode", (byte) 8, (short) 1);
	private static final TField positionField = new TField("positionMilliseconds", (byte) 10, (short) 2);
	private boolean[] __isset_vector = new boolean[1];
	public SimplePlayerSeekMode seekMode;
	public long positionMilliseconds;

	public SeekArgs() {
	}

	
	public void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == 0) {
				break;
			}
			switch (field.id) {
				case 1:
					if (field.type == 8) {
						// findByValue maps the integer to the enum. An unrecognised value can
						// leave seekMode null, which write then omits.
						seekMode = SimplePlayerSeekMode.findByValue(iprot.readI32());
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 10) {
						positionMilliseconds = iprot.readI64();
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
		TStruct struct = new TStruct("seek_args");
		oprot.writeStructBegin(struct);
		if (this.seekMode != null) {
			oprot.writeFieldBegin(seekModeField);				
			oprot.writeI32(seekMode.getValue());
			oprot.writeFieldEnd();
		}
		oprot.writeFieldBegin(positionField);		
		oprot.writeI64(positionMilliseconds);
		oprot.writeFieldEnd();
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Marks the position as set because it is passed in explicitly, just as read does on receiving
	 * field 2.
	 */
	public SeekArgs(SimplePlayerSeekMode seekMode, long positionMilliseconds) {
		this();
		this.seekMode = seekMode;
		this.positionMilliseconds = positionMilliseconds;
		this.__isset_vector[0] = true;
	}

}
