/*
 * Thrift argument struct for setPositionUpdateInterval, carrying one i64 field, freqMs, with id 1.
 * read fills freqMs from a matching field and skips all others until the stop marker. write always
 * emits freqMs, whether or not it was set, so an unset value goes out as 0.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public final class SetPositionUpdateIntervalArgs implements Serializable {
    /**
     * Type 10 is Thrift's I64, and 1 is the field id that read matches on.
     */
    private static final TField FREQ_MS_FIELD = new TField("freqMs", (byte) 10, (short) 1);
    /**
     * Records whether freqMs was assigned, either by the one-argument constructor or by read; the
     * empty constructor leaves it false.
     */
    private boolean[] __isset_bit_vector = new boolean[1];
    public long freqMs;

    public SetPositionUpdateIntervalArgs() {
    }

    public SetPositionUpdateIntervalArgs(long freqMs) {
        this.freqMs = freqMs;
        this.__isset_bit_vector[0] = true;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the Thrift STOP marker that ends the struct.
            if (field.type == 0) {
                iprot.readStructEnd();
                return;
            } else if (field.id != 1) {
                TProtocolUtil.skip(iprot, field.type);
            } else if (field.type == 10) {
                this.freqMs = iprot.readI64();
                this.__isset_bit_vector[0] = true;
            } else {
                // Id 1 with a type other than I64 is skipped, leaving freqMs and its isset flag as
                // they were.
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        TStruct struct = new TStruct("setPositionUpdateInterval_args");
        oprot.writeStructBegin(struct);
        oprot.writeFieldBegin(FREQ_MS_FIELD);
        oprot.writeI64(this.freqMs);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
