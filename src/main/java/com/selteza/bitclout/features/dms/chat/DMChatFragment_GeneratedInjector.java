/*
 * Declares one method that takes a DMChatFragment so that a dependency component can fill in its
 * injected members.
 */
package com.selteza.bitclout.features.dms.chat;

public interface DMChatFragment_GeneratedInjector {
  void injectDMChatFragment(DMChatFragment dMChatFragment);
}
