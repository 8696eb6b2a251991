package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each JSON array element to its string value.
 */
final class ItemNameExtractor extends Lambda<String> implements Function1<JsonItem, String> {
	public static final ItemNameExtractor INSTANCE = new ItemNameExtractor();

	@Override
	public final String invoke(JsonItem it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return it.asString();
	}

	ItemNameExtractor() {
		super(1);
	}
}
