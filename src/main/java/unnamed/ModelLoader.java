package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Builds load data for models of a given type.
 *
 * @param <Model> The type of the model that will be loaded.
 * @param <Data> The type of data that will be loaded for the model.
 */
public interface ModelLoader<Model, Data> {

  /** Holds the key, the alternate keys and the fetcher of a load. */
  public static class LoadData<Data> {
    public final Key key;

    public final List<Key> alternateKeys;

    public final DataFetcher<Data> fetcher;

    /**
     * Without alternate keys, an immutable empty list is stored.
     */
    public LoadData(@NonNull Key key, @NonNull DataFetcher<Data> fetcher) {
      this(key, Collections.<Key>emptyList(), fetcher);
    }

    /**
     * Every argument must be non-null; each passes Preconditions2.checkNotNull before assignment,
     * and all fields are final.
     */
    public LoadData(
            @NonNull Key key,
            @NonNull List<Key> alternateKeys,
            @NonNull DataFetcher<Data> fetcher) {
      this.key = Preconditions.checkNotNull(key);
      this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
      this.fetcher = Preconditions.checkNotNull(fetcher);
    }
  }

  /**
   * Creates a {@link LoadData} for the given model, or returns null.
   *
   * @param model The model representing the resource to be loaded.
   * @param width The requested width.
   * @param height The requested height.
   * @param options The options to apply to the load.
   */
  @Nullable
  LoadData<Data> buildLoadData(
          @NonNull Model model, int width, int height, @NonNull Options options);

  /**
   * Returns whether this loader can handle the given model.
   *
   * @param model The model to check.
   */
  boolean handles(@NonNull Model model);
}
