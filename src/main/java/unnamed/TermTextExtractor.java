package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each terms array element to one line of text.
 */
final class TermTextExtractor extends Lambda<String> implements Function1<JsonItem, String> {
	public static final TermTextExtractor INSTANCE = new TermTextExtractor();

	@Override
	public final String invoke(JsonItem it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return it.asString();
	}

	TermTextExtractor() {
		super(1);
	}
}
