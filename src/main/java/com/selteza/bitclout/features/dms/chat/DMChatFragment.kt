/*
 * Shows a direct-message conversation with one user, whose name and public key come from the
 * navigation arguments. setup wires a reversed message list and marks the contact's messages read,
 * then subscribeUi connects the view model's live data to the list, the empty state, the send
 * button and a retry dialog. A send clears the input box, waits 1.5 s and then asks the view model
 * to send. The view model's locally-sent, success and failure events then restore the button or
 * reload the list. While the fragment is started, a polling subscription refreshes and reloads
 * messages.
 */
package com.selteza.bitclout.features.dms.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.paging.ExperimentalPagingApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentDmChatBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AndroidEntryPoint
class DMChatFragment : Hilt_DMChatFragment<FragmentDmChatBinding, DMChatViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDmChatBinding
        get() = FragmentDmChatBinding::inflate

    /**
     * Holds the polling subscription added in onStart.
     */
    private val disposable = CompositeDisposable()
    private val adapter: DMMessageAdapter = DMMessageAdapter()

    private val viewModel: DMChatViewModel by viewModels()
    private val args: DMChatFragmentArgs by navArgs()

    override val useToolbarConfig: ToolbarConfig by lazy {
        ToolbarConfig(ToolbarType.TITLE, "@${args.userName}")
    }

    @ExperimentalPagingApi
    override fun setup() {

        // Progress stops at the first messagesLiveData emission or on a polling error.
        viewModel.startProgress()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@DMChatFragment

        // Kept hidden until the message box gains focus (see the focus listener in subscribeUi).
        viewModel.sendButtonVisibility.postValue(View.GONE)

        // With reverseLayout, position 0 sits at the bottom edge, so scrolling to 0 on every
        // insert keeps the bottom of the conversation in view.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.messageList.scrollToPosition(0)
            }
        })

        binding.messageList.adapter = adapter
        val mLayoutManager = LinearLayoutManager(context)
        // Draws position 0 at the bottom so the list grows upward like a chat.
        mLayoutManager.reverseLayout = true
        binding.messageList.layoutManager = mLayoutManager
        binding.messageList.setHasFixedSize(true)

        // binding.viewModel was set to viewModel above, so this runs on the same instance.
        binding.viewModel?.markContactMessagesRead(args.publicKey)

        subscribeUi()
    }

    @ExperimentalPagingApi
    private fun subscribeUi() {

        viewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
            viewModel.stopProgress()
            // An empty list shows the empty-state group instead of nothing.
            val hasMessages = messages.size > 0
            if (hasMessages) {
                binding.emptyStateGroup.visibility = View.GONE
            } else {
                binding.emptyStateGroup.visibility = View.VISIBLE
            }

            // Replaces the adapter's whole list, including any pending entries merged in by the
            // pendingMessagesLiveData observer.
            adapter.submitList(messages)
        }

        viewModel.sendClicked.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(t: Void?) {

                viewModel.sendButtonVisibility.postValue(View.INVISIBLE)
                viewModel.sendingInProgress.postValue(true)

                // The text is read before the box is cleared, so the captured value survives
                // setText("").
                val messageText = binding.newMessageBox.text.toString()

                binding.newMessageBox.setText("")

                // Waits 1.5 s on a background scheduler, then sends on the main thread. An error
                // from the timer is only logged.
                val delaySend =
                    Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                delaySend.subscribe(
                    {
                        // Sends the text captured at click time, not the current contents of the
                        // box.
                        viewModel.sendMessage(messageText, args.publicKey)
                    }
                ) {
                    Timber.d(it)
                }

            }
        })

        // Restores the send button and clears the sending flag once the view model reports the
        // message stored locally.
        viewModel.messageSentLocally.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(t: Void?) {
                viewModel.sendButtonVisibility.postValue(View.VISIBLE)
                viewModel.sendingInProgress.postValue(false)
            }
        })

        viewModel.sendingSuccess.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(t: Void?) {
                // Reloads by user name, while sending addresses the contact by public key.
                viewModel.getMessages(args.userName)

            }
        })


        // The event carries the text that failed. Retry resends it with the third argument true;
        // cancel hands it to cancelPendingMessage.
        viewModel.sendingFailed.observe(viewLifecycleOwner, { messageText ->
            viewModel.sendButtonVisibility.postValue(View.VISIBLE)
            viewModel.sendingInProgress.postValue(false)

            context?.let {
                MaterialDialog.Builder(it)
                    .title(R.string.dm_sending_failed)
                    .positiveText(R.string.retry)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ ->
                        viewModel.sendMessage(messageText, args.publicKey, true)
                    }
                    .onNegative { _, _ ->
                        viewModel.cancelPendingMessage(messageText)
                    }
                    .show()
            }
        })

        // Puts pending items not already shown ahead of the current list. For pending [p1, p2] and
        // current [p2, m1], subtract gives {p1}, so the result is [p1, p2, m1]. subtract returns a
        // set, so equal pending entries collapse into one.
        viewModel.pendingMessagesLiveData.observe(viewLifecycleOwner, {
            adapter.submitList(
                it.subtract(adapter.currentList).toList() +
                        adapter.currentList

            )
        })

        // Focus shows the send button and losing focus hides it.
        binding.newMessageBox.setOnFocusChangeListener { _, hasFocus ->
            val visibility = if (hasFocus) View.VISIBLE else View.GONE
            viewModel.sendButtonVisibility.postValue(visibility)
        }

        // This is the same view as binding.newMessageBox, looked up by id.
        val textView =
            view?.findViewById<View>(R.id.new_message_box) as EditText
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Enabled for any non-empty text, including whitespace only.
                viewModel.sendButtonEnabled.postValue(s.toString().isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Tells the base fragment which view model class this screen uses.
     */
    override fun getViewModelClass(): Class<DMChatViewModel> {
        return DMChatViewModel::class.java
    }

    override fun onStart() {
        super.onStart()
        // Polls after 1 s and then every 10 s. Each tick refreshes and then reloads the messages.
        // Any error ends the polling until the screen starts again and stops the progress indicator.
        disposable.add(
            Observable
                .interval(1, 10, TimeUnit.SECONDS)
                .timeInterval()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { viewModel.refreshMessages().toObservable() }
                .subscribe({
                    // Runs on the io scheduler after each refresh completes.
                    viewModel.getMessages(args.userName)
                }, {
                    viewModel.stopProgress()

                    Timber.d(it.localizedMessage)
                })
        )
    }

    /**
     * Clearing here stops the polling once the fragment is no longer visible; onStart starts it again.
     */
    override fun onStop() {
        // clear rather than dispose keeps the composite usable, so the next onStart can add a new
        // subscription.
        disposable.clear()
        // Hides any open keyboard when the screen is left.
        hideKeyboard()
        super.onStop()
    }


}
