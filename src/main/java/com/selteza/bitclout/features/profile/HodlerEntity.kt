/*
 * Base row type; each subclass fixes the viewType the adapter renders it by.
 */
package com.selteza.bitclout.features.profile

sealed class HodlerEntity(
    val viewType: HodlerViewTypes
)
