package com.maxkeppeler.sheets.option;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int scd_option_dialog_max_choices = 2131886353;

    public static final int scd_option_dialog_min_choices = 2131886354;

    private string() {
    }
  }
}
