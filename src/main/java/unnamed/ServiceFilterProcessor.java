/*
 * Serves one incoming call at a time. It reads a header from the input protocol, picks a branch by
 * method name, reads that method's arguments and calls the handler. It then writes a reply with
 * the same name and sequence id to the output protocol and flushes it. Unknown names and protocol
 * errors get an ApplicationException instead of a normal reply.
 */
package unnamed;

public class ServiceFilterProcessor <I extends ServiceFilterHandler> implements MessageProcessor { 

  private ServiceFilterHandler handler;

  
  public ServiceFilterProcessor(ServiceFilterHandler iface)
  {
    this.handler = iface;
  }

  
  @Override
  public boolean process(ConnectionKey arg0, ConnectionKey arg1) throws ConnectFailedException{
    return processMessage(arg0, arg1, null);
  }

  /**
   * When arg2 is non-null, the caller has already read its header, so reading starts with the
   * arguments; process passes null, so the header is read here.
   */
  public boolean processMessage(ConnectionKey arg0, ConnectionKey arg1, Message arg2) throws ConnectFailedException {
    Message msg;
    if (arg2 ==null){
      msg = arg0.readMessageBegin();
    } else {
      msg = arg2;
    }
    int seqId = msg.seqid;
    try {
      if (msg.name.equals("addServiceFilter")) {
        AddServiceFilterArgs args = new AddServiceFilterArgs();
        args.read(arg0);
        arg0.readMessageEnd();
        AddServiceFilterResult result = new AddServiceFilterResult();
        this.handler.addServiceFilter(args.filter, args.callback);
        // The reply reuses the request's seqId so the caller can pair it with its call.
        arg1.writeMessageBegin(new Message("addServiceFilter", (byte) 2, seqId));
        result.write(arg1);
        arg1.writeMessageEnd();
        arg1.getTransport().flush();
      }
      else if (msg.name.equals("removeServiceFilter")) {
        RemoveServiceFilterArgs args = new RemoveServiceFilterArgs();
        args.read(arg0);
        arg0.readMessageEnd();
        RemoveServiceFilterResult result = new RemoveServiceFilterResult();
        this.handler.removeServiceFilter(args.filter, args.callback);
        arg1.writeMessageBegin(new Message("removeServiceFilter", (byte) 2, seqId));
        result.write(arg1);
        arg1.writeMessageEnd();
        arg1.getTransport().flush();
      }
      else if (msg.name.equals("refresh")) {
        RefreshArgs args = new RefreshArgs();
        args.read(arg0);
        arg0.readMessageEnd();
        RefreshResult result = new RefreshResult();
        result.success = this.handler.refresh(args.filter, args.callback);
        // Marks the success value as set so the result carries the handler's answer.
        result.issetFlags[0] = true;
        arg1.writeMessageBegin(new Message("refresh", (byte) 2, seqId));
        result.write(arg1);
        arg1.writeMessageEnd();
        arg1.getTransport().flush();
      }
      else {
        // Skips the unread argument struct and ends the message so the input stays aligned for the
        // next call, then reports the bad name with error code 1.
        ProtocolUtil.skip(arg0, (byte)12);
        arg0.readMessageEnd();
        ApplicationException x = new ApplicationException(1, "Invalid method name: '" + msg.name + "'");
        arg1.writeMessageBegin(new Message(msg.name, (byte) 3, msg.seqid));
        x.write(arg1);
        arg1.writeMessageEnd();
        arg1.getTransport().flush();
      }
      return true;
    } catch (ProtocolException ex) {
      // A malformed message still ends the read and gets an error reply with code 7, but the
      // method then returns false instead of true.
      arg0.readMessageEnd();
      ApplicationException x = new ApplicationException(7,ex.getMessage());
      arg1.writeMessageBegin(new Message(msg.name, (byte) 3, seqId));
      x.write(arg1);
      arg1.writeMessageEnd();
      arg1.getTransport().flush();
      return false;
    }
  }


}
