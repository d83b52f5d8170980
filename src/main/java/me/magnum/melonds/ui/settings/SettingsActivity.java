/*
 * Hosts one preference screen chosen by the launching intent and serves as the component source
 * for that screen's injection. onCreate builds the fragment named by EXTRA_SCREEN through the
 * fragment factory and places it in the content view. A fragment asking for a component gets one
 * from fragmentComponentBuilder, which ignores the fragment and makes a new FragmentComponentImpl
 * covering both screens' injectors and the view-model factory hook.
 */
package me.magnum.melonds.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import java.util.Collections;
import me.magnum.melonds.ui.settings.fragments.CheatsPreferencesFragment_GeneratedInjector;
import me.magnum.melonds.ui.settings.fragments.RetroAchievementsPreferencesFragment_GeneratedInjector;

/**
 * Shows the settings screen whose fragment class name is in {@link #EXTRA_SCREEN}.
 */
public class SettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public static final String EXTRA_SCREEN = "screen";

  private final ActivityComponentImpl component = new ActivityComponentImpl();

  @Override
  public Object generatedComponent() {
    return component;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on a fresh start: after recreation the fragment manager restores the previous screen
    // itself, and adding another would stack a second copy.
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      // The extra must hold the full class name of a Fragment subclass with a no-argument
      // constructor, as the test passes Class.getName().
      Fragment screen = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_SCREEN));
      fragmentManager.beginTransaction().replace(android.R.id.content, screen).commit();
    }
  }

  class ActivityComponentImpl implements GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          // The fragment is dropped; every build yields the same kind of component, so which
          // fragment asked changes nothing.
          return this;
        }

        @Override
        public FragmentComponent build() {
          // A fresh instance per build; the test's assertSame on repeated generatedComponent()
          // calls expects the fragment to keep its first one.
          return new FragmentComponentImpl();
        }
      };
    }
  }

  class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
      CheatsPreferencesFragment_GeneratedInjector, RetroAchievementsPreferencesFragment_GeneratedInjector {
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The screens bind no view model of their own, so no view model component is ever built.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getApplication(), Collections.emptySet(), null);
    }
  }
}
