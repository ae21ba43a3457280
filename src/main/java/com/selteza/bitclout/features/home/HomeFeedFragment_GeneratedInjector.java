/*
 * Declares one method that takes a HomeFeedFragment so that a component can inject its
 * dependencies.
 */
package com.selteza.bitclout.features.home;

public interface HomeFeedFragment_GeneratedInjector {
  void injectHomeFeedFragment(HomeFeedFragment homeFeedFragment);
}
