package com.maxkeppeler.sheets.duration;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int scd_duration_dialog_at_least_placeholder = 2131886343;

    public static final int scd_duration_dialog_at_most_placeholder = 2131886344;

    public static final int scd_duration_dialog_clear_input = 2131886345;

    public static final int scd_duration_dialog_delete_last_input = 2131886346;

    public static final int scd_duration_dialog_hour_code = 2131886347;

    public static final int scd_duration_dialog_hours = 2131886348;

    public static final int scd_duration_dialog_minute_code = 2131886349;

    public static final int scd_duration_dialog_minutes = 2131886350;

    public static final int scd_duration_dialog_second_code = 2131886351;

    public static final int scd_duration_dialog_seconds = 2131886352;

    private string() {
    }
  }
}
