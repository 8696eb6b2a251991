/*
 * Dispatches calls to a remote media-player service. process reads one message, picks a handler by
 * method name, decodes that call's argument struct, invokes the wrapped MediaPlayer and writes a
 * reply that echoes the request's sequence id. A Result2 from the player goes back inside a normal
 * reply of type 2. Any other throwable, or a TProtocolException, becomes an ApplicationException
 * reply of type 3, and process then returns false. Every branch keeps the same order: read args,
 * end input message, call player, then begin, write, end and flush the reply.
 */
package unnamed;

public class MediaPlayerProcessor<I extends MediaPlayer> implements MessageProcessor {
    public MediaPlayerProcessor(MediaPlayer iface) {
        player = iface;
    }

    /**
     * The target of every dispatched call; the constructor sets it once and the shown code never
     * reassigns it.
     */
    private MediaPlayer player;

    /**
     * Handles exactly one request per call. It returns true after a normal reply or an
     * unknown-method reply, and false after an internal-error or protocol-error reply. Any
     * exception other than TProtocolException that escapes the per-call catch blocks propagates to
     * the caller.
     */
    @Override
    public boolean process(ConnectionKey input, ConnectionKey output) throws ConnectFailedException {
        // The header supplies the method name used for dispatch and the sequence id that every
        // reply echoes, so the caller can pair each reply with its request.
        Message msg = input.readMessageBegin();
        // Captured before the try so the protocol-error handler below can still echo it.
        int seqid = msg.seqid;
        try {
            // Names are matched by exact, case-sensitive comparison, and a name matching no branch
            // falls through to the final else.
            if (msg.name.equals("getVolume")) {
                GetVolumeArgs args = new GetVolumeArgs();
                args.read(input);
                // Consumes the end of the request before the player runs, so the input is fully
                // read whatever the call does afterwards.
                input.readMessageEnd();
                GetVolumeResult result = new GetVolumeResult();
                try {
                    result.success = player.getVolume();
                    // A returned value is stored in success and flagged as present in isSet[0].
                    result.isSet[0] = true;
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing getVolume");
                    // Type 3 marks an exception reply, while the sequence id stays the request's
                    // own.
                    output.writeMessageBegin(new Message("getVolume", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    // Flushing the transport pushes out the buffered reply, and every reply path
                    // flushes before returning.
                    output.getTransport().flush();
                    return false;
                }
                // Type 2 marks a normal reply. It is written both when success was filled and when
                // error holds a Result2.
                output.writeMessageBegin(new Message("getVolume", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("setVolume")) {
                SetVolumeArgs args = new SetVolumeArgs();
                args.read(input);
                input.readMessageEnd();
                SetVolumeResult result = new SetVolumeResult();
                try {
                    // The decoded volume is passed on as read, with no range check here.
                    player.setVolume(args.volume);
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing setVolume");
                    output.writeMessageBegin(new Message("setVolume", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("setVolume", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("isMute")) {
                IsMuteArgs args = new IsMuteArgs();
                args.read(input);
                input.readMessageEnd();
                IsMuteResult result = new IsMuteResult();
                try {
                    result.success = player.isMute();
                    // Same pattern as getVolume: the boolean answer is flagged in isSet[0].
                    result.isSet[0] = true;
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing isMute");
                    output.writeMessageBegin(new Message("isMute", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("isMute", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("setMute")) {
                SetMuteArgs args = new SetMuteArgs();
                args.read(input);
                input.readMessageEnd();
                SetMuteResult result = new SetMuteResult();
                try {
                    // The mute flag is forwarded unchanged, as in setVolume.
                    player.setMute(args.mute);
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing setMute");
                    output.writeMessageBegin(new Message("setMute", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("setMute", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("getPosition")) {
                GetPositionArgs args = new GetPositionArgs();
                args.read(input);
                input.readMessageEnd();
                GetPositionResult result = new GetPositionResult();
                try {
                    result.success = player.getPosition();
                    // The position value is flagged present in isSet[0] before the reply is
                    // written.
                    result.isSet[0] = true;
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing getPosition");
                    output.writeMessageBegin(new Message("getPosition", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("getPosition", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("getDuration")) {
                GetDurationArgs args = new GetDurationArgs();
                args.read(input);
                input.readMessageEnd();
                GetDurationResult result = new GetDurationResult();
                try {
                    result.success = player.getDuration();
                    // The duration value is flagged present in isSet[0] in the same way.
                    result.isSet[0] = true;
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing getDuration");
                    output.writeMessageBegin(new Message("getDuration", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("getDuration", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("getStatus")) {
                GetStatusArgs args = new GetStatusArgs();
                args.read(input);
                input.readMessageEnd();
                GetStatusResult result = new GetStatusResult();
                try {
                    // Only success is assigned here, with no isSet flag. getMediaInfo works the
                    // same way, unlike the volume, mute, position, duration and mime-type
                    // branches.
                    result.success = player.getStatus();
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing getStatus");
                    output.writeMessageBegin(new Message("getStatus", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("getStatus", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("isMimeTypeSupported")) {
                IsMimeTypeSupportedArgs args = new IsMimeTypeSupportedArgs();
                args.read(input);
                input.readMessageEnd();
                IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
                try {
                    // The mime type decoded by args.read is passed unchanged, and the boolean
                    // answer is flagged in isSet[0].
                    result.success = player.isMimeTypeSupported(args.mimeType);
                    result.isSet[0] = true;
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing isMimeTypeSupported");
                    output.writeMessageBegin(new Message("isMimeTypeSupported", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("isMimeTypeSupported", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("pause")) {
                PauseArgs args = new PauseArgs();
                // pause, play and stop take no arguments, yet each still reads its empty argument
                // struct so the input is consumed up to the message end.
                args.read(input);
                input.readMessageEnd();
                PauseResult result = new PauseResult();
                try {
                    player.pause();
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing pause");
                    output.writeMessageBegin(new Message("pause", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("pause", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("play")) {
                PlayArgs args = new PlayArgs();
                args.read(input);
                input.readMessageEnd();
                PlayResult result = new PlayResult();
                try {
                    // Same shape as pause: no value is returned, and only a Result2 fills the
                    // result.
                    player.play();
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing play");
                    output.writeMessageBegin(new Message("play", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("play", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("stop")) {
                StopArgs args = new StopArgs();
                args.read(input);
                input.readMessageEnd();
                StopResult result = new StopResult();
                try {
                    // Same shape as pause and play.
                    player.stop();
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing stop");
                    output.writeMessageBegin(new Message("stop", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("stop", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("seek")) {
                SeekArgs args = new SeekArgs();
                args.read(input);
                input.readMessageEnd();
                SeekResult result = new SeekResult();
                try {
                    // Seek mode and position both come from the argument struct and are passed in
                    // that order.
                    player.seek(args.seekMode, args.position);
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing seek");
                    output.writeMessageBegin(new Message("seek", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("seek", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("setMediaSource")) {
                SetMediaSourceArgs args = new SetMediaSourceArgs();
                args.read(input);
                input.readMessageEnd();
                SetMediaSourceResult result = new SetMediaSourceResult();
                try {
                    // All five decoded fields are forwarded in this order: source, metadata,
                    // autoPlay, playInBackground, info.
                    player.setMediaSource(args.source, args.metadata, args.autoPlay, args.playInBackground, args.info);
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing setMediaSource");
                    output.writeMessageBegin(new Message("setMediaSource", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("setMediaSource", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("setPlayerStyle")) {
                SetPlayerStyleArgs args = new SetPlayerStyleArgs();
                args.read(input);
                input.readMessageEnd();
                SetPlayerStyleResult result = new SetPlayerStyleResult();
                try {
                    // The decoded style is forwarded unchanged, and a Result2 lands in the
                    // result's error field.
                    player.setPlayerStyle(args.style);
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing setPlayerStyle");
                    output.writeMessageBegin(new Message("setPlayerStyle", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("setPlayerStyle", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("addStatusCallback")) {
                AddStatusCallbackArgs args = new AddStatusCallbackArgs();
                args.read(input);
                input.readMessageEnd();
                AddStatusCallbackResult result = new AddStatusCallbackResult();
                // This call is not wrapped in a try block. A throwable from addStatusCallback is
                // therefore not turned into a code 6 reply: it reaches the outer catch only if it
                // is a TProtocolException, and otherwise leaves process with no reply.
                player.addStatusCallback(args.callback);
                output.writeMessageBegin(new Message("addStatusCallback", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("removeStatusCallback")) {
                RemoveStatusCallbackArgs args = new RemoveStatusCallbackArgs();
                args.read(input);
                input.readMessageEnd();
                RemoveStatusCallbackResult result = new RemoveStatusCallbackResult();
                // The same unguarded shape as addStatusCallback, so the same propagation rules
                // apply.
                player.removeStatusCallback(args.callback);
                output.writeMessageBegin(new Message("removeStatusCallback", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("setPositionUpdateInterval")) {
                SetPositionUpdateIntervalArgs args = new SetPositionUpdateIntervalArgs();
                args.read(input);
                input.readMessageEnd();
                SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
                try {
                    // The interval is forwarded exactly as decoded, with no bounds check in this
                    // method.
                    player.setPositionUpdateInterval(args.interval);
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing setPositionUpdateInterval");
                    output.writeMessageBegin(new Message("setPositionUpdateInterval", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("setPositionUpdateInterval", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("sendCommand")) {
                SendCommandArgs args = new SendCommandArgs();
                args.read(input);
                input.readMessageEnd();
                SendCommandResult result = new SendCommandResult();
                try {
                    // The command is passed on unchanged, and a Result2 lands in
                    // SendCommandResult's error field.
                    player.sendCommand(args.command);
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing sendCommand");
                    output.writeMessageBegin(new Message("sendCommand", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("sendCommand", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else if (msg.name.equals("getMediaInfo")) {
                GetMediaInfoArgs args = new GetMediaInfoArgs();
                args.read(input);
                input.readMessageEnd();
                GetMediaInfoResult result = new GetMediaInfoResult();
                try {
                    // As in getStatus, only success is assigned.
                    result.success = player.getMediaInfo();
                } catch (Result2 se) {
                    result.error = se;
                } catch (Throwable th) {
                    ApplicationException x = new ApplicationException(6, "Internal error processing getMediaInfo");
                    output.writeMessageBegin(new Message("getMediaInfo", (byte) 3, seqid));
                    x.write(output);
                    output.writeMessageEnd();
                    output.getTransport().flush();
                    return false;
                }
                output.writeMessageBegin(new Message("getMediaInfo", (byte) 2, seqid));
                result.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            } else {
                // Type code 12 is a struct, so the unknown call's whole argument struct is skipped
                // and readMessageEnd is reached at the end of the request.
                ProtocolUtil.skip(input, (byte) 12);
                input.readMessageEnd();
                // An unknown method gets an exception reply with code 1 naming the method, but
                // process still returns true afterwards.
                ApplicationException x = new ApplicationException(1, "Invalid method name: '" + msg.name + "'");
                // msg.seqid holds the same value as seqid, so this reply still pairs with its
                // request.
                output.writeMessageBegin(new Message(msg.name, (byte) 3, msg.seqid));
                x.write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
            }
        } catch (TProtocolException e) {
            // Ends the input message before the error reply is written, the same order that the
            // normal branches keep.
            input.readMessageEnd();
            ApplicationException x = new ApplicationException(7, e.getMessage());
            output.writeMessageBegin(new Message(msg.name, (byte) 3, seqid));
            x.write(output);
            output.writeMessageEnd();
            output.getTransport().flush();
            // A protocol error always reports false, whichever branch raised it.
            return false;
        }
        // Reached after any normal reply and after the unknown-method reply.
        return true;
    }
}
