/*
 * Holds string constants that name the supported push notification actions, suited to matching
 * against PushNotificationData.flickAction.
 */
package com.selteza.bitclout.data.models

class SupportedPushNotifActions {
    companion object {
        const val VIEW_PROFILE = "VIEW_PROFILE"
        const val VIEW_POST = "VIEW_POST"
        const val VIEW_REPLY = "VIEW_REPLY"
        const val VIEW_DM = "VIEW_DM"
        const val VIEW_NOTIFICATIONS = "VIEW_NOTIFICATIONS"
    }
}
