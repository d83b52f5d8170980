/*
 * RetroAchievements settings screen; it inflates pref_retro_achievements, and a non-null rootKey
 * shows only the screen under that key.
 */
package me.magnum.melonds.ui.settings.fragments;

import android.os.Bundle;

import me.magnum.melonds.R;

public class RetroAchievementsPreferencesFragment extends Hilt_RetroAchievementsPreferencesFragment {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.pref_retro_achievements, rootKey);
  }
}
