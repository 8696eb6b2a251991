/*
 * Reads attributes from a context's theme and returns typed values or defaults. For required
 * integers it throws a descriptive error when the theme leaves the attribute unset. Each getter
 * goes through resolveTypedValue, which asks the theme to resolve the attribute and follow
 * references.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * 用于检查支持库主题属性的实用类。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeUtils {
  @Nullable
  public static TypedValue resolveTypedValue(@NonNull Context context, @AttrRes int attribute) {
    TypedValue value = new TypedValue();
    // The true argument follows references, so an attribute that points at another resource gives
    // the final value. False means the theme lacks it, and the method returns null.
    if (context.getTheme().resolveAttribute(attribute, value, true)) {
      return value;
    }
    return null;
  }

  public static boolean getBooleanAttr(
          @NonNull Context context, @AttrRes int attribute, boolean defaultValue) {
    TypedValue value = resolveTypedValue(context, attribute);
    // The default is also returned when the attribute resolves to a non-boolean type, such as an
    // integer.
    return (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN)
            ? value.data != 0
            : defaultValue;
  }

  public static int getIntAttr(@NonNull Context context, @AttrRes int attribute, int defaultValue) {
    TypedValue value = resolveTypedValue(context, attribute);
    // Only decimal integers count here; a hex integer or a dimension returns the default.
    return (value != null && value.type == TypedValue.TYPE_INT_DEC) ? value.data : defaultValue;
  }

  public static int getRequiredIntAttr(
          @NonNull Context context, @AttrRes int attribute, @NonNull String requester) {
    // Unlike getIntAttr, the type is not checked, so the raw data of any resolved value is
    // returned.
    TypedValue value = resolveTypedValue(context, attribute);
    if (value == null) {
      // The resource name is looked up only to build a message that names both the requester and
      // the attribute.
      String attrName = context.getResources().getResourceName(attribute);
      String error =
              String.format(
                      "%1$s requires a value for the %2$s attribute to be set in your app theme. You "
                              + "can either set the attribute in your theme or update your theme to inherit from "
                              + "Theme.MaterialComponents (or a descendant).",
                      requester, attrName);
      throw new IllegalArgumentException(error);
    }
    return value.data;
  }

  public static int getRequiredIntAttrForView(@NonNull View view, @AttrRes int attribute) {
    // The view's canonical class name serves as the requester in the error message.
    return getRequiredIntAttr(
            view.getContext(), attribute, view.getClass().getCanonicalName());
  }
}
