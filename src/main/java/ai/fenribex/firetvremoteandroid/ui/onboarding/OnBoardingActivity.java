/*
 * Runs the three-page onboarding flow. A ViewPager2 shows the intro pages from OnboardViewModel,
 * indicator views track the selected page, and a continue button advances through the steps. Every
 * page selection logs a screen-view event, updates currentStep and moves the indicator, so swipes
 * and button taps share one state. On the last step, a purchased user completes onboarding through
 * the ViewModel, whose finish event starts MainActivity. Otherwise the store screen opens.
 */
package ai.fenribex.firetvremoteandroid.ui.onboarding;

import ai.fenribex.firetvremoteandroid.base.BaseDirectStore;
import ai.fenribex.firetvremoteandroid.databinding.ActivityOnboardingBinding;
import ai.fenribex.firetvremoteandroid.management.DsOnboard;
import ai.fenribex.firetvremoteandroid.management.ScreenView1;
import ai.fenribex.firetvremoteandroid.management.ScreenView2;
import ai.fenribex.firetvremoteandroid.management.ScreenView3;
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseEvent;
import unnamed.BillingClientManager;
import unnamed.EventTracker;
import kotlin.jvm.functions.Function0;
import unnamed.IntroContentAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class OnBoardingActivity extends Hilt_OnBoardingActivity<ActivityOnboardingBinding> {

    /**
     * Public and not set in this class; getBillingClientManager throws if it is still null when
     * read.
     */
    public BillingClientManager billingClientManager;

    private final Lazy contentAdapter$delegate;
    private final Lazy viewModel$delegate;
    /**
     * Mirrors the pager's current page and is set both by onPageSelected and by the continue
     * button. Its ordinal is used as the pager index, so the enum order must match the page order.
     */
    private OnboardViewModel.Step currentStep = OnboardViewModel.Step.ONE;

    public OnBoardingActivity() {
        super(ActivityOnboardingBinding.class);
        final ComponentActivity $this$viewModels = this;
        final Function0 extrasProducer = null;
        // Resolved on the first getViewModel call, using this activity's store, its default
        // factory and, since the extras producer is null, its default creation extras.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardViewModel.class), new ViewModelStoreProvider($this$viewModels), new DefaultFactoryProvider($this$viewModels), new CreationExtrasProvider(extrasProducer, $this$viewModels));
        final class AdapterProvider extends Lambda<IntroContentAdapter> implements Function0<IntroContentAdapter> {

            AdapterProvider() {
                super(0);
            }

            @Override
            public final IntroContentAdapter invoke() {
                return new IntroContentAdapter(OnBoardingActivity.this);
            }
        }
        // The adapter is built on first access and bound to this activity.
        this.contentAdapter$delegate = LazyKt.lazy(new AdapterProvider());
    }

    private final IntroContentAdapter getContentAdapter() {
        return (IntroContentAdapter) this.contentAdapter$delegate.getValue();
    }

    private final OnboardViewModel getViewModel() {
        return (OnboardViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Maps pages 0, 1 and 2 to their screen-view events; any other position logs nothing.
     */
    private final void showScreenView(int position) {
        BaseEvent baseEvent;
        switch (position) {
            case 0: {
                baseEvent = new ScreenView1();
                break;
            }
            case 1: {
                baseEvent = new ScreenView2();
                break;
            }
            case 2: {
                baseEvent = new ScreenView3();
                break;
            }
            default: {
                baseEvent = null;
                break;
            }
        }
        if (baseEvent != null) {
            EventTracker.track(baseEvent);
        }
    }

    private final void submitContent(List<IntroContentFragment.IntroContentModel> list) {
        getContentAdapter().setItems(list);
    }

    /**
     * If starting MainActivity throws, the exception is logged and finishAffinity still runs, so
     * onboarding closes either way.
     */
    private final void navigateToMain() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        finishAffinity();
    }

    /**
     * Clears the selection on every child first, so only the child at position stays selected. For
     * example, position 2 with three children leaves only the third selected.
     */
    private final void updateIndicator(int position) {
        ActivityOnboardingBinding binding = (ActivityOnboardingBinding) this.getViewbinding();
        LinearLayout indicator = binding.tlIntroContentIndicator;
        int count = indicator.getChildCount();
        int it = 0;
        while (it < count) {
            int index = it;
            ++it;
            View childAt = indicator.getChildAt(index);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            {
                View it2 = childAt;
                it2.setSelected(false);
            }
        }
        View child = indicator.getChildAt(position);
        child.setSelected(true);
    }

    private static final void setupView$lambda$2$lambda$0(OnBoardingActivity this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToMain();
    }

    private static final void setupView$lambda$2$lambda$1(OnBoardingActivity this$0, ActivityOnboardingBinding $this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        // ONE advances to TWO and TWO advances to THREE. THREE leaves currentStep unchanged, so
        // the setCurrentItem below keeps the pager on the last page.
        switch (this$0.currentStep) {
            case ONE: {
                this$0.currentStep = OnboardViewModel.Step.TWO;
                break;
            }
            case TWO: {
                this$0.currentStep = OnboardViewModel.Step.THREE;
                break;
            }
            case THREE: {
                // A purchased user finishes onboarding, and the finish event observed in setupView
                // then navigates to MainActivity.
                if (this$0.getBillingClientManager().isPurchased()) {
                    this$0.getViewModel().completeOnboarding();
                    break;
                } else {
                    // Otherwise, the ads container is hidden, a store event is logged and the
                    // store screen opens in onboarding mode, with the pager left on page three.
                    $this_apply.adsContainer.setVisibility(View.GONE);
                    EventTracker.track(new DsOnboard());
                    this$0.openDirectStore("onb", BaseDirectStore.StoreMode.ON_BOARDING, true, false);
                    break;
                }
            }
        }
        // When the item actually changes, ViewPager2 calls onPageSelected, which logs the screen
        // view and moves the indicator.
        $this_apply.vpContent.setCurrentItem(this$0.currentStep.ordinal());
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // Observed with this activity as lifecycle owner, so the finish event navigates only while
        // the activity is at least started.
        getViewModel().getFinishEvent().observe(this, it -> setupView$lambda$2$lambda$0(this, it));
        final ActivityOnboardingBinding $this$setupView_u24lambda_u2d2 = (ActivityOnboardingBinding) this.getViewbinding();

        $this$setupView_u24lambda_u2d2.vpContent.setAdapter(getContentAdapter());

        $this$setupView_u24lambda_u2d2.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                OnBoardingActivity.this.showScreenView(position);
                // Converts the position back to a Step by ordinal, which requires no more pages
                // than steps; here there are three models and three steps.
                OnBoardingActivity.this.currentStep = OnboardViewModel.Step.values()[position];
                OnBoardingActivity.this.updateIndicator(position);
            }
        });

        $this$setupView_u24lambda_u2d2.tvOnBoardingContinue.setOnClickListener(view -> setupView$lambda$2$lambda$1(this, $this$setupView_u24lambda_u2d2, view));
        // Pages are submitted last, after the adapter and the page callback are in place.
        submitContent(getViewModel().getIntroContents());
    }

    public final BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        // Always throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        return null;
    }

}
