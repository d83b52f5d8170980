// Stand-in for the dependency-injection library's ContextUtils. The flag is the app's manifest
// meta-data "fragment_get_context_fix_disabled"; absent means false.
package l0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ContextUtils {
  public static boolean isFragmentGetContextFixDisabled(Context context) {
    try {
      Bundle metaData = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      return metaData != null && metaData.getBoolean("fragment_get_context_fix_disabled");
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
