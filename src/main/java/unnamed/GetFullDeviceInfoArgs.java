package unnamed;

import java.io.Serializable;

public final class GetFullDeviceInfoArgs implements Serializable { 

    /**
     * This argument struct has no fields; every incoming field is skipped until the stop type 0.
     */
    public void read(ConnectionKey paramTProtocol) throws ConnectFailedException {
      paramTProtocol.readStructBegin();
      for (; ; ) {
        TField localTField = paramTProtocol.readFieldBegin();
        if (localTField.type == 0) {
          break;
        }
        ProtocolUtil.skip(paramTProtocol, localTField.type);
        paramTProtocol.readFieldEnd();
      }
      paramTProtocol.readStructEnd();
    }

    public void write(ConnectionKey paramTProtocol) throws ConnectFailedException {
      TStruct localTStruct = new TStruct("getFullDeviceInfo_args");
      paramTProtocol.writeStructBegin(localTStruct);
      // Only the stop marker is written, giving an empty struct.
      paramTProtocol.writeFieldStop();
      paramTProtocol.writeStructEnd();
    }
  }
