package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message. The ProtoField tags on the getters number the fields 1 to 4.
 */
public final class Message2 {

  private final MessageHeader header;

  private final List<MessageItem> items;

  private final MessageCoverage coverage;

  private final String name;

  Message2(MessageHeader header, List<MessageItem> items, MessageCoverage coverage, String name) {
    this.header = header;
    this.items = items;
    this.coverage = coverage;
    this.name = name;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Empty item list, empty name, and null header and coverage.
   */
  private static final Message2 DEFAULT_INSTANCE = builder().build();

  @ProtoField(tag = 4)
  public String getName() {
    return name;
  }

  @ProtoField(tag = 3)
  public MessageCoverage getCoverage() {
    return coverage;
  }

  @ProtoField(tag = 2)
  public List<MessageItem> getItems() {
    return items;
  }

  @ProtoField(tag = 1)
  public MessageHeader getHeader() {
    return header;
  }

  public byte [] toByteArray() {
    return ProtoEncoder.encode(this);
  }


  public static final class Builder {
    private List<MessageItem> items;
    private MessageCoverage coverage;
    private String name;
    private MessageHeader header;

    Builder() {
      header = null;
      items = new ArrayList<MessageItem>();
      coverage = null;
      // Name defaults to the empty string rather than null; header and coverage stay null unless
      // set.
      name = "";
    }

    public Builder addItem(MessageItem item) {
      items.add(item);
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setCoverage(MessageCoverage coverage) {
      this.coverage = coverage;
      return this;
    }

    public Builder setHeader(MessageHeader header) {
      this.header = header;
      return this;
    }

    public Message2 build() {
      // This is a read-only view, not a copy. Items added to this builder later still appear in
      // messages it already built.
      List<MessageItem> items =
          Collections.unmodifiableList(this.items);
      return new Message2(header, items, coverage, name);
    }
  }
}
