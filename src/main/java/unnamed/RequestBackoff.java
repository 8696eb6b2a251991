/*
 * Tracks failed responses and decides when the next request may go out. onResponse records each
 * status: success-like codes clear the failure count, and any other code raises it and sets
 * blockedUntil. Throttling statuses get a short exponential delay, and every other failure gets a
 * 24-hour block. canRequest checks that state, and all of it is guarded by the instance lock.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;
import com.google.firebase.installations.Utils;

class RequestBackoff {

      private static final long LONG_BLOCK_MILLIS = TimeUnit.HOURS.toMillis(24L);
      private static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);

   @GuardedBy("this")
   private long blockedUntil;
   @GuardedBy("this")
   private int failureCount;
   private final Utils installations = Utils.getInstance();

   private static boolean isRetryableStatus( int statusCode) {
      // 429 or any 5xx is treated as temporary and gets the short, growing delay.
      return statusCode == 429 || statusCode >= 500 && statusCode < 600;
   }

   private static boolean isSuccessStatus( int statusCode) {
      // 401 and 404 count as success here, so they clear the failure count instead of blocking.
      return statusCode >= 200 && statusCode < 300 || statusCode == 401 || statusCode == 404;
   }

   private synchronized long computeBackoffDelay( int statusCode) {
      if(!isRetryableStatus(statusCode)) {
         return LONG_BLOCK_MILLIS;
      } else {
         // 2 to the power of failureCount plus a random term from Utils, capped at 30 minutes. The
         // result is added to the millisecond clock. Example: failureCount 3 gives 8 plus the
         // random term.
         return (long)Math.min(Math.pow(2.0D, this.failureCount) + this.installations.getRandomDelayForSyncPrevention(), MAX_BACKOFF_MILLIS);
      }
   }

   private synchronized void resetFailures() {
      this.failureCount = 0;
   }

   public synchronized boolean canRequest() {
      // With no recorded failures the block time is ignored, so a success reopens requests at
      // once.
      return this.failureCount == 0 || this.installations.currentTimeInMillis() > this.blockedUntil;
   }

   public synchronized void onResponse( int statusCode) {
      if(isSuccessStatus(statusCode)) {
         this.resetFailures();
      } else {
         // Incremented before computing the delay, so the first failure uses 2^1.
         ++this.failureCount;
         long delay = this.computeBackoffDelay(statusCode);
         this.blockedUntil = this.installations.currentTimeInMillis() + delay;
      }

   }
}
