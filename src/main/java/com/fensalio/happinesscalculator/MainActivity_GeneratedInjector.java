/*
 * Declares one method that injects dependencies into a MainActivity instance.
 */
package com.fensalio.happinesscalculator;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
