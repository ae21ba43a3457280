/*
 * Declares one method that injects dependencies into a given ViewPostFragment.
 */
package com.selteza.bitclout.features.post;

public interface ViewPostFragment_GeneratedInjector {
  void injectViewPostFragment(ViewPostFragment viewPostFragment);
}
