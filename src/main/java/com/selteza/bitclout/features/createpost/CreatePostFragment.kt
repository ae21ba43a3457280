/*
 * Lets the user write a post or a reply, attach images from the camera, the gallery or
 * keyboard-committed content, and preview a pasted media link in an embedded WebView. setup binds
 * the layout to the view model, sends media-field text and picked images to it, and configures the
 * WebView. subscribeUi then turns the view model's LiveData signals into dialogs, camera or
 * gallery launches, and navigating back. A non-null postId from the navigation arguments is handed
 * to the view model and switches dialog wording to the reply variants.
 */
package com.selteza.bitclout.features.createpost

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.AttachableImage
import com.selteza.bitclout.data.usecases.MediaLinkUseCase
import com.selteza.bitclout.databinding.FragmentCreatePostBinding
import com.selteza.bitclout.extensions.hideKeyboard
import com.selteza.bitclout.ui.GifEnabledEditText
import com.selteza.bitclout.utilities.FileUtils
import com.selteza.bitclout.utilities.ImageFromGalleryContract
import com.selteza.bitclout.utilities.IntentFactory
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CreatePostFragment :
    Hilt_CreatePostFragment<FragmentCreatePostBinding, CreatePostViewModel>() {

    companion object {
        const val TEXT_POST_BYTE_LIMIT = 280
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatePostBinding =
        FragmentCreatePostBinding::inflate

    override fun getViewModelClass(): Class<CreatePostViewModel> {
        return CreatePostViewModel::class.java
    }

    /**
     * Copied from the navigation argument in setup; whether it is null selects the reply or the
     * post wording in both dialogs.
     */
    private var postId: String? = null

    private val viewModel: CreatePostViewModel by viewModels()
    private val args: CreatePostFragmentArgs by navArgs()

    /**
     * Lazy, so the image file and its URI are created once, on first access, and the camera writes
     * to the same URI that the result callback later attaches; requireContext means that first
     * access must happen while the fragment is attached.
     */
    private val photoURI: Uri by lazy {
        IntentFactory.getUriFromImageFile(FileUtils.createImageFile(requireContext()), requireContext())
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started; the photo is attached only when the camera reports success.
     */
    private val takePicture = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { pictureTaken: Boolean ->
        if (pictureTaken) addAttachableImage(photoURI)
    }

    /**
     * The URI can be null, for example when the picker is cancelled; addAttachableImage ignores
     * null.
     */
    private val getImageFromGallery = registerForActivityResult(ImageFromGalleryContract()) { uri ->
        addAttachableImage(uri)
    }

    /**
     * Resolves the URI to a File and asks the content resolver for its MIME type, which may be
     * null and is passed on unchanged; the image reaches the view model only when a file was
     * obtained and the URI has a last path segment, otherwise a debug line is logged.
     */
    private fun addAttachableImage(imageUri: Uri?) {
        imageUri?.let { uri ->
            val file = FileUtils.getFileFromUri(uri, requireActivity().contentResolver)
            val mimeType = requireActivity().contentResolver.getType(uri)
            if (file != null && uri.lastPathSegment != null) {
                viewModel.addImage(AttachableImage(uri, file, mimeType))
            } else Timber.d("Failed to upload gif")
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super tears down the view, so it releases its resources
        // while it can still be found by id.
        view?.findViewById<WebView>(R.id.video_preview_webview)?.destroy()
        super.onDestroyView()
    }

    /**
     * JavaScript is enabled so embedded players can run in the preview.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setup() {
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // Only replies carry a postId; for a new post the view model gets no onViewReady call.
        args.postId?.let {
            postId = it
            viewModel.onViewReady(it)
        }

        val webView = binding.videoPreviewWebview
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        // Together with useWideViewPort, makes the embedded page scale to the WebView's width.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    url?.let {
                        // Video embeds are sized to a 16:9 aspect ratio
                        webView.layoutParams = webView.layoutParams.apply {
                            // Height depends on the link type: Spotify wraps its content, the four
                            // video and audio hosts get a 16:9 height, and anything else fills the
                            // parent. With a width of 1080 px, 1080 / 16 truncates to 67 and 67 *
                            // 9 gives 603 px.
                            height = when {
                                MediaLinkUseCase.isSpotifyLink(it) ->
                                    WRAP_CONTENT
                                MediaLinkUseCase.isYouTubeLink(it) ||
                                    MediaLinkUseCase.isVimeoLink(it) ||
                                    MediaLinkUseCase.isSoundCloudLink(it) ->
                                    (webView.width / 16) * 9
                                else ->
                                    MATCH_PARENT
                            }
                        }
                    } ?: run {
                        // With no URL the height falls back to filling the parent.
                        webView.layoutParams.height = MATCH_PARENT
                    }
                    // Tells the view model the preview load has finished; it manages the
                    // isPermittedVideoPreviewNav flag that shouldOverrideUrlLoading reads.
                    viewModel.completedMediaPreviewNav()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    // While the flag is true the WebView loads the URL itself; otherwise the link
                    // is opened in another app through ACTION_VIEW, and returning true stops the
                    // WebView from loading it.
                    if (viewModel.isPermittedVideoPreviewNav.value == true) return false
                    ContextCompat.startActivity(webView.context, Intent(Intent.ACTION_VIEW, request?.url), null)
                    return true
                }
            }

        binding.texteditMedia.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the whole current text, not just the changed part.
                viewModel.updateMediaLink(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                print(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                print(s.toString())
            }
        })

        // Called once the watcher is in place, so the view model's handling of the media field
        // follows the edits sent above.
        viewModel.startListeningToMediaField()

        binding.texteditPost.setKeyBoardInputCallbackListener(object : GifEnabledEditText.KeyBoardInputCallbackListener {
            override fun onCommitContent(
                inputContentInfo: InputContentInfoCompat,
                flags: Int,
                opts: Bundle?
            ) {
                // Content committed from the keyboard, such as a GIF, is attached only when its
                // description lists at least one MIME type, and it then takes the same path as
                // gallery images.
                if (inputContentInfo.description.mimeTypeCount > 0) {
                    addAttachableImage(inputContentInfo.contentUri)
                }
            }

        })

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        subscribeUi()
    }

    private fun subscribeUi() {
        // Reloading the preview WebView is how a close request from the view model is reflected on
        // screen.
        viewModel.closePreview.observe(viewLifecycleOwner, Observer {
            view?.findViewById<WebView>(R.id.video_preview_webview)?.reload()
        })

        viewModel.closeScreen.observe(viewLifecycleOwner, Observer {
            closeScreen()
        })

        viewModel.hideKeyboard.observe(viewLifecycleOwner, Observer {
            hideKeyboard()
        })

        // Discarding closes the screen; cancelling only dismisses the dialog.
        viewModel.showDiscardPostDialog.observe(viewLifecycleOwner, Observer {
            MaterialDialog.Builder(requireContext())
                .title(if (postId != null) R.string.discard_reply_dialog_title else R.string.discard_post_dialog_title)
                .content(R.string.discard_post_dialog_content)
                .positiveText(R.string.discard)
                .positiveColor(requireActivity().getColor(R.color.flick_red))
                .onPositive { _, _ -> closeScreen() }
                .negativeText(android.R.string.cancel)
                .negativeColor(requireActivity().getColor(R.color.flick_text_three))
                .show()
        })

        // Retry repeats the same post action as the post button.
        viewModel.showPostingErrorDialog.observe(viewLifecycleOwner, Observer {
            MaterialDialog.Builder(requireContext())
                .title(if (postId != null) R.string.retry_reply_dialog_title else R.string.retry_dialog_title)
                .content(if (postId != null) R.string.retry_reply_dialog_body else R.string.retry_dialog_body)
                .positiveText(R.string.retry)
                .positiveColor(requireActivity().getColor(R.color.flick_blue_two))
                .onPositive { _, _ -> viewModel.onPostClick() }
                .negativeText(android.R.string.cancel)
                .negativeColor(requireActivity().getColor(R.color.flick_text_three))
                .show()
        })

        // The chosen list index goes to the view model, which picks the source; the
        // takeCameraImage and chooseGalleryImage observers below start the actual launch.
        viewModel.showImageDialog.observe(viewLifecycleOwner, Observer {
            MaterialDialog.Builder(requireContext())
                .title(R.string.pick_photo_title)
                .items(R.array.pick_photo)
                .itemsCallback { dialog, view, i, text ->
                    viewModel.choosePhotoSourceSelected(i)
                }
                .show()
        })

        viewModel.takeCameraImage.observe(viewLifecycleOwner, Observer {
            // The first launch triggers the lazy creation of photoURI.
            takePicture.launch(photoURI)
        })

        viewModel.chooseGalleryImage.observe(viewLifecycleOwner, Observer {
            getImageFromGallery.launch()
        })

        viewModel.replySuccess.observe(viewLifecycleOwner) {
            closeScreen()
        }

        viewModel.showAddMedia.observe(viewLifecycleOwner) {
            // Clearing the field also fires the TextWatcher, so the view model receives an empty
            // media link.
            if (it == false) binding.texteditMedia.setText("")
        }
    }

    /**
     * The keyboard is hidden before navigating up; activity is null-checked because the fragment
     * may already be detached.
     */
    private fun closeScreen() {
        activity?.hideKeyboard()
        findNavController().navigateUp()
    }

}
