/*
 * Declares the one method that injects dependencies into a given SearchFragment.
 */
package com.selteza.bitclout.features.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
