/*
 * Declares one method that takes a HomeViewPagerFragment so that a component can inject its
 * dependencies.
 */
package com.selteza.bitclout.features.home;

public interface HomeViewPagerFragment_GeneratedInjector {
  void injectHomeViewPagerFragment(HomeViewPagerFragment homeViewPagerFragment);
}
