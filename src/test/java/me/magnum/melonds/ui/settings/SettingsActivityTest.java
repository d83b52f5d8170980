/*
 * Launches SettingsActivity under Robolectric with each screen and checks how its fragment is
 * injected and wrapped. Every test starts through start, then reads the placed fragment back from
 * the content view. The checks cover component type and reuse, the wrapped context until removal,
 * view-model caching, and the failure when a fragment moves to a second activity.
 */
package me.magnum.melonds.ui.settings;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import me.magnum.melonds.ui.settings.fragments.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
  /**
   * Public and static with no constructor arguments, so a default factory can build it by
   * reflection.
   */
  public static class ScreenViewModel extends ViewModel {
  }

  private static SettingsActivity start(Class<?> screen) {
    Intent intent = new Intent().putExtra(SettingsActivity.EXTRA_SCREEN, screen.getName());
    // setup() takes the activity through create, start and resume, so the committed screen is in
    // place when get() returns.
    return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
  }

  private static BasePreferenceFragment screenOf(SettingsActivity activity) {
    return (BasePreferenceFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  private static Object componentOf(Fragment fragment) {
    return ((GeneratedComponentManager) fragment).generatedComponent();
  }

  private static void assertScreenOpens(Class<?> screen, Class<?> injector) {
    BasePreferenceFragment fragment = screenOf(start(screen));
    // FragmentComponentImpl implements both injectors, so each test only proves the component
    // serves its own screen.
    assertTrue(screen.isInstance(fragment) && injector.isInstance(componentOf(fragment)));
    // Repeated calls must give one instance, not a new one from each build().
    assertSame(componentOf(fragment), componentOf(fragment));
    assertNotNull(fragment.getPreferenceScreen());
    // Views inflated for the preference screen should carry the wrapped context, not the bare
    // activity.
    assertTrue(fragment.requireView().getContext() instanceof ViewComponentManager.FragmentContextWrapper);
  }

  @Test
  public void cheatsScreenOpens() {
    assertScreenOpens(CheatsPreferencesFragment.class, CheatsPreferencesFragment_GeneratedInjector.class);
  }

  @Test
  public void retroAchievementsScreenOpens() {
    assertScreenOpens(RetroAchievementsPreferencesFragment.class, RetroAchievementsPreferencesFragment_GeneratedInjector.class);
  }

  @Test
  public void contextAndViewsWrapTheHostUntilDetached() {
    SettingsActivity activity = start(CheatsPreferencesFragment.class);
    Fragment fragment = screenOf(activity);
    // Inflates with the fragment's own inflater and no parent, to check that views it creates see
    // the wrapper too.
    Context view = fragment.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null).getContext();
    for (Context context : new Context[] {fragment.getContext(), view}) {
      assertTrue(context instanceof ViewComponentManager.FragmentContextWrapper);
      assertSame(activity, FragmentComponentManager.findActivity(context));
    }
    // commitNow removes synchronously, so getContext() is already null on the next line, as App's
    // fix setting requires.
    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    assertNull(fragment.getContext());
  }

  @Test
  public void viewModelIsCreatedOncePerFragment() {
    Fragment fragment = screenOf(start(RetroAchievementsPreferencesFragment.class));
    ViewModel viewModel = new ViewModelProvider(fragment).get(ScreenViewModel.class);
    // A second provider on the same fragment reads the same store, so the instance is cached
    // rather than rebuilt.
    assertSame(viewModel, new ViewModelProvider(fragment).get(ScreenViewModel.class));
  }

  @Test
  public void retainedFragmentFailsOnAnotherActivity() {
    SettingsActivity activity = start(CheatsPreferencesFragment.class);
    Fragment fragment = screenOf(activity);
    Object component = componentOf(fragment);
    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    // Re-adding to the same activity keeps the first component, since the host context is
    // unchanged.
    activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    assertSame(component, componentOf(fragment));
    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    SettingsActivity other = start(CheatsPreferencesFragment.class);
    // Attaching the old fragment to a different activity is refused with this exact message.
    Exception e = assertThrows(IllegalStateException.class,
        () -> other.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow());
    assertEquals("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", e.getMessage());
  }
}
