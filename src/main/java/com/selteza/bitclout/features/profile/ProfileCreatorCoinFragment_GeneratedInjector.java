/*
 * Declares the one method that injects dependencies into a given ProfileCreatorCoinFragment.
 */
package com.selteza.bitclout.features.profile;

public interface ProfileCreatorCoinFragment_GeneratedInjector {
  void injectProfileCreatorCoinFragment(ProfileCreatorCoinFragment profileCreatorCoinFragment);
}
