/*
 * Declares the one method that injects dependencies into a given ProfilePostsFragment.
 */
package com.selteza.bitclout.features.profile;

public interface ProfilePostsFragment_GeneratedInjector {
  void injectProfilePostsFragment(ProfilePostsFragment profilePostsFragment);
}
