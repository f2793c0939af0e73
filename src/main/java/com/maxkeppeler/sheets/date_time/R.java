package com.maxkeppeler.sheets.date_time;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int sheets_compose_dialogs_date_time_am = 2131886361;

    public static final int sheets_compose_dialogs_date_time_day = 2131886362;

    public static final int sheets_compose_dialogs_date_time_hour = 2131886363;

    public static final int sheets_compose_dialogs_date_time_minutes = 2131886364;

    public static final int sheets_compose_dialogs_date_time_month = 2131886365;

    public static final int sheets_compose_dialogs_date_time_pm = 2131886366;

    public static final int sheets_compose_dialogs_date_time_seconds = 2131886367;

    public static final int sheets_compose_dialogs_date_time_year = 2131886368;

    public static final int sheets_compose_dialogs_set_date = 2131886369;

    public static final int sheets_compose_dialogs_set_time = 2131886370;

    private string() {
    }
  }
}
