/*
 * Thrift struct carrying three optional string fields, source, metadata and extra, with ids 1 to
 * 3. write emits only the non-null fields. read fills fields from a protocol and skips unknown ids
 * or mismatched types until the stop field. Equality treats a field as matching when both sides
 * are null or both hold equal strings.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.TSerializable;

public class SimplePlayerMediaInfo implements TSerializable, Serializable {
  /**
   * Type 11 is the Thrift string type, and all three fields use it.
   */
  private static final TField SOURCE_FIELD_DESC =
          new TField("source", (byte) 11, (short) 1);
  private static final TField METADATA_FIELD_DESC =
          new TField("metadata", (byte) 11, (short) 2);
  private static final TField EXTRA_FIELD_DESC =
          new TField("extra", (byte) 11, (short) 3);

  public String source;
  public String metadata;
  public String extra;

  public SimplePlayerMediaInfo() {}

  public SimplePlayerMediaInfo(String source, String metadata, String extra) {
    this();
    this.source = source;
    this.metadata = metadata;
    this.extra = extra;
  }

  public String getSource() {
    return source;
  }

  public String getMetadata() {
    return metadata;
  }

  public String getExtra() {
    return extra;
  }

  /**
   * Null fields are left out, so an all-null instance writes only the struct start, the stop field
   * and the struct end.
   */
  public void write(TProtocol tProtocol) throws TException {
    validate();
    tProtocol.writeStructBegin(new TStruct("SimplePlayerMediaInfo"));
    if (source != null) {
      tProtocol.writeFieldBegin(SOURCE_FIELD_DESC);
      tProtocol.writeString(source);
      tProtocol.writeFieldEnd();
    }
    if (metadata != null) {
      tProtocol.writeFieldBegin(METADATA_FIELD_DESC);
      tProtocol.writeString(metadata);
      tProtocol.writeFieldEnd();
    }
    if (extra != null) {
      tProtocol.writeFieldBegin(EXTRA_FIELD_DESC);
      tProtocol.writeString(extra);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();

  }
  /**
   * read only assigns the fields it finds, so fields missing from the input keep their current
   * values.
   */
  public void read(TProtocol tProtocol) throws TException {
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // Type 0 marks the stop field that ends the loop.
      if (field.type == (byte)0) break;
      switch (field.id) {
        case 1:
          // A matching id with a non-string type is skipped, and that field keeps its value.
          if (field.type == 11) {
            this.source = tProtocol.readString();
         } else {
            TProtocolUtil.skip(tProtocol, field.type);

          }
          break;
        case 2:
          if (field.type == 11) {
                  this.metadata = tProtocol.readString();

          } else {
            TProtocolUtil.skip(tProtocol, field.type);

          }
          break;
        case 3:
          if (field.type == 11) {
            this.extra = tProtocol.readString();
         } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        // Unknown ids are skipped, so input that carries extra fields can still be read.
        default:
          TProtocolUtil.skip(tProtocol, field.type);


      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    validate();
  }

  public boolean isEqualTo(SimplePlayerMediaInfo that) {
    if (that == null)
    {
      return false;
    }
    // A field counts as present when it is non-null. Source "a" on one side and null on the other
    // returns false; null on both sides moves on to metadata.
    boolean this_present_source = true && (this.source != null);
    boolean that_present_source = true && (that.source != null);
    if (this_present_source || that_present_source)
    {
      if (!(this_present_source && that_present_source))
      {
        return false;
      }
      if (!(this.source.equals(that.source))) {
        return false;
      }
    }
    boolean this_present_metadata = true && (this.metadata != null);
    boolean that_present_metadata = true && (that.metadata != null);
    if (this_present_metadata || that_present_metadata)
    {
      if (!(this_present_metadata && that_present_metadata))
      {
        return false;
      }
      if (!(this.metadata.equals(that.metadata))) {
        return false;
      }
    }
    boolean this_present_extra = true && (this.extra != null);
    boolean that_present_extra = true && (that.extra != null);
    if (this_present_extra || that_present_extra)
    {
      if (!(this_present_extra && that_present_extra))
      {
        return false;
      }
      if (!(this.extra.equals(that.extra))) {
        return false;
      }
    }
    return true;
  }




  /**
   * Always 0, so equal instances share a hash and every instance lands in the same hash bucket.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Null and objects of other types return false; otherwise isEqualTo compares field by field.
   */
  public boolean equals(Object that) {
    if (that == null) {
      return false;
     }
    else if (that instanceof SimplePlayerMediaInfo) {
      return isEqualTo((SimplePlayerMediaInfo)that);
    }
    return false;
  }

  public void validate() throws TException {
  }
  public String toString(){
    // Null fields print as the word null, e.g. SimplePlayerMediaInfo(source:a, metadata:null,
    // extra:b).
    StringBuffer buff = new StringBuffer("SimplePlayerMediaInfo(");
    buff.append("source:");
    if (this.source == null) {
      buff.append("null");
    }
    else {
      buff.append(this.source);
    }
    buff.append(", ");
    buff.append("metadata:");
    if (this.metadata == null) {
      buff.append("null");
    }
    else {
      buff.append(this.metadata);
    }
    buff.append(", ");
    buff.append("extra:");
    if (this.extra == null) {
      buff.append("null");
    }
    else {
      buff.append(this.extra);
    }
    buff.append(")");
    return buff.toString();
  }
}
