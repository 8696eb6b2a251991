/*
 * Kotlin function object that returns each JSON element as a string. RemoteConfig uses its shared
 * INSTANCE to turn the benefit list into strings.
 */
package unnamed;

import com.google.gson.JsonElement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemNameExtractor extends Lambda<String> implements Function1<JsonElement, String> {
	public static final ItemNameExtractor INSTANCE = new ItemNameExtractor();

	@Override
	public final String invoke(JsonElement it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return it.getAsString();
	}

	ItemNameExtractor() {
		// Arity 1 tells the Kotlin Lambda base that the function takes one argument.
		super(1);
	}
}
