// Stand-in for the WhisperLink SDK's Thrift-generated ExtendedInfo struct (SDK not in any registry); members called from unnamed/ only.
package com.amazon.whisperlink.service;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class ExtendedInfo implements TSerializable {
    public ExtendedInfo() {
    }

    public ExtendedInfo(ExtendedInfo other) {
        // no fields to copy
    }

    public boolean deepEquals(ExtendedInfo that) {
        return that != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // this stand-in holds no fields: the struct is read and its fields skipped
        TProtocolUtil.skip(iprot, TType.STRUCT);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("ExtendedInfo"));
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
