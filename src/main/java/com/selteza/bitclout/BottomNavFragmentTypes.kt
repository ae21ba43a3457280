/*
 * Lists the five bottom navigation tabs as fixed constants.
 */
package com.selteza.bitclout

enum class BottomNavFragmentTypes {
    HOME, SEARCH, WALLET, NOTIFICATIONS, DMS
}
