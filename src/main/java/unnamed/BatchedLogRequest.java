/*
 * Holds a non-null list of log requests as an immutable value of the base batched-request type.
 * Equality, hash and text all come from that one list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import com.google.android.datatransport.cct.internal.LogRequest;

final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {

  private final List<LogRequest> logRequests;

  BatchedLogRequest(List<LogRequest> logRequests) {
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    this.logRequests = logRequests;
  }

  @Override
  @NonNull
  public List<LogRequest> getLogRequests() {
    return logRequests;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any instance of the base type can match, not only this class, as long as its getLogRequests
    // list is equal.
    if (o instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
      com.google.android.datatransport.cct.internal.BatchedLogRequest that = (com.google.android.datatransport.cct.internal.BatchedLogRequest) o;
      return this.logRequests.equals(that.getLogRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) XOR the list's hash, so two equal lists always give the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= logRequests.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{" + "logRequests=" + logRequests + "}";
  }
}
