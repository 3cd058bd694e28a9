/*
 * Renders the rating form and forwards user input to a view model shared with the host activity.
 * Changes to the name and comment fields, the navigation action and the send button each call into
 * the view model. One observed state stream either fills in the user name or shows an error
 * snackbar anchored to the send button. The binding is created, and state is observed, in
 * onCreateView; listeners and the view model's init follow in onViewCreated.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel.AppRatingViewModel
import com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel.SetupUserName
import com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.ratingview.databinding.FragmentAppRatingBinding
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard
import com.seldevex.dap.mobile.uikit.utils.showSnackbarMessage
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class AppRatingFragment : DaggerFragment() {

    private lateinit var binding: FragmentAppRatingBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the activity, so the same instance outlives fragment recreation
     * and is shared with anything else in that activity.
     */
    private val viewModel: AppRatingViewModel by activityViewModels { viewModelFactory }

    private fun initView() {

        binding.userName.setOnChangeListener { name ->
            viewModel.changeName(name)
        }
        binding.userComment.setOnChangeListener { comment ->
            viewModel.changeComment(comment)
        }
        binding.navbar.setupNavigationAction {
            viewModel.navigateBack()
        }
        binding.sendButton.setOnClickListener {
            binding.root.hideKeyboard()
            viewModel.checkRating()
        }

    }

    private fun observeState() {

        viewModel.state.observe(viewLifecycleOwner) { locale ->
            when (locale) {
                is SetupUserName -> { binding.userName.text = locale.name }
                is ShowError -> view?.showSnackbarMessage(
                    message = locale.message,
                    state = SnackbarState.Error,
                    anchorView = binding.sendButton
                )
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentAppRatingBinding.inflate(inflater, container, false)

        // Observing can start here because the binding already exists, and the observer writes
        // into binding views.
        observeState()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // init runs after the listeners are attached and after the observer from onCreateView is
        // registered, so any state it emits reaches the view.
        viewModel.init()

    }

}
