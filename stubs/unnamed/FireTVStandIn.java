// Stand-in for a Fire TV (a device, not rebuilt): a small ADB server on this machine's loopback that
// signs in the app's RSA key, opens "shell:" streams and records each command line it is sent.
package unnamed;

import com.tananaev.adblib.AdbCrypto;
import com.tananaev.adblib.AdbProtocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Fire TV as the app sees it over ADB: it takes "input keyevent", "input text", "monkey -p" and
 * "am start" by recording them, and answers "pm list packages -3" from the packages it holds. The
 * first time a key signs in, the TV's user is taken to allow it.
 */
public final class FireTVStandIn implements AutoCloseable {
    public static final int DEFAULT_PORT = 5555;

    private final ServerSocket server;
    private final List<String> packages;
    private final List<String> commands = new CopyOnWriteArrayList<>();
    private final Set<List<BigInteger>> allowedKeys = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    public FireTVStandIn(int port, List<String> packages) throws IOException {
        this.packages = new ArrayList<>(packages);
        // It listens only on loopback, so unlike a TV it cannot be reached from another machine.
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "FireTVStandIn");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The shell command lines received so far, in order. */
    public List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    /** Waits up to timeoutMs until at least count commands arrived; returns them. */
    public List<String> awaitCommands(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (commands.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return getCommands();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> serve(socket), "FireTVStandIn session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Map<Integer, StringBuilder> shells = new HashMap<>();
        int nextId = 1;
        byte[] token = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                ByteBuffer header = ByteBuffer.wrap(readFully(in, 24)).order(ByteOrder.LITTLE_ENDIAN);
                int command = header.getInt();
                int arg0 = header.getInt();
                int arg1 = header.getInt();
                byte[] payload = readFully(in, header.getInt());
                if (command == AdbProtocol.CMD_CNXN) {
                    token = newToken();
                    send(out, AdbProtocol.CMD_AUTH, AdbProtocol.AUTH_TYPE_TOKEN, 0, token);
                } else if (command == AdbProtocol.CMD_AUTH && arg0 == AdbProtocol.AUTH_TYPE_SIGNATURE) {
                    if (signedByAllowedKey(payload, token)) {
                        sendConnect(out);
                    } else {
                        token = newToken();
                        send(out, AdbProtocol.CMD_AUTH, AdbProtocol.AUTH_TYPE_TOKEN, 0, token);
                    }
                } else if (command == AdbProtocol.CMD_AUTH && arg0 == AdbProtocol.AUTH_TYPE_RSA_PUBLIC) {
                    // A real TV holds the connection until its user confirms a new key; here each
                    // offered key is allowed at once, for as long as this object lives.
                    allowedKeys.add(parsePublicKey(payload));
                    sendConnect(out);
                } else if (command == AdbProtocol.CMD_OPEN) {
                    String service = new String(payload, StandardCharsets.UTF_8).replace("\0", "");
                    if (service.equals("shell:")) {
                        int id = nextId++;
                        shells.put(id, new StringBuilder());
                        // adblib's open() misses an OKAY that comes before it starts waiting for it;
                        // a TV answers over the network later than loopback does, so wait as long.
                        Thread.sleep(50);
                        send(out, AdbProtocol.CMD_OKAY, id, arg0, null);
                    } else {
                        // Any other service, "shell:<command>" included, is refused with CLSE,
                        // though a real device would run it.
                        send(out, AdbProtocol.CMD_CLSE, 0, arg0, null);
                    }
                } else if (command == AdbProtocol.CMD_WRTE) {
                    StringBuilder pending = shells.get(arg1);
                    send(out, AdbProtocol.CMD_OKAY, arg1, arg0, null);
                    if (pending == null) {
                        continue;
                    }
                    pending.append(new String(payload, StandardCharsets.UTF_8));
                    int end;
                    while ((end = pending.indexOf("\n")) >= 0) {
                        String line = pending.substring(0, end).trim();
                        pending.delete(0, end + 1);
                        // A real shell runs each line, prints a prompt and echoes input; here only
                        // "pm list packages -3" gets an answer.
                        String reply = run(line);
                        if (reply != null) {
                            send(out, AdbProtocol.CMD_WRTE, arg1, arg0, reply.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                } else if (command == AdbProtocol.CMD_CLSE) {
                    if (shells.remove(arg1) != null) {
                        send(out, AdbProtocol.CMD_CLSE, arg1, arg0, null);
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the connection, or the stand-in stops
        }
    }

    /** Records the command; returns what the shell prints for it, if anything. */
    private String run(String line) {
        if (line.isEmpty()) {
            return null;
        }
        commands.add(line);
        if (line.equals("pm list packages -3")) {
            StringBuilder listing = new StringBuilder();
            for (String name : packages) {
                listing.append("package:").append(name).append('\n');
            }
            return listing.toString();
        }
        return null;
    }

    private byte[] newToken() {
        byte[] token = new byte[20];
        random.nextBytes(token);
        return token;
    }

    private void sendConnect(OutputStream out) throws IOException {
        send(out, AdbProtocol.CMD_CNXN, AdbProtocol.CONNECT_VERSION, AdbProtocol.CONNECT_MAXDATA,
                "device::ro.product.name=firetv_standin;\0".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(AdbProtocol.generateMessage(command, arg0, arg1, payload));
            out.flush();
        }
    }

    private static byte[] readFully(DataInputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        in.readFully(data);
        return data;
    }

    /**
     * The ADB public key payload is base64 of: word count, n0inv, the modulus and rr as
     * little-endian 32-bit words (least significant first), then the exponent; then " user@host".
     */
    private static List<BigInteger> parsePublicKey(byte[] payload) {
        String text = new String(payload, StandardCharsets.UTF_8).replace("\0", "").trim();
        byte[] raw = Base64.getDecoder().decode(text.split(" ")[0]);
        ByteBuffer key = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        int words = key.getInt();
        key.getInt();
        byte[] modulus = new byte[words * 4];
        for (int i = words - 1; i >= 0; i--) {
            ByteBuffer.wrap(modulus, i * 4, 4).order(ByteOrder.BIG_ENDIAN).putInt(key.getInt());
        }
        key.position(key.position() + words * 4);
        return Arrays.asList(new BigInteger(1, modulus), BigInteger.valueOf(key.getInt()));
    }

    /** The signature is the raw RSA of SIGNATURE_PADDING + token with the private key. */
    private boolean signedByAllowedKey(byte[] signature, byte[] token) {
        if (token == null) {
            return false;
        }
        byte[] expected = new byte[AdbCrypto.SIGNATURE_PADDING.length + token.length];
        System.arraycopy(AdbCrypto.SIGNATURE_PADDING, 0, expected, 0, AdbCrypto.SIGNATURE_PADDING.length);
        System.arraycopy(token, 0, expected, AdbCrypto.SIGNATURE_PADDING.length, token.length);
        for (List<BigInteger> key : allowedKeys) {
            byte[] plain = new BigInteger(1, signature).modPow(key.get(1), key.get(0)).toByteArray();
            byte[] block = new byte[expected.length];
            int copy = Math.min(plain.length, block.length);
            System.arraycopy(plain, plain.length - copy, block, block.length - copy, copy);
            if (Arrays.equals(block, expected)) {
                return true;
            }
        }
        return false;
    }

    /** Runs a stand-in TV until stopped: [port] [package ...]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        List<String> names = args.length > 1 ? Arrays.asList(args).subList(1, args.length) : new ArrayList<>();
        FireTVStandIn tv = new FireTVStandIn(port, names);
        System.out.println("Fire TV stand-in on " + tv.getHost() + ":" + tv.getPort());
        Thread.currentThread().join();
    }
}
