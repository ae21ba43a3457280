/*
 * Turns a close click into an event that GalleryFragment observes to leave the screen.
 */
package com.selteza.bitclout.features.gallery

import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent

class GalleryViewModel: BaseViewModel() {

    val closeClicked = SingleLiveEvent<Void>()

    fun onCloseClick(){
        closeClicked.call()
    }

}
