/*
 * Row kinds whose ordinals are the adapter's view types; HEADER's 0 also covers placeholders.
 */
package com.selteza.bitclout.features.profile

enum class HodlerViewTypes {
    HEADER,
    HODLER,
    EMPTY_OWN_USER,
    EMPTY_OTHER_USER
}
