/*
 * Declares an interface with one void method taking a MainApplication instance.
 */
package com.selteza.bitclout;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
