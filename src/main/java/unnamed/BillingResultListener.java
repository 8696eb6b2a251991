/*
 * Callback contract that receives a non-null billing result from the Play Billing library.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface BillingResultListener {
    void onBillingResult(@NonNull com.android.billingclient.api.BillingResult billingResult);
}
