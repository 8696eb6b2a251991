/*
 * Kotlin zero-argument function that builds a new default Gson each time it is invoked;
 * AppPreferences hands its INSTANCE to lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
   public static final GsonFactory INSTANCE = new GsonFactory();

   @Override
   public final Gson invoke() {
      return new Gson();
   }

   GsonFactory() {
      super(0);
   }
}
