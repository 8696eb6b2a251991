/*
 * Immutable four-field message that is assembled through its Builder and encoded to protobuf bytes
 * by toByteArray. The field numbers come from the tags on the getters, not from the declaration
 * order. The Builder starts with no header or coverage, an empty item list and an empty name, so a
 * field that is never set keeps those values.
 */
package unnamed;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message. The Protobuf tags on the getters number the fields 1 to 4.
 */
public final class Message2 {

  private final TimeWindow header;

  private final List<LogSourceMetrics> items;

  private final GlobalMetrics coverage;

  private final String name;

  Message2(TimeWindow header, List<LogSourceMetrics> items, GlobalMetrics coverage, String name) {
    this.header = header;
    this.items = items;
    this.coverage = coverage;
    this.name = name;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built from the Builder defaults: null header and coverage, no items, and the default name.
   */
  private static final Message2 DEFAULT_INSTANCE = builder().build();

  @Protobuf(tag = 4)
  public String getName() {
    return name;
  }

  @Protobuf(tag = 3)
  public GlobalMetrics getCoverage() {
    return coverage;
  }

  @Protobuf(tag = 2)
  public List<LogSourceMetrics> getItems() {
    return items;
  }

  @Protobuf(tag = 1)
  public TimeWindow getHeader() {
    return header;
  }

  public byte [] toByteArray() {
    return ProtoEncoderDoNotUse.encode(this);
  }


  public static final class Builder {
    private List<LogSourceMetrics> items;
    private GlobalMetrics coverage;
    private String name;
    private TimeWindow header;

    Builder() {
      header = null;
      // Each Builder owns a fresh list, so items added through one builder never show up in
      // another.
      items = new ArrayList<LogSourceMetrics>();
      coverage = null;
      name = "";
    }

    public Builder addItem(LogSourceMetrics item) {
      items.add(item);
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setCoverage(GlobalMetrics coverage) {
      this.coverage = coverage;
      return this;
    }

    public Builder setHeader(TimeWindow header) {
      this.header = header;
      return this;
    }

    public Message2 build() {
      // unmodifiableList wraps the builder's list without copying it, so items added to this
      // builder after build still appear in messages it already built.
      List<LogSourceMetrics> items =
          Collections.unmodifiableList(this.items);
      return new Message2(header, items, coverage, name);
    }
  }
}
