/*
 * Supplies ViewModelProvider with a BillingViewModel built from the application and billing
 * manager given to the constructor.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the BillingViewModel of a store page over the app's billing manager.
 */
public final class BillingViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final BillingClientManager billingClientManager;

    public BillingViewModelFactory(Application application, BillingClientManager billingClientManager) {
        this.application = application;
        this.billingClientManager = billingClientManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never read: every call returns a new BillingViewModel over the same two
        // stored objects, and the cast to T is unchecked.
        return (T) new BillingViewModel(application, billingClientManager);
    }
}
