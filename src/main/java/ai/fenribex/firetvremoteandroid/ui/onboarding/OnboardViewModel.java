/*
 * Holds onboarding state for OnBoardingActivity: the lazily built list of intro pages and a
 * one-shot finish event. completeOnboarding records in preferences that onboarding should no
 * longer be shown and then fires the event. The activity observes that event to leave the flow.
 */
package ai.fenribex.firetvremoteandroid.ui.onboarding;

import androidx.lifecycle.LiveData;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.SingleLiveEvent;
import kotlin.Unit;

public final class OnboardViewModel extends BaseViewModel {

    private final AppPreferences appPreference;

    private final LiveData<Unit> finishEvent;
    private final SingleLiveEvent<Unit> finishEventSource;
    private final LiveData<Unit> navigateEvent;
    private final SingleLiveEvent<Unit> navigateEventSource;

    private final Lazy introContents$delegate;

    /**
     * The order matches the pager pages. The activity converts between steps and pages with
     * ordinal and values(), so reordering or adding constants changes which page is shown.
     */
    public enum Step {
        ONE, TWO, THREE
    }


    public OnboardViewModel(AppPreferences appPreference) {
        super();
        Intrinsics.checkNotNullParameter(appPreference, "appPreference");
        this.appPreference = appPreference;

        this.finishEventSource = new SingleLiveEvent<>();
        // Exposed as read-only LiveData while the SingleLiveEvent source stays private, so only
        // this class can fire it.
        this.finishEvent = this.finishEventSource;

        navigateEventSource = new SingleLiveEvent<>();
        navigateEvent = navigateEventSource;

        this.introContents$delegate = LazyKt.lazy(IntroContentsProvider.INSTANCE);
    }

    public final LiveData<Unit> getFinishEvent() {
        return this.finishEvent;
    }

    public final List<IntroContentFragment.IntroContentModel> getIntroContents() {
        return (List) this.introContents$delegate.getValue();
    }

    public final void completeOnboarding() {
        // The preference is written before the event fires, so the flag is already stored when the
        // observer navigates away.
        this.appPreference.setShouldShowOnboarding(false);
        this.finishEventSource.setValue(Unit.INSTANCE);
    }
}
