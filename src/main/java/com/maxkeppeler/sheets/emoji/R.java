package com.maxkeppeler.sheets.emoji;

public final class R {
  private R() {
  }
}
