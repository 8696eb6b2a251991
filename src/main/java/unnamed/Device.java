package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.TSerializable;
import org.apache.commons.lang.builder.HashCodeBuilder;
import com.amazon.whisperlink.service.ExtendedInfo;
import com.amazon.whisperlink.service.Route;

/** Device message */
public class Device implements TSerializable, Serializable {
    /**
     * A string, struct or map field counts as set when it is non-null. The two int fields cannot
     * be null, so __isset_vector records whether they are set.
     */
    public String friendlyName;

    public String uuid;

    public int deviceType;

    public ExtendedInfo exInfo;
    /**
     * Each descriptor holds the wire name, type code and field id. Ids 1 to 9 must match the case
     * labels in read(), and the codes pair as read() expects: 11 strings, 8 ints, 12 a nested
     * struct, 13 a map.
     */
    private static final TField EX_INFO_FIELD_DESC = new TField("exInfo", (byte)12, (short)4);

    public Map<String, Route> routes;
    private static final TField ROUTES_FIELD_DESC = new TField("routes", (byte)13, (short)5);

    public String accountHint;
    private static final TField ACCOUNT_HINT_FIELD_DESC = new TField("accountHint", (byte)11, (short)6);

    public String familyHint;
    private static final TField FAMILY_HINT_FIELD_DESC = new TField("familyHint", (byte)11, (short)7);

    public String cdsId;
    private static final TField CDS_ID_FIELD_DESC = new TField("cdsId", (byte)11, (short)8);

    /**
     * protocol version
     */
    public int extProtocolVersion;
    private static final TField EXT_PROTOCOL_VERSION_FIELD_DESC = new TField("extProtocolVersion", (byte)8, (short)9);

    // Set flags: [0] deviceType, [1] extProtocolVersion.
    private boolean[] __isset_vector = new boolean[2];

    /**
     * Constructs an instance of {@link Device}.
     */
    public Device() {
    }

    /**
     * Constructs an instance of {@link Device}.
     *
     * @param friendlyName the initial value for the property {@code friendlyName}
     * @param uuid the initial value for the property {@code uuid}
     * @param deviceType the initial value for the property {@code deviceType}
     */
    public Device(String friendlyName, String uuid, int deviceType) {
        this();
        this.friendlyName = friendlyName;
        this.uuid = uuid;
        this.deviceType = deviceType;
        // Only deviceType is flagged here. extProtocolVersion stays unset, so write(), hashCode(),
        // deepEquals() and toString() leave it out until setExtProtocolVersion is called.
        __isset_vector[0] = true;
    }

