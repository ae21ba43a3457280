package com.selteza.bitclout.features.wallet;

/**
 * Hilt's component implements this to fill the injected fields of a WalletFragment.
 */
public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
