// Stand-in for the dependency-injection library's FragmentComponentContextWrapper: a fragment's
// context whose layout inflater inflates views into this context.
package kb;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class FragmentComponentContextWrapper extends ContextWrapper {
  private LayoutInflater baseInflater;
  private LayoutInflater inflater;

  public FragmentComponentContextWrapper(Context base, Fragment fragment) {
    super(base);
  }

  public FragmentComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
    super(baseInflater.getContext());
    this.baseInflater = baseInflater;
  }

  @Override
  public Object getSystemService(String name) {
    if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
      return super.getSystemService(name);
    }
    if (inflater == null) {
      inflater = (baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext())).cloneInContext(this);
    }
    return inflater;
  }
}
