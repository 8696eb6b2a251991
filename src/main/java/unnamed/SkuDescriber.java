package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import co.solvaza.library.objects.SkuInfo;

/**
 * Kotlin function object that renders a purchase item as its display name followed by price text
 * and price suffix in parentheses. RemoteConfig uses it to fill the %{subList} placeholder.
 */
final class SkuDescriber extends Lambda<CharSequence> implements Function1<SkuInfo, CharSequence> {

    public static final SkuDescriber INSTANCE = new SkuDescriber();

    @Override
    public final CharSequence invoke(SkuInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");

        String displayName = it.getDisplayName();
        // getSku() and its details must be present here, unlike the null-checked chain in
        // formatSubscriptionTerms. Output looks like "Monthly (P S)" for price P and suffix S.
        return displayName + " (" + ProductDetailsUtils.getPriceText(it.getSku().getSkuDetails()) + ' ' + ProductDetailsUtils.getPriceSuffix(it.getSku().getSkuDetails()) + ')';
    }

    SkuDescriber() {
        super(1);
    }
}
