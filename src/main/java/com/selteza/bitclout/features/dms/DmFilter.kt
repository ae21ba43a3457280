/*
 * Defines three fixed filter choices for the dms feature.
 */
package com.selteza.bitclout.features.dms

enum class DmFilter {
    NEWEST, YOUR_COIN, COIN_PRICE
}
