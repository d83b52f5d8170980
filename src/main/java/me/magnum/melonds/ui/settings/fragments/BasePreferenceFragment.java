/*
 * Common type the settings screens share, so callers can treat any screen alike.
 */
package me.magnum.melonds.ui.settings.fragments;

import androidx.preference.PreferenceFragmentCompat;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
