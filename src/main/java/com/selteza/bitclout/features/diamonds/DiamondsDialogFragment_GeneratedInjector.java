/*
 * Declares one method a component implements to inject a DiamondsDialogFragment's dependencies.
 */
package com.selteza.bitclout.features.diamonds;

public interface DiamondsDialogFragment_GeneratedInjector {
  void injectDiamondsDialogFragment(DiamondsDialogFragment diamondsDialogFragment);
}
