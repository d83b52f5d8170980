/*
 * Base class that connects its subclass fragment to a Hilt fragment component: it creates the
 * component lazily, wraps the host context and the layout inflater so lookups through them reach
 * that component, and hands ViewModel creation to Hilt's factory. Attaching drives the flow:
 * onAttach builds the wrapped context once, then resolves the component one time, guarded by the
 * injected flag. getContext, onGetLayoutInflater and generatedComponent all share componentManager
 * and componentContext.
 */
package me.magnum.melonds.ui.settings.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CheatsPreferencesFragment extends BasePreferenceFragment implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked read in generatedComponent sees a fully built manager from
   * another thread; it stays null until the first call.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set on the first attach so that a later call to either onAttach overload skips the component
   * lookup.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is built, so a detached fragment's getContext returns null.
   */
  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // With no host context and the fix left on, return null like a detached fragment instead
    // of wrapping null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Built only once; later attaches keep this first wrapper, which is why onAttach(Activity)
      // checks that the activity still matches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory to Hilt, which returns the factory that builds this
    // fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapped context, so views inflated here can reach the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members; the cast only checks the component type.
      CheatsPreferencesFragment_GeneratedInjector injector = (CheatsPreferencesFragment_GeneratedInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the fragment is attached to a different activity than the one its wrapper was
    // built from, for example when a retained instance is reused.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members; the cast only checks the component type.
      CheatsPreferencesFragment_GeneratedInjector injector = (CheatsPreferencesFragment_GeneratedInjector) generatedComponent();
      injector.getClass();
    }
  }
}
