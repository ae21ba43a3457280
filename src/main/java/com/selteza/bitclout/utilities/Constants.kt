/*
 * URL constants for legal pages and external sites; both profile URLs end in "/u/" so a path
 * segment can be appended.
 */
package com.selteza.bitclout.utilities

const val TERMS_URL = "https://www.sample-app.example/terms"

const val PRIVACY_URL = "https://www.sample-app.example/privacy"

const val CLOUTAVISTA_URL = "https://cloutavista.com"

const val BITCLOUT_PROFILE_URL = "https://bitclout.com/u/"

const val PROSPER_CLOUT_PROFILE_URL = "https://www.prosperclout.com/u/"
