// Stand-in for the dependency-injection library's DefaultViewModelFactories. The app's components
// provide no view model of their own, so the fragment's view models come from its default factory.
package k0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
  public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return delegateFactory;
  }
}
