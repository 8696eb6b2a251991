/*
 * Holds the single string argument of a getConnectionInfo2 call and moves it to and from a Thrift
 * protocol. read consumes fields until the stop marker, keeping field 1 only when it arrives as a
 * string and skipping every other field. write emits field 1 only when uuid is non-null, then the
 * stop marker.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class GetConnectionInfo2Args  implements Serializable {
  public String uuid;

  private static final TField UUID_FIELD_DESC = new TField("uuid", (byte) 11, (short) 1);

  public GetConnectionInfo2Args() {
  }

  public GetConnectionInfo2Args(String uuid) {
    this();
    this.uuid = uuid;
  }

  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // Type 0 marks the end of the struct.
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1:
          // Type 11 is a string field.
          if (field.type == 11) {
            uuid = iprot.readString();
          } else {
            // A field 1 of any other type is skipped rather than read, so uuid keeps whatever
            // value it already had.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(new TStruct("getConnectionInfo2_args"));
    // A null uuid is left out entirely, so a reader sees no field 1 and its uuid stays unset.
    if (this.uuid != null) {
      oprot.writeFieldBegin(UUID_FIELD_DESC);
      oprot.writeString(this.uuid);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
