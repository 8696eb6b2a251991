/*
 * Builds and parses mDNS service names of the form serviceId:uuid:hash:sequence and holds the
 * parsed parts together with a state and a completed flag. compose turns the four parts into a
 * string, and parse turns such a string back into an instance. Both refuse empty parts and any
 * sequence that MdnsDeviceDiscoverer.isValidId rejects; compose then returns null. parse returns
 * null for a malformed name but throws for an empty one. State and completed are the only mutable
 * fields, and they change independently of each other.
 */
package unnamed;

/**
 * Class stands for Avahi format mdns service name, contains mdns service name entries.
 *
 */
public class AvahiServiceName {
    /**
     * These five fields are set only by the private constructor, which only parse calls, so they
     * always hold the values parse checked.
     */
    private String serviceId;
    private String uuid;
    private String hash;
    private int sequence;
    /**
     * The whole name exactly as it was given to parse.
     */
    private String rawName;

    // mdns record has three status, it start from COMPLETED
    private State state = State.COMPLETED;
    /**
     * Starts false and is changed only by setCompleted; setState never touches it.
     */
    private boolean completed;

    public enum State {
        COMPLETED,
        NEED_RESOLVE,
        NEED_CONNECT
    }

    private AvahiServiceName(String serviceId, String uuid, String hash, int sequence, String rawName) {
        this.serviceId = serviceId;
        this.uuid = uuid;
        this.hash = hash;
        this.sequence = sequence;
        this.rawName = rawName;
    }

    /**
     * used for create client avahi service name, returns null if any entry is invalid
     */
    public static String compose(String serviceId, String uuid, String hash, int sequence) {

        if (StringUtils.isEmpty(serviceId)
                || StringUtils.isEmpty(hash)
                || StringUtils.isEmpty(uuid)
                || !MdnsDeviceDiscoverer.isValidId(sequence)) {
            Log2.logWarning("AndroidMdnsRecord", "Fail to compile avahi service name using:" +
                    serviceId + "," + uuid + "," + hash + "," + sequence);
            return null;
        }

        // Example: compose("svc", "u1", "h1", 3) returns "svc:u1:h1:3", provided isValidId accepts
        // 3.
        StringBuffer name = new StringBuffer();
        name.append(serviceId)
                .append(":")
                .append(uuid)
                .append(":")
                .append(hash)
                .append(":")
                .append(sequence);

        return name.toString();
    }

    /**
     * used for parse avahi service name, returns null if the name is malformed
     */
    public static AvahiServiceName parse(String name) {

        // Only an empty name throws; a name that is not empty but malformed falls through and
        // yields null.
        if (StringUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Invalid avahi service name=" + name);
        }

        AvahiServiceName deviceName = null;

        // format: serviceId:uuid:hash:sequence
        String[] elements = name.split(":");
        // An extra colon anywhere, for example inside the uuid, gives more than four elements, and
        // a missing part gives fewer; either way the result is null. split also drops trailing
        // empty strings, so "a:b:c:" yields three elements.
        if (elements != null && elements.length == 4) {
            String serviceId = elements[0];
            String uuid = elements[1];
            String hash = elements[2];

            // If the fourth element is not a number, sequence stays -1, and the isValidId check
            // below decides whether the name is kept.
            int sequence = -1;
            String str = elements[3];

            try {
                sequence = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                Log2.logDebug("AndroidMdnsRecord", "Fail to parse version str=" + str);
            }

            if (!StringUtils.isEmpty(serviceId)
                    && !StringUtils.isEmpty(uuid)
                    && !StringUtils.isEmpty(hash)
                    && MdnsDeviceDiscoverer.isValidId(sequence)) {
                // Example: parse("svc:u1:h1:3") keeps all four parts and stores the full string as
                // rawName, if isValidId accepts 3.
                deviceName = new AvahiServiceName(serviceId, uuid, hash, sequence, name);
            }

        }

        return deviceName;
    }

    /**
     * get raw service name.
     */
    public synchronized String getRawName() {
        return rawName;
    }

    /**
     * get hash.
     */
    public synchronized String getHash() {
        return hash;
    }

    public State getState() {
        return state;
    }

    /**
     * get sequence.
     */
    public synchronized int getSequence() {
        return sequence;
    }

    /**
     * get service id.
     */
    public synchronized String getServiceId() {
        return serviceId;
    }

    /**
     * get uuid.
     */
    public synchronized String getUuid() {
        return uuid;
    }

    /**
     * get completed flag.
     */
    public synchronized boolean isCompleted() {
        return completed;
    }

    /**
     * set completed flag.
     */
    public synchronized void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * No transition is checked: any of the three states can replace any other.
     */
    public void setState(State state) {
        this.state = state;
    }

    @Override
    public synchronized String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("avahi service name=")
                .append(rawName)
                .append(" sid=")
                .append(serviceId)
                .append(" uuid=")
                .append(uuid)
                .append(" hash=")
                .append(hash)
                .append(" sequence=")
                .append(sequence)
                .append(" completed=")
                .append(completed);

        return builder.toString();
    }

}
