/*
 * Declares the one method that injects dependencies into a given PostSearchResultsFragment.
 */
package com.selteza.bitclout.features.search;

public interface PostSearchResultsFragment_GeneratedInjector {
  void injectPostSearchResultsFragment(PostSearchResultsFragment postSearchResultsFragment);
}
