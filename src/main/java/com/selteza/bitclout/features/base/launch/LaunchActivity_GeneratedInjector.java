/*
 * Declares one method a component implements to inject a LaunchActivity's dependencies.
 */
package com.selteza.bitclout.features.base.launch;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
