// Stand-in for the dependency-injection library's FragmentComponentManager: builds a fragment's
// component once, through the component of its host activity.
package kb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import mb.GeneratedComponentManager;

public final class FragmentComponentManager {
  /** Implemented by an activity's component. */
  public interface FragmentComponentBuilder {
    Object fragmentComponent();
  }

  private final Fragment fragment;
  private Object component;

  public FragmentComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  public synchronized Object generatedComponent() {
    if (component == null) {
      Object activityComponent = ((GeneratedComponentManager) fragment.getActivity()).generatedComponent();
      component = ((FragmentComponentBuilder) activityComponent).fragmentComponent();
    }
    return component;
  }

  public static Activity findActivity(Context context) {
    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }
}
