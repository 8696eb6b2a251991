/*
 * Thrift argument struct with no fields. write emits an empty getFullDeviceInfo_args struct, and
 * read consumes one while discarding any fields that arrive.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class GetFullDeviceInfoArgs implements Serializable { 

    public void read(TProtocol paramTProtocol) throws TException {
      paramTProtocol.readStructBegin();
      for (; ; ) {
        TField localTField = paramTProtocol.readFieldBegin();
        // Field type 0 is the Thrift stop marker that ends the struct; any other field is skipped,
        // because this struct declares none.
        if (localTField.type == 0) {
          break;
        }
        TProtocolUtil.skip(paramTProtocol, localTField.type);
        paramTProtocol.readFieldEnd();
      }
      paramTProtocol.readStructEnd();
    }

    public void write(TProtocol paramTProtocol) throws TException {
      TStruct localTStruct = new TStruct("getFullDeviceInfo_args");
      paramTProtocol.writeStructBegin(localTStruct);
      paramTProtocol.writeFieldStop();
      paramTProtocol.writeStructEnd();
    }
  }
