/*
 * Store screen that hands its benefit list, SKU list, adapters, terms text view and billing
 * manager to the BaseDirectStore parent through overrides. When SKU details arrive, it shows a
 * free-trial description built from the first trial SKU, if there is one. The close button and
 * back both go through handleCalledBy, which reads from intent extras how the screen was opened.
 * From onboarding it ends at MainActivity and clears the task. From in-app use it just finishes.
 * In both cases an interstitial may be shown first.
 */
package ai.fenribex.firetvremoteandroid.ui.directstore;

import ai.fenribex.firetvremoteandroid.base.BaseDirectStore;
import ai.fenribex.firetvremoteandroid.databinding.ActivityDirectStoreBinding;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView;
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;

import com.andexert.library.RippleView;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.BenefitAdapter;
import unnamed.BillingClientManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PolicyUrls;
import unnamed.SkuAdapter;
import unnamed.AlbumGrouper;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class DirectStoreActivity extends Hilt_DirectStoreActivity<ActivityDirectStoreBinding> {

    /**
     * Field injection needs these fields to be non-private; the Hilt base's injector fills them
     * once a context is available.
     */
    @Inject
    public BillingClientManager billingClientManager;

    @Inject
    public AdsManager adsManager;

    @Inject
    public AppPreferences appPreference;

    @Inject
    public AppManager eventLogger;

    @NonNull
    @Override public RecyclerView getRecyclerView() {
        // Orientation 1 is vertical and false means not reversed; a fresh manager is set on every
        // call, replacing the previous one.
        RecyclerView rvBenefits = ((ActivityDirectStoreBinding) this.getViewbinding()).rvBenefits;
        rvBenefits.setLayoutManager(new LinearLayoutManager(this, 1, false));
        return rvBenefits;
    }

    @NonNull
    @Override public AppCompatTextView getPriceView() {
        // The terms text view inside the policy layout is what this screen returns as its price
        // view.
        AppCompatTextView txtTermContent = ((ActivityDirectStoreBinding) this.getViewbinding()).layoutTermPolicy.txtTermContent;
        return txtTermContent;
    }

    @Nullable
    @Override public AppCompatTextView getActionButton() {
        // This layout has no separate action button, so null is returned under the @Nullable
        // contract.
        return null;
    }

    /**
     * Set in setupView from the KEY_AT_LAUNCH extra; false when the extra is absent.
     */
    private boolean atLaunch;

    @NonNull
    public AdsManager getAdsManager() {
        return this.adsManager;
    }

    @NonNull
    public AppPreferences getAppPreference() {
        return this.appPreference;
    }

    @NonNull
    public BillingClientManager getBillingClientManager() {
        return this.billingClientManager;
    }

    @NonNull
    @Override public BillingClientManager getBillingManager() {
        return this.getBillingClientManager();
    }

    @NonNull
    public View getCloseButton() {
        ImageView ivCloseButton = ((ActivityDirectStoreBinding) this.getViewbinding()).ivCloseButton;
        return ivCloseButton;
    }

    @Override public void setupView(@Nullable Bundle savedInstanceState) {
        this.atLaunch = this.getIntent().getBooleanExtra("KEY_AT_LAUNCH", false);
        DirectStoreActivity activity = this;
        ActivityDirectStoreBinding directStoreActivity = this.getViewbinding();

        // The listeners run when the ripple completes, then open the terms or privacy URL.
        directStoreActivity.layoutTermPolicy.rvTermCondition
                .setOnRippleCompleteListener(view -> onTermConditionClicked(activity, view));

        directStoreActivity.layoutTermPolicy.rvPrivacyTextView
                .setOnRippleCompleteListener(view -> onPrivacyPolicyClicked(activity, view));

        View closeButton = activity.getCloseButton();

        // Kotlin Function0 wrapper for the Kotlin click extension: invoke must return
        // Unit.INSTANCE, and super(0) declares an arity of zero.
        final class CloseButtonAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                activity.handleCalledBy();
            }

            CloseButtonAction() {
                super(0);
            }
        }

        // The debounced listener holds back rapid repeat taps; closing follows the same exit rules
        // as back.
        ViewExtensionsKt.setDebouncedClickListener(closeButton, false, new CloseButtonAction());
    }

    /**
     * A null intent, or an EXTRA_CALLED_BY value that is neither ON_BOARDING nor IN_APP, leaves
     * the screen open. Enum constants are compared by identity, which holds for serialized enums.
     */
    private void handleCalledBy() {
        Intent intent = this.getIntent();
        if (intent != null) {
            boolean isOpenAd = intent.getBooleanExtra("EXTRA_IS_OPEN_ADS_SHOWED_EXTRA", false);
            Serializable calledBy = intent.getSerializableExtra("EXTRA_CALLED_BY");
            if (calledBy == BaseDirectStore.StoreMode.ON_BOARDING) {
                // The ad is tried only when nothing is purchased and the open-ad extra is true.
                // For example, purchased=false with isOpenAd=true tries the ad, while
                // purchased=true goes straight to main.
                if (!this.getBillingClientManager().isPurchased() && isOpenAd) {
                    final class NavigateToMainOnAdsClosed extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }

                        public final void invokeAction() {
                            DirectStoreActivity.this.navigateToMain();
                        }

                        NavigateToMainOnAdsClosed() {
                            super(0);
                        }
                    }
                    // If showInterstitialAd returns false, navigation happens here at once. When
                    // it returns true, navigation is left to the callback passed in.
                    if (!this.getAdsManager().showInterstitialAd(this, null, new NavigateToMainOnAdsClosed())) {
                        this.navigateToMain();
                    }
                } else {
                    this.navigateToMain();
                }
            } else if (calledBy == BaseDirectStore.StoreMode.IN_APP) {
                if (!this.getBillingClientManager().isPurchased() && isOpenAd) {
                    final class FinishOnAdsClosed extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }

                        public final void invokeAction() {
                            DirectStoreActivity.this.finish();
                        }

                        FinishOnAdsClosed() {
                            super(0);
                        }
                    }
                    // Same rule as the onboarding branch, except the result is finishing this
                    // screen rather than moving to main.
                    if (!this.getAdsManager().showInterstitialAd(this, null, new FinishOnAdsClosed())) {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            }
        }
    }

    private void navigateToMain() {
        // The onboarding flag is cleared before starting MainActivity, so it stays recorded even
        // if that start throws.
        this.getAppPreference().setShouldShowOnboarding(false);
        try {
            startActivity(new Intent(this, MainActivity.class));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // finishAffinity runs even when startActivity throws, closing this activity and those
        // below it in the task with the same affinity.
        finishAffinity();
    }

    @Override public void onSkuDetailsLoaded(@NonNull List<SkuInfo> fullSkuDetail, @NonNull List<SkuInfo> showingSkuDetail) {
        // The parent handles the full and showing lists first; only the showing list is searched
        // for a trial.
        super.onSkuDetailsLoaded(fullSkuDetail, showingSkuDetail);
        // Stops at the first trial SKU. For example, [monthly, weeklyTrial, yearlyTrial] yields
        // weeklyTrial, and an empty list leaves trialSku null.
        Iterator<SkuInfo> iterator = showingSkuDetail.iterator();
        SkuInfo trialSku = null;

        while (iterator.hasNext()) {
            SkuInfo skuInfo = iterator.next();
            if (skuInfo.isTrial()) {
                trialSku = skuInfo;
                break;
            }
        }

        PrSansW500TextView tvFreeTrialDesc = ((ActivityDirectStoreBinding) this.getViewbinding()).tvFreeTrialDesc;
        // GONE rather than INVISIBLE, so the description takes no space when there is no trial.
        tvFreeTrialDesc.setVisibility(trialSku != null ? View.VISIBLE : View.GONE);
        if (trialSku != null) {
            tvFreeTrialDesc.setText(AlbumGrouper.INSTANCE.buildTrialSpan(this, trialSku));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never does the default finish; it follows the same exit
        // rules as the close button.
        this.handleCalledBy();
    }

    @NonNull @Override public BaseRecyclerAdapter<?> createAdapter() {
        return new BenefitAdapter();
    }

    @NonNull @Override public RecyclerView getSkuRecyclerView() {
        RecyclerView rvSkus = ((ActivityDirectStoreBinding) this.getViewbinding()).rvSkus;
        return rvSkus;
    }

    @NonNull @Override public SkuAdapter getSkuAdapter() {
        // A new SkuAdapter is built on every call.
        return new SkuAdapter(this, 2131558598, true);
    }


    private static void onTermConditionClicked(DirectStoreActivity activity, RippleView view) {
        AppUtils.openUrl(activity, PolicyUrls.getTermsUrl(), "Open Term And Conditions");
    }

    private static void onPrivacyPolicyClicked(DirectStoreActivity activity, RippleView view) {
        AppUtils.openUrl(activity, PolicyUrls.getPrivacyUrl(), "Open Privacy Policy");
    }

    /**
     * Passes the binding class up through the Hilt base to BaseDirectStore.
     */
    public DirectStoreActivity() {
        super(ActivityDirectStoreBinding.class);
    }
}
