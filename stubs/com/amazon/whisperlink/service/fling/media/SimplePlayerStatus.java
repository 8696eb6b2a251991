// Stand-in for the Amazon Fling SDK's Thrift-generated SimplePlayerStatus struct (SDK not in any registry); members called from unnamed/ only.
package com.amazon.whisperlink.service.fling.media;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;

public class SimplePlayerStatus implements TSerializable {
    public SimplePlayerStatus() {
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        throw new UnsupportedOperationException("stand-in for the Fling SDK");
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("stand-in for the Fling SDK");
    }
}
