// Stand-in for the WhisperLink SDK's Thrift-generated service Description struct (SDK not in any registry); members called from unnamed/ only.
package com.amazon.whisperlink.service;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;

public class Description implements TSerializable {
    public Description() {
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        throw new UnsupportedOperationException("stand-in for the WhisperLink SDK");
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("stand-in for the WhisperLink SDK");
    }
}
