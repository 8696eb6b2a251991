/*
 * Thrift argument struct for getStatus with no fields. read consumes and discards every incoming
 * field until the stop marker. write emits an empty struct named getStatus_args, closed by the
 * field stop.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * getStatus_args
 */
public final class GetStatusArgs implements Serializable {
    public void read(TProtocol istream) throws TException {
        TField __field = null;

        istream.readStructBegin();

        while (true)
        {
            __field = istream.readFieldBegin();

            // type 0 marks the end of the fields
            if (__field.type == 0) {
                break;
            }
            // Every field is skipped by its wire type so the stream stays aligned for the next
            // field header.
            TProtocolUtil.skip(istream, __field.type);
            istream.readFieldEnd();
        }
        istream.readStructEnd();
    }

    public void write(TProtocol ostream) throws TException {
        TStruct __struct = new TStruct("getStatus_args");

        ostream.writeStructBegin(__struct);

        ostream.writeFieldStop();
        ostream.writeStructEnd();
    }
}
