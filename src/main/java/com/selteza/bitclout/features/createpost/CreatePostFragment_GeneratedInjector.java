/*
 * Declares one method a component implements to inject a CreatePostFragment's dependencies.
 */
package com.selteza.bitclout.features.createpost;

public interface CreatePostFragment_GeneratedInjector {
  void injectCreatePostFragment(CreatePostFragment createPostFragment);
}
