/*
 * Thrift argument struct for setVolume with one double field, volume, at id 1. read walks the
 * fields until the stop marker, accepting id 1 only when its wire type is double and skipping
 * everything else. write always emits volume and then a stop, so an instance that was never given
 * a value sends 0.0.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * setVolume_args
 */
public final class SetVolumeArgs implements Serializable {

    // field id 1, type 4 (double)
    private static final TField VOLUME_FIELD = new TField("volume", (byte) 4, (short) 1);
    /**
     * Index 0 records whether volume was read from the stream or passed to the constructor.
     */
    private boolean[] volumeSet = new boolean[1];

    /**
     * The volume level.
     */
    public double volume;

    public SetVolumeArgs() {
    }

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

            switch (__field.id)
            {
                case 1:
                    // A field with id 1 but another type is skipped, leaving volume and its flag
                    // unchanged.
                    if (__field.type == 4) {
                        this.volume = istream.readDouble();
                        this.volumeSet[0] = true;
                    } else {
                        TProtocolUtil.skip(istream, __field.type);
                    };
                    break;
                default:
                    TProtocolUtil.skip(istream, __field.type);
                    break;
            }
            istream.readFieldEnd();
        }
        istream.readStructEnd();
    }

    public void write(TProtocol ostream) throws TException {
        TStruct __struct = new TStruct("setVolume_args");

        ostream.writeStructBegin(__struct);

        ostream.writeFieldBegin(VOLUME_FIELD);
        ostream.writeDouble(this.volume);
        ostream.writeFieldEnd();

        ostream.writeFieldStop();

        ostream.writeStructEnd();
    }

    /**
     * Marks volume as set, unlike the no-argument constructor, which leaves the flag false.
     */
    public SetVolumeArgs(double volume)
    {
        this();
        this.volume = volume;
        this.volumeSet[0] = true;
    }
}
