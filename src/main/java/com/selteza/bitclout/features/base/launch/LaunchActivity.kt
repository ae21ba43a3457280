/*
 * Reads the launching intent, keeps its deep link only for approved hosts, packs the push extras
 * into JSON, then starts BitCloutActivity with both as string extras and closes itself.
 */
package com.selteza.bitclout.features.base.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.data.models.PushNotificationData
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A deep link is only forwarded when its host belongs to bitclout.com
        val deepLinkHost = intent?.data?.host?.lowercase()
        // Lowercasing makes the match case-insensitive, so "App.BitClout.com" passes by suffix,
        // while "evilbitclout.com" fails because the suffix needs a leading dot.
        val pendingDeepLink = if (deepLinkHost != null &&
            (deepLinkHost == "bitclout.com" || deepLinkHost.endsWith(".bitclout.com"))
        ) {
            intent?.data
        } else {
            null
        }

        // Push notification extras are always forwarded, serialized as JSON
        val notificationData = PushNotificationData(
            type = intent.getStringExtra("type"),
            flickAction = intent.getStringExtra("flick_action"),
            flickActionArgs = intent.getStringExtra("flick_action_args"),
        )
        // Gson omits null fields by default, so an intent without these extras yields "{}".
        val pushNotifDataJson = Gson().toJson(notificationData)
        launchBitCloutActivity(pendingDeepLink = pendingDeepLink, pushNotifData = pushNotifDataJson)
    }

    private fun launchBitCloutActivity(pendingDeepLink: Uri? = null, pushNotifData: String) {
        this.startActivity(Intent(this, BitCloutActivity::class.java).apply {
            pendingDeepLink?.let { uri ->
                putExtra("extraReferringIntentData", uri.toString())
            }
            putExtra("extraPushNotifData", pushNotifData)
        })
        // Finishing drops this activity from the back stack, so Back from BitCloutActivity does
        // not return here.
        this.finish()
    }
}
