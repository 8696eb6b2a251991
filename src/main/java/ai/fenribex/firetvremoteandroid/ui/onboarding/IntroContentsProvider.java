/*
 * Builds the fixed list of three intro page models, one per onboarding step, with no animations.
 * OnboardViewModel wraps this single shared instance in a lazy value, so the list is built only on
 * first access.
 */
package ai.fenribex.firetvremoteandroid.ui.onboarding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntroContentsProvider extends Lambda<List<IntroContentFragment.IntroContentModel>> implements Function0<List<IntroContentFragment.IntroContentModel>> {
    static final IntroContentsProvider INSTANCE = new IntroContentsProvider();

    IntroContentsProvider() {
        super(0);
    }

    // Image, main text and sub text resource ids of the three intro pages
    @Override
    public final List<IntroContentFragment.IntroContentModel> invoke() {
        // Each model passes mask 18 (bits 2 and 16), so the null animation argument is replaced by
        // an empty string and showAnimation is forced to false.
        return CollectionsKt.listOf(new IntroContentFragment.IntroContentModel[]{new IntroContentFragment.IntroContentModel(2131230983, null, 2131952087, 2131952088, false, 18, null), new IntroContentFragment.IntroContentModel(2131230984, null, 2131952092, 2131952090, false, 18, null), new IntroContentFragment.IntroContentModel(2131230985, null, 2131952091, 2131952089, false, 18, null)});
    }
}
