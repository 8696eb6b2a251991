/*
 * Contract for a service component with lifecycle calls and a per-channel access decision of
 * allow, deny or default.
 */
package unnamed;

import com.amazon.whisperlink.service.Description;

public interface ServiceProcessor extends ServiceComponent {

  void dispose();

  Object getPayload();

  Description getDescription();

  void initialize();

  int getCount();

  MessageProcessor getState();

  AccessDecision evaluate(ChannelInfo channel);

  void reset();

  enum AccessDecision {
    ALLOW,
    DENY,
    DEFAULT,
  }
}
