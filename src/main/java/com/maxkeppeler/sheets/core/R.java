package com.maxkeppeler.sheets.core;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int scd_dynamic_content_max_height = 2131100356;

    public static final int scd_large_100 = 2131100357;

    public static final int scd_large_125 = 2131100358;

    public static final int scd_large_150 = 2131100359;

    public static final int scd_large_175 = 2131100360;

    public static final int scd_large_200 = 2131100361;

    public static final int scd_large_225 = 2131100362;

    public static final int scd_large_250 = 2131100363;

    public static final int scd_large_400 = 2131100364;

    public static final int scd_normal_100 = 2131100365;

    public static final int scd_normal_125 = 2131100366;

    public static final int scd_normal_150 = 2131100367;

    public static final int scd_normal_175 = 2131100368;

    public static final int scd_size_100 = 2131100369;

    public static final int scd_size_125 = 2131100370;

    public static final int scd_size_150 = 2131100371;

    public static final int scd_size_175 = 2131100372;

    public static final int scd_size_200 = 2131100373;

    public static final int scd_size_225 = 2131100374;

    public static final int scd_size_250 = 2131100375;

    public static final int scd_size_275 = 2131100376;

    public static final int scd_size_300 = 2131100377;

    public static final int scd_size_325 = 2131100378;

    public static final int scd_size_350 = 2131100379;

    public static final int scd_size_50 = 2131100380;

    public static final int scd_small_100 = 2131100381;

    public static final int scd_small_125 = 2131100382;

    public static final int scd_small_150 = 2131100383;

    public static final int scd_small_25 = 2131100384;

    public static final int scd_small_50 = 2131100385;

    public static final int scd_small_75 = 2131100386;

    private dimen() {
    }
  }

  public static final class string {
    public static final int cancel = 2131886127;

    public static final int ok = 2131886314;

    private string() {
    }
  }
}
