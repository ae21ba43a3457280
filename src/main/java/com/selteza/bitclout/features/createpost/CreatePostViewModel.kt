/*
 * Backs the screen for writing a new post or a reply to an existing one. Text and image changes
 * feed a mediator that enables the post button. Link text typed by the user is pushed through a
 * stored emitter into a debounced background stream, which resolves an embed URL into `media`.
 * `onViewReady` sets `postId`, and that value decides whether `onPostClick` sends a reply or a new
 * post. One-shot UI actions go to the screen as `SingleLiveEvent` calls, and state changes are
 * published with `postValue`.
 */
package com.selteza.bitclout.features.createpost

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.AttachableImage
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.usecases.MediaLinkUseCase
import com.selteza.bitclout.data.usecases.PostsUseCase
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class CreatePostViewModel @Inject constructor(
        private val postsUseCase: PostsUseCase,
        userUseCase: UserUseCase,
        private val videoLinkUseCase: MediaLinkUseCase,
        private val analyticsWrapper: AnalyticsWrapper
) : BaseViewModel() {

    // Events to parent things
    val closePreview = SingleLiveEvent<Any>()

    val replyingToUserName = MutableLiveData<String>()
    val postText = MutableLiveData("")
    val image = MutableLiveData<AttachableImage>()
    val media = MutableLiveData<Uri>()

    /**
     * Recomputes whenever either the text or the image changes, reading the other source's current
     * value. `media` is not a source, so a video link alone never enables the button.
     */
    val postButtonEnabled = MediatorLiveData<Boolean>().apply {
        this.addSource(postText) {
            postIsSubmittable(this, it, image.value)
        }
        this.addSource(image) {
            postIsSubmittable(this, postText.value, it)
        }
    }

    private fun postIsSubmittable(
            liveData: MediatorLiveData<Boolean>,
            text: String?,
            attachedImage: AttachableImage?
    ) {
        // Text over the limit disables the button even with an image attached. Empty text with an
        // image gives `true && (false || true)`, which is true.
        liveData.postValue(textDoesNotExceedMaxLength(text) && (postTextIsValid(text) || postImageIsValid(attachedImage)))
    }

    private fun postTextIsValid(text: String?): Boolean {
        // A null string counts as zero bytes and so is invalid. Any non-empty string has at least
        // one byte.
        return (text?.encodeToByteArray()?.size ?: 0) > 0
    }

    // The limit is counted in UTF-8 bytes, not characters
    private fun textDoesNotExceedMaxLength(text: String?): Boolean {
        // A two-byte character such as "é" uses two units of the limit.
        return (text?.encodeToByteArray()?.size ?: 0) <= CreatePostFragment.TEXT_POST_BYTE_LIMIT
    }

    private fun postImageIsValid(image: AttachableImage?): Boolean {
        // An image without a file does not count as an attachment.
        return image?.file != null
    }

    /**
     * Loaded once when the ViewModel is constructed. On error the failure is only logged and the
     * value stays unset.
     */
    val userAvatarUrl: MutableLiveData<String> = MutableLiveData<String>().apply {
        userUseCase.getOwnUserAvatar()
                .compose(SchedulerUtils.ioToMain())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onSuccess = { this.postValue(it) })
    }
    val showMediaError = MutableLiveData<Boolean>()
    val isPermittedVideoPreviewNav = MutableLiveData<Boolean>()
    val showAddMedia = MutableLiveData<Boolean>()

    /**
     * - If the post doesn't exist, we're currently making a completely new post
     * - If the post already exists, we are currently making a reply thread
     */
    var postId: String? = null

    // Events to this screen
    val hideKeyboard = SingleLiveEvent<Any>()
    val closeScreen = SingleLiveEvent<Any>()
    // Post ID of the post that was replied to
    val replySuccess = SingleLiveEvent<String>()

    val showPostingErrorDialog = SingleLiveEvent<Any>()
    val showDiscardPostDialog = SingleLiveEvent<Any>()
    val showImageDialog = SingleLiveEvent<Any>()
    val takeCameraImage = SingleLiveEvent<Any>()
    val chooseGalleryImage = SingleLiveEvent<Any>()

    /**
     * The post hash of the post we're replying to. This needs to get passed in to this class from
     * the caller
     */
    fun onViewReady(postId: String) {
        // A non-null `postId` marks this screen as a reply, which changes the analytics flag, the
        // delay and the completion path in `onPostClick`.
        this.postId = postId

        // A null sender name is shown as an empty string.
        postsUseCase.getSinglePost(postId)
                .subscribeBy(
                        onError = { throwable -> Timber.e(throwable, "CreatePostViewModel, get post error") },
                        onNext = { post ->
                            this.replyingToUserName.postValue(post.sender.userName ?: "")
                        }
                )
    }

    fun addImage(imageToAdd: AttachableImage) {
        this.image.postValue(imageToAdd)
    }

    /**
     * The emitter is captured only when something subscribes, and each new subscription replaces
     * it. `updateMediaLink` calls made before `startListeningToMediaField` therefore reach no one.
     */
    private val mediaString: Observable<String> = Observable.create { emitter ->
        this.mediaStringEmitter = emitter
    }
    private var mediaStringEmitter: ObservableEmitter<String>? = null
    // Held in compositeDisposable, so it is disposed at clear; set() disposes the previous one.
    private val mediaStringDisposable = SerialDisposable().also { compositeDisposable.add(it) }

    fun updateMediaLink(videoUri: String) {
        mediaStringEmitter?.onNext(videoUri)
    }


    fun startListeningToMediaField() {
        // Only the last link entered within one second is processed. Calling this again replaces
        // the earlier listener through the `SerialDisposable`, so only one stream stays active.
        mediaStringDisposable.set(mediaString.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .debounce(1, TimeUnit.SECONDS)
                .subscribe({ mediaLink ->
                    isPermittedVideoPreviewNav.postValue(true)
                    // Blank input clears any preview and hides the error. It does not look up a
                    // URL.
                    if (mediaLink != null && mediaLink != "") {
                        videoLinkUseCase.getEmbedUrlAsync(mediaLink)
                                .subscribe({ embedUrl ->
                                    showMediaError.postValue(embedUrl == null)
                                    this.media.postValue(Uri.parse(embedUrl))
                                }, {
                                    // A failed lookup shows the error and removes any previous
                                    // preview.
                                    this.showMediaError.postValue(true)
                                    this.media.postValue(null)
                                })
                    } else {
                        this.media.postValue(null)
                        this.showMediaError.postValue(false)
                    }
                }, {
                    Timber.d(it)
                }))
    }

    /**
     * Resets the flag that every processed link sets to true.
     */
    fun completedMediaPreviewNav() {
        isPermittedVideoPreviewNav.postValue(false)
    }

    //region onClick
    fun onCameraButtonClick() {
        this.showImageDialog.call()
    }

    /**
     * Treats an unset value as hidden, so the first click shows the field. Hiding the field also
     * closes the preview.
     */
    fun onLinkButtonClick() {
        val value = this.showAddMedia.value
        if (value == null) {
            this.showAddMedia.postValue(true)
        } else if (value) {
            this.showAddMedia.postValue(false)
            this.closePreview.call()
        } else if (!value) {
            this.showAddMedia.postValue(true)
        }
    }

    fun onCloseClick() {
        // Only the text is checked. A post with just an image closes without asking to discard.
        if ((this.postText.value?.length ?: 0) > 0) {
            this.showDiscardPostDialog.call()
        } else {
            this.closeScreen.call()
        }
    }

    /**
     * Clearing the image makes the mediator re-check whether the text alone is submittable.
     */
    fun onRemoveImageClick() {
        this.image.postValue(null)
    }

    fun onRemoveMediaClick() {
        // Hides the link field as well as clearing the preview, so the next link click shows it
        // again.
        this.closePreview.call()
        this.media.postValue(null)
        this.showAddMedia.postValue(false)
    }

    fun onPostClick() {
        analyticsWrapper.fireEvent(
            "posted_message", mapOf(
                Pair("has_text", postText.value?.isNotEmpty()),
                Pair("has_image", image.value != null),
                Pair("has_video_link", media.value != null),
                Pair("is_comment", postId.isNullOrEmpty().not())
            )
        )
        hideKeyboard.call()
        // A reply finishes 1250 ms after the request completes, while a new post finishes with no
        // delay.
        val delayForPostType = if (this.postId != null) 1250L else 0L
        this.postsUseCase.makePost(this.postText.value, this.image.value, this.media.value, this.postId)
                .delay(delayForPostType, TimeUnit.MILLISECONDS)
                .attachProgress()
                .compose(SchedulerUtils.ioToMain<Void>())
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            this.showPostingErrorDialog.call()
                        },
                        onComplete = {
                            this.postId?.let {
                                // A reply keeps the screen open and sends the replied-to post ID.
                                // A new post shows its own message and closes the screen.
                                this.replySuccess.postValue(it)
                                this.showSnackbar(R.string.comment_posted)
                            } ?: run {
                                this.showSnackbar(R.string.post_successfully_created)
                                closeScreen.call()
                            }
                        }
                )
    }

    fun choosePhotoSourceSelected(position: Int) {
        // Position 0 opens the camera. Every other position opens the gallery.
        if (position == 0) {
            takeCameraImage.call()
        } else {
            chooseGalleryImage.call()
        }
    }
    //endregion

}
