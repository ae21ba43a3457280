/*
 * @HiltAndroidApp makes this application the Hilt injection root, and onCreate only calls through
 * to its superclass.
 */
package com.selteza.bitclout

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
