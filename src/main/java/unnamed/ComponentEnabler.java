package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Helpers for dealing with component enabling. */
public final class ComponentEnabler {

    /**
     * Enables the given component with {@link PackageManager#DONT_KILL_APP}, unless it is
     * already enabled explicitly or by its manifest declaration. The state is checked first to
     * avoid doing extra work.
     *
     * @param packageManager  the package manager
     * @param componentName the componentName to enable
     * @param componentType not used
     */
    public static void ensureComponentEnabled(
        PackageManager packageManager,
        ComponentName componentName,
        int componentType) {
      int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
      boolean componentEnabled;
      // Explicit enabled or disabled settings decide directly; the default and any other state
      // fall back to the manifest declaration.
      switch (componentEnabledSetting) {
        case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
          componentEnabled = true;
          break;
        case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
          componentEnabled = false;
          break;
        default:
          componentEnabled = isManifestComponentEnabled(packageManager, componentName);
      }

      // DONT_KILL_APP keeps the app process alive while the setting changes.
      if (!componentEnabled) {
        // Components which are default-disabled, disabled at manifest level, or in an unknown
        // state will need this.
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        );
      }
    }

  /**
   * Returns whether the component is found in the package info and enabled there.
   */
  private static boolean isManifestComponentEnabled(
      PackageManager pm, ComponentName name) {
    ComponentInfo info = null;
    try {
      // GET_DISABLED_COMPONENTS makes disabled components appear in the lists at all. Arrays not
      // asked for by the flags can be null, hence the null check in the loop.
      PackageInfo packageInfo = pm.getPackageInfo(name.getPackageName(), PackageManager.GET_SERVICES
                        | PackageManager.GET_DISABLED_COMPONENTS);
      ComponentInfo[][] componentInfos =
          new ComponentInfo[][] {
              packageInfo.activities,
              packageInfo.services,
              packageInfo.providers,
          };

      for (ComponentInfo[] infoList : componentInfos) {
        if (infoList == null) {
          continue;
        }
        for (ComponentInfo aInfo : infoList) {
          // Matched on the full class name; the first matching component across all lists wins.
          if (aInfo.name.equals(name.getClassName())) {
            info = aInfo;
            break;
          }
        }
        if (info != null) {
          break;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Unknown package: treated as not enabled.
    }
    // A component missing from every list, or an unknown package, counts as not enabled, so the
    // caller will enable it.
    return info != null && info.isEnabled();
  }
}
