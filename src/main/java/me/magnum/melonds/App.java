/*
 * Gives the application its app-wide component, which fragment injection reads settings from
 * through generatedComponent(); that component answers only the get-context fix query, with a
 * single false entry.
 */
package me.magnum.melonds;

import android.app.Application;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import java.util.Collections;
import java.util.Set;

/**
 * The application; its component holds the app-wide dependency-injection settings.
 */
public class App extends Application implements GeneratedComponentManager<Object> {
  /**
   * Built once with the application and returned unchanged on every call, so all lookups share one
   * instance.
   */
  private final SingletonComponentImpl component = new SingletonComponentImpl();

  @Override
  public Object generatedComponent() {
    return component;
  }

  static class SingletonComponentImpl implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Keeps the fix on: a detached fragment's getContext() is null.
      return Collections.singleton(false);
    }
  }
}
