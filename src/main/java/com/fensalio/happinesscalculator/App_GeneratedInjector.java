/*
 * Declares one method that injects dependencies into an App instance.
 */
package com.fensalio.happinesscalculator;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
