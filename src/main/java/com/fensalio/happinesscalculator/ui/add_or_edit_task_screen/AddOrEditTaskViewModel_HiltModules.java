/*
 * Registers AddOrEditTaskViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to the HiltViewModelMap key set. BindsModule puts the view model into a
 * string-keyed ViewModel map under that same name, so the set entry and the map entry correspond.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddOrEditTaskViewModel_HiltModules {
  /**
   * A private constructor on a class that only holds the two nested modules.
   */
  private AddOrEditTaskViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string matches the StringKey on binds character for character. The two must stay
      // equal for the key-set entry to line up with the map entry.
      return "com.fensalio.happinesscalculator.ui.add_or_edit_task_screen.AddOrEditTaskViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.add_or_edit_task_screen.AddOrEditTaskViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddOrEditTaskViewModel vm);
  }
}
