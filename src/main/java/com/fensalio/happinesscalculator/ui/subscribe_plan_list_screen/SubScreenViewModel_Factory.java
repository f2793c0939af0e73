/*
 * Creates SubScreenViewModel, whose constructor takes no arguments, so get() simply calls
 * newInstance.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen;

import dagger.internal.Factory;

public final class SubScreenViewModel_Factory implements Factory<SubScreenViewModel> {
  @Override
  public SubScreenViewModel get() {
    return newInstance();
  }

  /**
   * With no fields to vary, one holder-held instance is returned to every caller.
   */
  public static SubScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubScreenViewModel newInstance() {
    return new SubScreenViewModel();
  }

  private static final class InstanceHolder {
    private static final SubScreenViewModel_Factory INSTANCE = new SubScreenViewModel_Factory();
  }
}
