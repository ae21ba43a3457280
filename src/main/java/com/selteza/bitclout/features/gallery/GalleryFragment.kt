/*
 * Shows one photo full screen from a URL passed in as a navigation argument. setup hands the view
 * model to the data binding and subscribes to its close event, which pops this screen off the back
 * stack. Once the view exists, onViewCreated has Glide load the URL into the binding's photo view.
 * The binding type comes from bindingInflater and the view model class from getViewModelClass.
 */
package com.selteza.bitclout.features.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.selteza.bitclout.databinding.FragmentGalleryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment<FragmentGalleryBinding, GalleryViewModel>() {

    private val viewModel: GalleryViewModel by viewModels()

    private val args: GalleryFragmentArgs by navArgs()

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ) -> FragmentGalleryBinding = FragmentGalleryBinding::inflate

    override fun getViewModelClass(): Class<GalleryViewModel> {
        return GalleryViewModel::class.java
    }

    override fun setup() {
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        subscribeUi()
    }

    private fun subscribeUi() {
        viewModel.closeClicked.observe(this, Observer {
            // Popping returns to whichever destination opened the gallery.
            findNavController().popBackStack()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide is bound to the activity, so the request follows the activity's lifecycle, not
        // this fragment's view.
        Glide.with(requireActivity())
            .load(args.photoUrl)
            .into(binding.fullScreenPhotoView)

    }

}
