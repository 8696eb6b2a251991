package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import coil.map.Mapper;
import coil.request.Options;

public final class ResourceUriLoader implements Mapper<Uri, Uri> {

	/**
	 * Matches only the android.resource scheme with a non-blank authority and exactly two path
	 * segments, a type and a name.
	 */
	private final boolean isAndroidResourceUri(Uri uri) {
		if (!Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
			return false;
		} else {
			String authority = uri.getAuthority();
			if (authority == null || StringUtilsKt.isBlankText(authority)) {
				return false;
			} else if (uri.getPathSegments().size() != 2) {
				return false;
			}
			return true;
		}
	}

	@Override
	public Uri map(Uri data, Options options) {
		try {
			if (!this.isAndroidResourceUri(data)) {
				data = null;
			} else {
				String authority = data.getAuthority();
				if (authority == null) {
					authority = "";
				}
				// The authority is the package whose resources are looked up. An unknown package
				// makes getResourcesForApplication throw NameNotFoundException, which is rethrown
				// below.
				Resources resources = options.getContext().getPackageManager().getResourcesForApplication(authority);
				List<String> pathSegments = data.getPathSegments();

				String type = pathSegments.get(0);
				// getIdentifier returns 0 when no resource matches the name and type.
				int id = resources.getIdentifier(pathSegments.get(1), type, authority);
				if (id == 0) {
					String message = Intrinsics.stringPlus("Invalid android.resource URI: ", data);
					throw new IllegalStateException(message.toString());
				}
				data = Uri.parse("android.resource://" + authority + "/" + id);
				Intrinsics.checkNotNullExpressionValue(data, "parse(this)");
			}
			return data;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as NameNotFoundException without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
