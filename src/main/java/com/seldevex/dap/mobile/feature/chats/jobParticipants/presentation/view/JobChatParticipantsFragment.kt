/*
 * Shows a chat room's participants, and for clients a project block with shift details, by
 * rendering states from a view model shared with the hosting activity. onCreateView binds the
 * layout, subscribes to the state and starts the load from the fragment arguments. onViewCreated
 * then creates the list adapter and wires the project and back clicks to the view model's
 * interactor.
 */
package com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.view

import databinding.JobChatParticipantsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.view.adapter.ParticipantsAdapter
import com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.viewModel.JobChatParticipantsViewModel
import state.ParticipantsClosed
import state.ParticipantsFailed
import state.ParticipantsListLoaded
import state.ParticipantsLoaded
import state.ParticipantsLoading
import utils.BundleUtils
import utils.SpacingItemDecoration
import base.BaseFragment2
import extensions.setClickListener

internal class JobChatParticipantsFragment : BaseFragment2<JobChatParticipantsBinding>() {
    private val viewModel: JobChatParticipantsViewModel by activityViewModels { provideViewModelFactory() }
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ParticipantsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(
            R.layout.fragment_job_chat_paricipants, container, false
        )
        binding = JobChatParticipantsBinding.bind(rootView).apply {
            // The observer is registered before the adapter exists. LiveData delivers only once
            // the view lifecycle is started, which comes after onViewCreated, so the adapter is
            // already set when the first list state arrives.
            viewModel.state.observe(viewLifecycleOwner) {
                when (it) {
                    ParticipantsClosed -> hideLoading()
                    is ParticipantsFailed -> showError(it.error)
                    ParticipantsLoading -> showLoading()
                    is ParticipantsListLoaded -> adapter.items = it.items

                    is ParticipantsLoaded -> {
                        // Inside run, chatMembers, organizationName and positionName resolve
                        // against the loaded data before the binding. Meanwhile it still names the
                        // state, so isClient and shiftDetail come from the state.
                        it.data.run {
                            val countParticipants = chatMembers.size
                            // For example, three chat members put 3 into the description string.
                            participantsDescription.text = getString(
                                R.string.fragment_job_chat_participants_description,
                                countParticipants
                            )
                            when (it.isClient) {
                                // Non-clients get the organization and position in the subtitle; a
                                // null part becomes an empty string.
                                false -> navbar.setupSubtitle(
                                    getString(
                                        R.string.fragment_job_chat_participants_subtitle_description,
                                        organizationName.orEmpty(),
                                        positionName.orEmpty()
                                    )
                                )

                                // Clients also see the project block with the shift details
                                true -> {
                                    projectGroup.visibility = View.VISIBLE
                                    shiftPosition.text = positionName.orEmpty()
                                    shiftName.text = it.shiftDetail.projectName.orEmpty()
                                    shiftAddress.text = it.shiftDetail.address.orEmpty()
                                    navbar.setupSubtitle(it.shiftDetail.projectName.orEmpty())
                                }
                            }
                        }
                    }
                }
            }
        }
        // Without arguments the id falls back to 0 and the flag to false.
        viewModel.loadParticipants(
            shiftId = arguments?.getInt("vacancyId") ?: DEFAULT_VALUE,
            detail = BundleUtils.getParcelableCompat(arguments, "chat_shift_detail", ChatShiftDetail::class.java),
            isShiftFinished = arguments?.getBoolean("is_client") ?: false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ParticipantsAdapter()
        binding.participantsList.apply {
            // Qualified because inside apply a bare adapter would name the RecyclerView's own
            // adapter property.
            adapter = this@JobChatParticipantsFragment.adapter
            addItemDecoration(SpacingItemDecoration(DEFAULT_VALUE))
        }
        binding.projectGroup.setClickListener {
            viewModel.run {
                // Uses the view model's shiftDetail, not the state's; a missing project id opens
                // project 0.
                interactor.openProject(
                    shiftDetail.projectId ?: DEFAULT_VALUE
                )
            }
        }
        binding.navbar.setupNavigationAction { viewModel.interactor.navigateBack() }
    }

    private companion object {
        /**
         * Shared fallback for the vacancy and project ids, and the argument to the list's spacing
         * decoration.
         */
        private const val DEFAULT_VALUE = 0
    }
}
