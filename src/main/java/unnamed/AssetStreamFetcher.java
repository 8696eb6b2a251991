package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies an asset's contents as an InputStream opened from the AssetManager.
 */
public class AssetStreamFetcher extends AssetFetcher<InputStream> {
	public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
		super(assetManager, assetPath);
	}

	@Override
	@NonNull
	public Class<InputStream> getDataClass() {
		return InputStream.class;
	}

	@Override
	protected void closeData(InputStream inputStream) throws IOException {
		inputStream.close();
	}

	@Override
	protected InputStream openData(AssetManager assetManager, String assetPath) throws IOException {
		// The stream returned here is the one closeData later closes.
		return assetManager.open(assetPath);
	}
}
