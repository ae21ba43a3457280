package com.selteza.bitclout;

/**
 * Hilt's component implements this to fill the injected fields of a BitCloutActivity.
 */
public interface BitCloutActivity_GeneratedInjector {
  void injectBitCloutActivity(BitCloutActivity bitCloutActivity);
}
