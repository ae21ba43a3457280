/*
 * Empty row for another user, holding only an info string resource id.
 */
package com.selteza.bitclout.features.profile

import com.selteza.bitclout.features.profile.HodlerViewTypes.EMPTY_OTHER_USER

data class HodlersEmptyOtherUserEntity(val infoTextRes: Int) :
    HodlerEntity(EMPTY_OTHER_USER)
