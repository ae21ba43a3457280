/*
 * Declares one method a component implements to inject a DmsFragment's dependencies.
 */
package com.selteza.bitclout.features.dms;

public interface DmsFragment_GeneratedInjector {
  void injectDmsFragment(DmsFragment dmsFragment);
}
