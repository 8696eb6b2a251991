/*
 * Serializes a stop result through a Thrift protocol as a struct with one optional field, id 1,
 * that holds a SimplePlayerException. read walks the fields until the stop marker, decodes field 1
 * only when its type is struct, and skips everything else. write emits field 1 only when success
 * is non-null, then writes the stop marker.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

public final class StopResult implements Serializable {
  // field id 1 of type 12 (struct)
  private static final TField RESULT_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);

  public SimplePlayerException success;

  public void read(TProtocol tProtocol) throws TException {
    tProtocol.readStructBegin();

    while (true) {
      TField tField = tProtocol.readFieldBegin();
      // type 0 marks the end of the struct
      if (tField.type == 0) {
        break;
      }
      switch (tField.id) {
        case 1:
          // If field 1 arrives with any type other than 12, it is skipped and success is left
          // unchanged.
          if (tField.type == 12) {
            success = new SimplePlayerException();
            success.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, tField.type);
          }
          break;
        default:
          // An unknown id is skipped whole, so the fields after it still line up.
          TProtocolUtil.skip(tProtocol, tField.type);
          break;
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
  }

  public void write(TProtocol tProtocol) throws TException {
    TStruct struct = new TStruct("stop_result");
    tProtocol.writeStructBegin(struct);

    if (this.success != null) {
      tProtocol.writeFieldBegin(RESULT_FIELD_DESC);
      success.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // The stop marker is written even when success is null, giving an empty struct whose reader
    // ends at type 0.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }
}
