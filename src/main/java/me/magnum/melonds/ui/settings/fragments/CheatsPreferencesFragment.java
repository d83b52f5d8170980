/*
 * Cheats settings screen, inflating its preferences from pref_cheats, rooted at rootKey when that
 * key is non-null.
 */
package me.magnum.melonds.ui.settings.fragments;

import android.os.Bundle;

import me.magnum.melonds.R;

public class CheatsPreferencesFragment extends Hilt_CheatsPreferencesFragment {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.pref_cheats, rootKey);
  }
}
