/*
 * Declares an empty final class with no members, state or logic.
 */
package com.fensalio.happinesscalculator;

public final class App_ComponentTreeDeps {
}
