/*
 * Drives the dialog for giving diamonds on a post. It reads the post and where it was opened from
 * out of saved state, then compares each tapped level with the level already given: the tap is
 * either refused, sent at once, or first sent to a confirmation dialog. Sending goes through the
 * posts or notifications use case depending on the post type. It runs on io and is observed on
 * main, and the outcome is reported through one-shot events for a snackbar and for closing the
 * dialog. A binding adapter shares the price formatting used in the confirmation text.
 */
package com.selteza.bitclout.features.diamonds

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.SavedStateHandle
import androidx.paging.ExperimentalPagingApi
import com.selteza.bitclout.R
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.usecases.CurrencyUseCase
import com.selteza.bitclout.data.usecases.NotificationsUseCase
import com.selteza.bitclout.data.usecases.PostsUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.extensions.toDollarString
import com.selteza.bitclout.utilities.extensions.toWholeDollarString
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

@ExperimentalPagingApi
@HiltViewModel
class DiamondsDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    currencyUseCase: CurrencyUseCase,
    private val postsUseCase: PostsUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    preferencesWrapper: PreferencesWrapper
) : BaseViewModel() {
    val showCannotDowngradeDiamondDialog = SingleLiveEvent<Any>()
    val showSendDiamondsConfirmationDialog = SingleLiveEvent<ConfirmationDialogData>()
    val showNotEnoughFundsErrorDialog = SingleLiveEvent<Any>()
    val showSnackbarWithTextRes = SingleLiveEvent<Int>()
    val dismissDialog = SingleLiveEvent<Any>()

    /**
     * With no post type in saved state, the post is treated as OwnEntity, so sends go through the
     * posts use case.
     */
    private val postType = savedStateHandle.get<PostType>("postType") ?: OwnEntity
    val post: Post =
        checkNotNull(savedStateHandle.get<Post>("post")) { "Post must be provided by nav args" }

    /**
     * Read once when the view model is created; any tapped level at or below this value is
     * refused.
     */
    val diamondLevelBestowed = post.diamondLevelBestowed
    val diamondLevels = currencyUseCase.getDiamondLevelsInUSD()
    val ownUsername = preferencesWrapper.activeUserName

    data class ConfirmationDialogData(
        val receiverUsername: String,
        val senderUsername: String,
        val diamondDollarString: String,
        val diamondLevel: Int
    )

    fun onDiamondLevelClick(level: Int) {
        if (level > diamondLevelBestowed) {
            // Levels start at 1 while the price list starts at 0, so level 3 reads
            // diamondLevels[2].
            val diamondPriceUsd = diamondLevels[level - 1]
            // Gifts above $8 need confirmation before sending
            if (diamondPriceUsd > 8) {
                showSendDiamondsConfirmationDialog.postValue(
                    ConfirmationDialogData(
                        post.sender.userName.orEmpty(),
                        ownUsername,
                        formatDiamondPrice(diamondPriceUsd),
                        level
                    )
                )
            } else {
                bestowDiamondLevel(level)
            }
        } else {
            showCannotDowngradeDiamondDialog.call()
        }
    }

    fun onCloseClick() {
        dismissDialog.call()
    }


    fun bestowDiamondLevel(newLevel: Int){
        startProgress()
        // The when is used as an expression, so both branches yield the single that compose and
        // subscribeBy attach to.
        when(postType){
            OwnEntity -> {
                postsUseCase.bestowDiamondLevel(post.id, post.queryIdentifier, post.sender.publicKey, post.diamondNumber, diamondLevelBestowed, newLevel)
            }
            is PostOnNotification -> {
                notificationsUseCase.sendDiamondsFromNotificationPost(postType.notificationIndex, post, newLevel)
            }
        }.compose(SchedulerUtils.ioToMain())
         .subscribeBy(onError = {
             stopProgress()
             if(it is HttpException){
                 // A failure is only told apart by searching the error body text for the rule
                 // name; every other HTTP or non-HTTP failure gets the general error.
                 if(it.response()?.errorBody()?.string()?.contains("RuleErrorCreatorCoinTransferInsufficientCoins") == true){
                    showNotEnoughFundsErrorDialog.call()
                 }else {
                     showSnackbarWithTextRes.postValue(R.string.general_error)
                 }
             }else{
                 showSnackbarWithTextRes.postValue(R.string.general_error)
             }
             Timber.e(it,"Sending diamonds failed")
             dismissDialog.call()
         },onSuccess = {
             stopProgress()
             showSnackbarWithTextRes.postValue(
                 if(newLevel - post.diamondLevelBestowed == 1){
                     R.string.diamond_gifted
                 } else {
                     R.string.diamonds_gifted
                 }
             )
             dismissDialog.call()
         })

    }

}

@BindingAdapter("diamondPrice")
fun TextView.bindDiamondPrice(usd: Float) {
    text = formatDiamondPrice(usd)
}

private fun formatDiamondPrice(usd: Float): String {
    return if (usd < 5) usd.toDollarString() else usd.toWholeDollarString()
}
