/*
 * Declares one method that injects dependencies into a given NotificationsFragment.
 */
package com.selteza.bitclout.features.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
