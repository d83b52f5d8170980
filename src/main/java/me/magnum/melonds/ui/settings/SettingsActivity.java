package me.magnum.melonds.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kb.FragmentComponentManager;
import me.magnum.melonds.ui.settings.fragments.CheatsPreferencesFragment_GeneratedInjector;
import me.magnum.melonds.ui.settings.fragments.RetroAchievementsPreferencesFragment_GeneratedInjector;
import mb.GeneratedComponentManager;

/**
 * Shows the settings screen whose fragment class name is in {@link #EXTRA_SCREEN}.
 */
public class SettingsActivity extends AppCompatActivity implements GeneratedComponentManager {
  public static final String EXTRA_SCREEN = "screen";

  private final ActivityComponent component = new ActivityComponent();

  @Override
  public Object generatedComponent() {
    return component;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      Fragment screen = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_SCREEN));
      fragmentManager.beginTransaction().replace(android.R.id.content, screen).commit();
    }
  }

  static class ActivityComponent implements FragmentComponentManager.FragmentComponentBuilder {
    @Override
    public Object fragmentComponent() {
      return new FragmentComponent();
    }
  }

  static class FragmentComponent implements CheatsPreferencesFragment_GeneratedInjector, RetroAchievementsPreferencesFragment_GeneratedInjector {
  }
}
