/*
 * Glide data fetcher that yields an InputStream over a file in the app's assets; the base class
 * calls loadResource to open the stream and close to release it.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.data.AssetPathFetcher;

public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {
	public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
		super(assetManager, assetPath);
	}

	@Override
	@NonNull
	public Class<InputStream> getDataClass() {
		// Tells Glide which data type this fetcher produces.
		return InputStream.class;
	}

	@Override
	protected void close(InputStream inputStream) throws IOException {
		inputStream.close();
	}

	@Override
	protected InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
		// A missing asset surfaces as an IOException to Glide.
		return assetManager.open(assetPath);
	}
}