    /**
     * Constructs a copy of another {@link Device}.
     *
     * @param other  an object containing the properties to copy
     */
    public Device(Device other) {
        // other must not be null. The set flags are copied first. Strings are shared because they
        // are immutable, while exInfo and each routes value get their own copies.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        if (other.friendlyName != null) {
            this.friendlyName = other.friendlyName;
        }
        if (other.uuid != null) {
            this.uuid = other.uuid;
        }
        this.deviceType = other.deviceType;
        if (other.exInfo != null) {
            this.exInfo = new ExtendedInfo(other.exInfo);
        }
        if (other.routes != null) {
            // A new map with copied DeviceInfo values, so later changes to either object's routes
            // do not reach the other.
            Map<String, Route> map = new HashMap<String, Route>();
            for (Map.Entry<String, Route> entry : other.routes.entrySet()) {
                String key = entry.getKey();
                Route value = entry.getValue();
                map.put(key, new Route(value));
            }
            this.routes = map;
        }
        if (other.accountHint != null) {
            this.accountHint = other.accountHint;
        }
        if (other.familyHint != null) {
            this.familyHint = other.familyHint;
        }
        if (other.cdsId != null) {
            this.cdsId = other.cdsId;
        }
        this.extProtocolVersion = other.extProtocolVersion;
    }

    /**
     * Returns a deep copy of this {@link Device}.
     *
     * @return a deep copy of this object.
     */
    public Device deepCopy() {
        return new Device(this);
    }
    private static final TField FRIENDLY_NAME_FIELD_DESC = new TField("friendlyName", (byte)11, (short)1);

    /**
     * Returns the value of the property {@code friendlyName}.
     *
     * @return the value of the property {@code friendlyName}
     */
    public String getFriendlyName() {
        return this.friendlyName;
    }

    /**
     * Sets the value of the property {@code friendlyName}.
     *
     * @param friendlyName the value for the property {@code friendlyName}
     */
    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }
    private static final TField UUID_FIELD_DESC = new TField("uuid", (byte)11, (short)2);

    /**
     * Returns the value of the property {@code uuid}.
     *
     * @return the value of the property {@code uuid}
     */
    public String getUuid() {
        return this.uuid;
    }

    /**
     * Sets the value of the property {@code uuid}.
     *
     * @param uuid the value for the property {@code uuid}
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    private static final TField DEVICE_TYPE_FIELD_DESC = new TField("deviceType", (byte)8, (short)3);

    /**
     * Returns the value of the property {@code deviceType}.
     *
     * @return the value of the property {@code deviceType}
     */
    public int getDeviceType() {
        return this.deviceType;
    }

    /**
     * Sets the value of the property {@code deviceType}.
     *
     * @param deviceType the value for the property {@code deviceType}
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        // deviceType is written, hashed and compared whatever this flag holds. Only this setter,
        // the three-argument constructor and read() set it, and the copy constructor copies it.
        this.__isset_vector[0] = true;
    }

    /**
     * Returns the value of the property {@code exInfo}.
     *
     * @return the value of the property {@code exInfo}
     */
    public ExtendedInfo getExInfo() {
        return this.exInfo;
    }

    /**
     * Sets the value of the property {@code exInfo}.
     *
     * @param exInfo the value for the property {@code exInfo}
     */
    public void setExInfo(ExtendedInfo exInfo) {
        this.exInfo = exInfo;
    }

    /**
     * Returns the value of the property {@code routes}.
     *
     * @return the value of the property {@code routes}
     */
    public Map<String, Route> getRoutes() {
        return this.routes;
    }

    /**
     * Returns the number of entries in {@code routes}, or 0 if it is not set.
     *
     * @return the size of {@code routes}
     */
    public int getRoutesSize() {
        // A null map and an empty map both give 0. Use isSetRoutes() to tell them apart.
        return this.routes == null ? 0 : this.routes.size();
    }

    /**
     * Check to check if the property {@code routes} is set.
     *
     * @return {@code true} if the property {@code routes} is set, {@code false} otherwise.
     */
    public boolean isSetRoutes() {
        return this.routes != null;
    }

    /**
     * Adds an entry to {@code routes}, creating the map if needed.
     *
     * @param key the entry key
     * @param val the entry value
     */
    public void putToRoutes(String key, Route val) {
        // The map is created on first use, and putting an existing key replaces its value.
        if (this.routes == null) {
            this.routes = new HashMap<>();
        }
        this.routes.put(key, val);
    }

    /**
     * Sets the value of the property {@code routes}.
     *
     * @param routes the value for the property {@code routes}
     */
    public void setRoutes(Map<String, Route> routes) {
        // Stores the given map itself, not a copy, so later changes by the caller show through.
        // null unsets the field.
        this.routes = routes;
    }

    /**
     * Returns the value of the property {@code accountHint}.
     *
     * @return the value of the property {@code accountHint}
     */
    public String getAccountHint() {
        return this.accountHint;
    }

    /**
     * Sets the value of the property {@code accountHint}.
     *
     * @param accountHint the value for the property {@code accountHint}
     */
    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

    /**
     * Returns the value of the property {@code familyHint}.
     *
     * @return the value of the property {@code familyHint}
     */
    public String getFamilyHint() {
        return this.familyHint;
    }

    /**
     * Sets the value of the property {@code familyHint}.
     *
     * @param familyHint the value for the property {@code familyHint}
     */
    public void setFamilyHint(String familyHint) {
        this.familyHint = familyHint;
    }

    /**
     * Returns the value of the property {@code cdsId}.
     *
     * @return the value of the property {@code cdsId}
     */
    public String getCdsId() {
        return this.cdsId;
    }

    /**
     * Sets the value of the property {@code cdsId}.
     *
     * @param cdsId the value for the property {@code cdsId}
     */
    public void setCdsId(String cdsId) {
        this.cdsId = cdsId;
    }

    /**
     * Returns the value of the property {@code extProtocolVersion}.
     *
     * @return the value of the property {@code extProtocolVersion}
     */
    public int getExtProtocolVersion() {
        return this.extProtocolVersion;
    }

    /**
     * Sets the value of the property {@code extProtocolVersion}.
     *
     * @param extProtocolVersion the value for the property {@code extProtocolVersion}
     */
    public void setExtProtocolVersion(int extProtocolVersion) {
        this.extProtocolVersion = extProtocolVersion;
        // Once flagged, the value is written, hashed, compared and printed, even when it is 0.
        this.__isset_vector[1] = true;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField __field;
        // read() does not reset this object first, so fields absent from the input keep their
        // current values and set flags.
        iprot.readStructBegin();
        // Reads fields in whatever order they arrive until a field of type 0 ends the struct. An
        // unknown id, or a type that does not match the expected code, is skipped, so input with
        // extra or changed fields still reads.
        for ( ; ; ) {
            __field = iprot.readFieldBegin();
            if (__field.type == (byte) 0) {
                break;
            }
            switch (__field.id) {
                case 1:
                    if (__field.type == (byte)11) {
                        this.friendlyName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2:
                    if (__field.type == (byte)11) {
                        this.uuid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3:
                    if (__field.type == (byte)8) {
                        this.deviceType = iprot.readI32();
                        // The flag is set only when the field is actually present with the int
                        // type.
                        this.__isset_vector[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4:
                    if (__field.type == (byte)12) {
                        // A fresh DeviceConfig replaces any previous one rather than merging into
                        // it.
                        this.exInfo = new ExtendedInfo();
                        this.exInfo.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 5:
                    if (__field.type == (byte)13) {
                        TMap _map = iprot.readMapBegin();
                        // Twice the entry count keeps the map under the default 0.75 load factor.
                        // For example, 10 entries request capacity 20, which rounds to a table of
                        // 32 with threshold 24, so filling never rehashes. A negative size makes
                        // the constructor throw IllegalArgumentException.
                        this.routes = new HashMap<>(2 * _map.size);
                        for (int _i = 0; _i < _map.size; _i++) {
                            String _key = iprot.readString();
                            Route _val = new Route();
                            _val.read(iprot);
                            // If a key repeats in the input, the last value read is kept.
                            this.routes.put(_key, _val);
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 6:
                    if (__field.type == (byte)11) {
                        this.accountHint = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 7:
                    if (__field.type == (byte)11) {
                        this.familyHint = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 8:
                    if (__field.type == (byte)11) {
                        this.cdsId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 9:
                    if (__field.type == (byte)8) {
                        this.extProtocolVersion = iprot.readI32();
                        this.__isset_vector[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            // This is called for skipped fields too, so each readFieldBegin has a matching end.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Runs only after the whole struct, including its stop field, has been consumed.
        validate();
    }

    /**
     * Validation hook run before writing and after reading; no field is required.
     * @throws ConnectFailedException
     */
    public void validate() throws TException {
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Validation comes before any output, so a failing check writes nothing.
        validate();
        oprot.writeStructBegin(new TStruct("Device"));
        if (this.friendlyName != null) {
            oprot.writeFieldBegin(Device.FRIENDLY_NAME_FIELD_DESC);
            oprot.writeString(this.friendlyName);
            oprot.writeFieldEnd();
        }
        if (this.uuid != null) {
            oprot.writeFieldBegin(Device.UUID_FIELD_DESC);
            oprot.writeString(this.uuid);
            oprot.writeFieldEnd();
        }
        // deviceType is always written, even when never set, in which case it goes out as 0.
        oprot.writeFieldBegin(Device.DEVICE_TYPE_FIELD_DESC);
        oprot.writeI32(this.deviceType);
        oprot.writeFieldEnd();
        if (this.exInfo != null && this.exInfo != null) {
            oprot.writeFieldBegin(Device.EX_INFO_FIELD_DESC);
            this.exInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.routes != null && this.routes != null) {
            oprot.writeFieldBegin(Device.ROUTES_FIELD_DESC);
            // The header declares string keys (11), struct values (12) and the entry count. The
            // count must equal the number of entries written below, and changing routes during the
            // loop breaks that.
            oprot.writeMapBegin(new TMap((byte)11, (byte)12, this.routes.size()));
            for (Map.Entry<String, Route> routesEntry$ : this.routes.entrySet()) {
                oprot.writeString(routesEntry$.getKey());
                routesEntry$.getValue().write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (this.accountHint != null && this.accountHint != null) {
            oprot.writeFieldBegin(Device.ACCOUNT_HINT_FIELD_DESC);
            oprot.writeString(this.accountHint);
            oprot.writeFieldEnd();
        }
        if (this.familyHint != null && this.familyHint != null) {
            oprot.writeFieldBegin(Device.FAMILY_HINT_FIELD_DESC);
            oprot.writeString(this.familyHint);
            oprot.writeFieldEnd();
        }
        if (this.cdsId != null && this.cdsId != null) {
            oprot.writeFieldBegin(Device.CDS_ID_FIELD_DESC);
            oprot.writeString(this.cdsId);
            oprot.writeFieldEnd();
        }
        // Only a flagged value is written, so an unset version is absent on the wire while an
        // explicitly set 0 is sent.
        if (this.__isset_vector[1]) {
            oprot.writeFieldBegin(Device.EXT_PROTOCOL_VERSION_FIELD_DESC);
            oprot.writeI32(this.extProtocolVersion);
            oprot.writeFieldEnd();
        }
        // The stop field ends the struct, and read() loops until it sees this type-0 marker.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.friendlyName != null);
        if (this.friendlyName != null) {
            builder.append(this.friendlyName);
        }
        builder.append(this.uuid != null);
        if (this.uuid != null) {
            builder.append(this.uuid);
        }
        // deviceType counts as always present, matching write(), which always emits it.
        builder.append(true);
        builder.append(this.deviceType);
        // Each presence flag is hashed before its value, so unset and set fields feed different
        // input into the hash, as deepEquals() tells them apart.
        builder.append(this.exInfo != null);
        if (this.exInfo != null) {
            builder.append(this.exInfo);
        }
        builder.append(this.routes != null);
        if (this.routes != null) {
            builder.append(this.routes);
        }
        builder.append(this.accountHint != null);
        if (this.accountHint != null) {
            builder.append(this.accountHint);
        }
        builder.append(this.familyHint != null);
        if (this.familyHint != null) {
            builder.append(this.familyHint);
        }
        builder.append(this.cdsId != null);
        if (this.cdsId != null) {
            builder.append(this.cdsId);
        }
        // This uses the set flag, not the value, as deepEquals() does, so an unset version hashes
        // the same whatever value the field holds.
        builder.append(this.__isset_vector[1]);
        if (this.__isset_vector[1]) {
            builder.append(this.extProtocolVersion);
        }
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        else if (obj instanceof Device) {
            // Because this uses instanceof, any Device subclass is also accepted.
            return deepEquals((Device)obj);
        } else {
            return false;
        }
    }

    /**
     * Checks for deep equality with {@code that}.
     *
     * @param that  the object to compare against
     * @return whether the state of this object is equal to that of {@code that}
     */
    public boolean deepEquals(Device that) {
        if (that == null) {
            return false;
        }
        boolean this_present_friendlyName = this.friendlyName != null;
        boolean that_present_friendlyName = that.friendlyName != null;
        // Two nulls are equal, while one null and one non-null are not.
        if (this_present_friendlyName || that_present_friendlyName) {
            if (!(this_present_friendlyName && that_present_friendlyName)) {
                return false;
            }

            if (!this.friendlyName.equals(that.friendlyName)) {
                return false;
            }
        }
        boolean this_present_uuid = this.uuid != null;
        boolean that_present_uuid = that.uuid != null;
        if (this_present_uuid || that_present_uuid) {
            if (!(this_present_uuid && that_present_uuid)) {
                return false;
            }

            if (!this.uuid.equals(that.uuid)) {
                return false;
            }
        }
        // Compared directly, ignoring the set flag, consistent with write() always sending
        // deviceType.
        if (this.deviceType != that.deviceType) {
            return false;
        }
        boolean this_present_exInfo = this.exInfo != null;
        boolean that_present_exInfo = that.exInfo != null;
        if (this_present_exInfo || that_present_exInfo) {
            if (!(this_present_exInfo && that_present_exInfo)) {
                return false;
            }

            if (!this.exInfo.deepEquals(that.exInfo)) {
                return false;
            }
        }
        boolean this_present_routes = this.routes != null;
        boolean that_present_routes = that.routes != null;
        if (this_present_routes || that_present_routes) {
            if (!(this_present_routes && that_present_routes)) {
                return false;
            }

            // Map.equals ignores entry order and compares each DeviceInfo with its equals().
            if (!this.routes.equals(that.routes)) {
                return false;
            }
        }
        boolean this_present_accountHint = this.accountHint != null;
        boolean that_present_accountHint = that.accountHint != null;
        if (this_present_accountHint || that_present_accountHint) {
            if (!(this_present_accountHint && that_present_accountHint)) {
                return false;
            }

            if (!this.accountHint.equals(that.accountHint)) {
                return false;
            }
        }
        boolean this_present_familyHint = this.familyHint != null;
        boolean that_present_familyHint = that.familyHint != null;
        if (this_present_familyHint || that_present_familyHint) {
            if (!(this_present_familyHint && that_present_familyHint)) {
                return false;
            }

            if (!this.familyHint.equals(that.familyHint)) {
                return false;
            }
        }
        boolean this_present_cdsId = this.cdsId != null;
        boolean that_present_cdsId = that.cdsId != null;
        if (this_present_cdsId || that_present_cdsId) {
            if (!(this_present_cdsId && that_present_cdsId)) {
                return false;
            }

            if (!this.cdsId.equals(that.cdsId)) {
                return false;
            }
        }
        // When neither side has the version set, the stored values are not compared at all.
        boolean this_present_extProtocolVersion = this.__isset_vector[1];
        boolean that_present_extProtocolVersion = that.__isset_vector[1];
        if (this_present_extProtocolVersion || that_present_extProtocolVersion) {
            if (!(this_present_extProtocolVersion && that_present_extProtocolVersion)) {
                return false;
            }

            if (this.extProtocolVersion != that.extProtocolVersion) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // friendlyName, uuid and deviceType are always printed, and the rest appear only when set.
        // A new Device prints as "Device(friendlyName:null, uuid:null, deviceType:0)".
        StringBuffer _sb = new StringBuffer("Device(");
        _sb.append("friendlyName:");
        if (this.friendlyName == null) {
            _sb.append("null");
        } else {
            _sb.append(this.friendlyName);
        }
        _sb.append(", ");
        _sb.append("uuid:");
        if (this.uuid == null) {
            _sb.append("null");
        } else {
            _sb.append(this.uuid);
        }
        _sb.append(", ");
        _sb.append("deviceType:");
        _sb.append(this.deviceType);
        if (this.exInfo != null) {
            _sb.append(", ");
            _sb.append("exInfo:");
            if (this.exInfo == null) {
                _sb.append("null");
            } else {
                _sb.append(this.exInfo);
            }
        }
        if (this.routes != null) {
            _sb.append(", ");
            _sb.append("routes:");
            if (this.routes == null) {
                _sb.append("null");
            } else {
                _sb.append(this.routes);
            }
        }
        if (this.accountHint != null) {
            _sb.append(", ");
            _sb.append("accountHint:");
            if (this.accountHint == null) {
                _sb.append("null");
            } else {
                _sb.append(this.accountHint);
            }
        }
        if (this.familyHint != null) {
            _sb.append(", ");
            _sb.append("familyHint:");
            if (this.familyHint == null) {
                _sb.append("null");
            } else {
                _sb.append(this.familyHint);
            }
        }
        if (this.cdsId != null) {
            _sb.append(", ");
            _sb.append("cdsId:");
            if (this.cdsId == null) {
                _sb.append("null");
            } else {
                _sb.append(this.cdsId);
            }
        }
        if (this.__isset_vector[1]) {
            _sb.append(", ");
            _sb.append("extProtocolVersion:");
            _sb.append(this.extProtocolVersion);
        }
        _sb.append(")");
        return _sb.toString();
    }
}
