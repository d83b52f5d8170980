/*
 * Marker type that the fragment's Hilt component is cast to during attach.
 */
package me.magnum.melonds.ui.settings.fragments;

public interface CheatsPreferencesFragment_GeneratedInjector {
}
