/*
 * Declares one method that injects dependencies into a given LoginFragment.
 */
package com.selteza.bitclout.features.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
