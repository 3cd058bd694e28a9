/*
 * Runs a job chat screen: it reads the launch arguments to set up a view model shared with the
 * activity, then draws each state and event that the view model sends through viewState. The
 * arguments take one of three forms: a vacancy id with a room name, a parcelled shift detail, or a
 * parcelled work item. Each form fills vacancyId, roomId and chat availability before the vacancy
 * is loaded. Messages go to a ChatMessagesAdapter, and attachments go through a choose dialog that
 * may ask for storage permission first. The chat and download receivers are created in onResume
 * and unregistered in onPause, so they exist only while the screen is in the foreground.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import am.JobChatBinding
import ca.StoragePermissionCallback
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.chats.job.presentation.view.adapter.ChatMessagesAdapter
import com.seldevex.dap.mobile.feature.chats.job.presentation.viewModel.JobChatViewModel
import com.seldevex.dap.mobile.receivers.DownloadFilesReceiver
import e.RequestPermissionContract
import e.StartActivityForResultContract
import ep.DownloadStarted
import ep.NoActionResult
import hp.ChatReceiver
import hp.FilePickResultCallback
import hp.KeyboardDismissTouchListener
import jp.CloseEvent
import jp.MessagesState
import jp.NewMessageEvent
import jp.RefreshEvent
import jp.ShowChooseDialogEvent
import jp.ShowErrorEvent
import jp.ShowMessageEvent
import jp.SubtitleState
import jp.TitleState
import jp.VacancyState
import m31.CollectionUtils
import n3.ViewUtils
import p2.CaptureResultCallback
import sy0.SpacingItemDecoration
import t.PermissionResultCallback
import ty0.ChooseDialogBuilder
import v11.BundleUtils
import vl.BindingFragment
import wa1.Logger
import x.ImageResultCallback

class JobChatFragment : BindingFragment<JobChatBinding>() {

    /**
     * Scoped to the activity, so the view model and its fields outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: JobChatViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in onViewCreated, and observed states use it only after that, because LiveData
     * delivers to viewLifecycleOwner no earlier than STARTED.
     */
    private lateinit var adapter: ChatMessagesAdapter
    /**
     * Created anew in each onResume and released in onPause, which always follows it, so onPause
     * never sees it uninitialised.
     */
    private lateinit var receiver: ChatReceiver
    private lateinit var downloadFilesReceiver: DownloadFilesReceiver

    /**
     * Launchers must be registered before the fragment is created, which is why they are field
     * initialisers; each hands its result to a callback that holds this fragment.
     */
    private val permissionLauncher = registerForActivityResult(RequestPermissionContract(), PermissionResultCallback(this))
    private val storagePermissionLauncher = registerForActivityResult(RequestPermissionContract(), StoragePermissionCallback(this))
    private val filePickLauncher = registerForActivityResult(StartActivityForResultContract(), FilePickResultCallback(this))
    private val imageLauncher = registerForActivityResult(StartActivityForResultContract(), ImageResultCallback(this, 3))
    private val captureLauncher = registerForActivityResult(StartActivityForResultContract(), CaptureResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = JobChatBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle, so observation stops when the view is destroyed, even though
        // the view model lives on with the activity.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TitleState -> {
                    binding.navbar.setupTitle(state.title)
                    // The banner and the input field are shown as opposites: showing the banner
                    // hides the input.
                    binding.chatInputView.isVisible = !state.showBanner
                    binding.banner.isVisible = state.showBanner
                }

                is MessagesState -> {
                    val messages = state.messages
                    // The whole list is replaced rather than changed item by item; the empty
                    // placeholder shows only when there are no messages.
                    adapter.items = CollectionUtils.copyOf(messages)
                    binding.viewEmpty.isVisible = messages.isEmpty()
                    if (messages.isNotEmpty()) {
                        // Jumps to the last index, for example position 4 for 5 messages; this is
                        // skipped when the list is empty because the index would be -1.
                        binding.messagesList.scrollToPosition(messages.size - 1)
                    }
                }

                is SubtitleState -> {
                    binding.navbar.setupSubtitle(state.subtitle)
                }

                is VacancyState -> {
                    // Builds "category, brand", with null parts as empty text, so a missing
                    // category and a brand "X" give ", X".
                    binding.navbar.setupTitle("${state.vacancy.category?.name.orEmpty()}, ${state.vacancy.brand?.title.orEmpty()}")
                    binding.banner.isVisible = state.showBanner
                    binding.chatInputView.isVisible = !state.showBanner
                }

                is ShowErrorEvent -> {
                    showError(state.message)
                }

                is ShowMessageEvent -> {
                    showMessage(state.title, state.message)
                }

                is NewMessageEvent -> {
                    // Builds a new list from the current items plus the incoming one and assigns
                    // it back, then scrolls smoothly to the last index, which is the new item.
                    val items = CollectionUtils.copyToArrayList(adapter.items)
                    items.add(state.item)
                    adapter.items = items
                    binding.messagesList.smoothScrollToPosition(adapter.itemCount - 1)
                }

                RefreshEvent -> refresh()

                CloseEvent -> close()

                ShowChooseDialogEvent -> {
                    // A missing storage permission is requested through permissionLauncher for
                    // file picks but through storagePermissionLauncher for image picks, so each
                    // result goes to a different callback; photo capture needs no check.
                    ChooseDialogBuilder.build(
                        requireActivity(),
                        onPickFile = {
                            if (hasPermission(storagePermission)) {
                                viewModel.interactor.pickFile(filePickLauncher)
                            } else {
                                requestPermission(storagePermission, permissionLauncher)
                            }
                        },
                        onTakePhoto = {
                            viewModel.interactor.takePhoto(captureLauncher)
                        },
                        onPickImage = {
                            if (hasPermission(storagePermission)) {
                                viewModel.interactor.pickImage(imageLauncher)
                            } else {
                                requestPermission(storagePermission, storagePermissionLauncher)
                            }
                        }
                    ).create().show()

                }
            }
        }
        // Falls back to 0 when there are no arguments or the key is absent.
        val activityWorkflowId = arguments?.getInt("activityWorkflowId") ?: 0
        // The order of checks matters: vacancyId wins over chat_shift_detail, and any other case
        // must carry a workItem, because the !! below throws if it is absent.
        if (arguments?.containsKey("vacancyId") == true) {
            val vacancyId = arguments?.getInt("vacancyId") ?: 0
            val roomId = BundleUtils.getString(arguments, "room_name")
            val projectName = BundleUtils.getString(arguments, "projectName")
            viewModel.vacancyId = vacancyId
            viewModel.roomId = roomId
            // In the vacancy and shift branches, chat is available only to the CLIENT role; the
            // workItem branch takes the is_client flag instead.
            viewModel.isChatAvailable = viewModel.interactor.getUserRole() == UserRole.CLIENT
            viewModel.loadVacancy(activityWorkflowId, projectName)
        } else if (arguments?.containsKey("chat_shift_detail") == true) {
            val shiftDetail = BundleUtils.getParcelable(arguments, "chat_shift_detail", ChatShiftDetail::class.java)!!
            val project = shiftDetail.projectName.orEmpty()
            viewModel.shiftDetail = shiftDetail
            viewModel.vacancyId = shiftDetail.vacancyId ?: 0
            viewModel.roomId = shiftDetail.roomName.orEmpty()
            viewModel.isChatAvailable = viewModel.interactor.getUserRole() == UserRole.CLIENT
            viewModel.loadVacancy(activityWorkflowId, project)
        } else {
            val workItem = BundleUtils.getParcelable(arguments, "workItem", WorkItem::class.java)!!
            val isClient = arguments?.getBoolean("is_client", false) ?: false
            // A work item without a vacancy gets a default DetailedVacancyItem, whose id then
            // becomes vacancyId.
            viewModel.vacancy = workItem.vacancy ?: DetailedVacancyItem()
            viewModel.roomId = workItem.roomName.orEmpty()
            viewModel.isChatAvailable = isClient
            viewModel.isReadOnly = workItem.isReadOnly
            viewModel.vacancyId = viewModel.vacancy.id
            // Only the workItem path checks the activity status, with an empty project name,
            // before loading the vacancy.
            viewModel.checkActivityStatus(activityWorkflowId, "", viewModel.isReadOnly)
            viewModel.loadVacancy(activityWorkflowId, "")
        }
        return binding.root
    }

    override fun onDestroy() {
        // Clears the interactor only when the fragment itself is destroyed, not when just its view
        // goes away.
        viewModel.interactor.clear()
        super.onDestroy()
    }

    override fun onPause() {
        // Resets the room's messages and then unregisters both receivers, matching the
        // registrations made in onResume.
        viewModel.resetRoomMessages()
        viewModel.interactor.unregisterReceiver(receiver, downloadFilesReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        receiver = ChatReceiver(this)
        viewModel.interactor.registerReceiver(receiver)
        downloadFilesReceiver = DownloadFilesReceiver().apply {
            onDownloadComplete = { downloadId, uri ->
                if (downloadId > -1 && downloadId == viewModel.lastUpdateTime) {
                    viewModel.interactor.onFileDownloaded(downloadId, uri)
                }
            }
        }
        viewModel.interactor.registerDownloadReceiver(downloadFilesReceiver)
        // Restores downloads only once the vacancy has loaded, so a resume before the first load
        // does nothing here.
        if (viewModel.isVacancyLoaded) {
           viewModel.interactor.restoreDownloads()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ChatMessagesAdapter(
            onMessageClick = { url, _ ->
                viewModel.interactor.openFile(url)
            },
            onFileClick = { url, fileName ->
                when (val downloadResult = viewModel.interactor.downloadFile(url, fileName)) {
                    is DownloadStarted -> {
                        // Keeps the download id so that the completion filter registered in
                        // onResume can match it.
                        viewModel.lastUpdateTime = downloadResult.downloadId
                    }
                    NoActionResult -> {
                        // When downloadFile starts nothing, the only effect is a debug log line.
                        Logger.tag("JobChatViewModel")
                        Logger.debug("downloadFile - no need action")
                    }
                }

            },
            canEdit = {
                hasPermission(storagePermission)
            },
            chatType = ChatType.JOB
        )
        binding.chatInputView.apply {
            setAddAction { viewModel.showChooseDialog() }
            setSendAction { message ->
                viewModel.sendMessage(message)
            }
        }
        binding.messagesList.apply {
            adapter = this@JobChatFragment.adapter
            // Puts a spacing of 16 dp between messages, converted to pixels for the current
            // display.
            addItemDecoration(SpacingItemDecoration(ViewUtils.dpToPx(16f, requireContext())))
            // Touches on the list go to KeyboardDismissTouchListener, which holds this fragment.
            setOnTouchListener(KeyboardDismissTouchListener(this@JobChatFragment))
        }
        binding.navbar.apply {
            setupNavigationAction {
                viewModel.interactor.goBack()
            }
            setMenuAction(R.id.menu_info) {
                // A shift detail with a nonzero vacancyId opens the shift details; otherwise the
                // vacancy page opens with the current vacancy's id.
                if (viewModel.shiftDetail.vacancyId != 0) {
                    viewModel.interactor.openShiftDetails(viewModel.shiftDetail, viewModel.isChatAvailable)
                } else {
                    viewModel.interactor.openVacancy(viewModel.vacancy.id, viewModel.isChatAvailable)
                }
            }
        }
        binding.banner.apply {
            setTitleText(getString(R.string.fragment_job_chat_title))
            // Tapping the banner content opens the chat info through the interactor.
            onContentLayoutClick = {
                viewModel.interactor.openChatInfo()
            }
        }
    }

    companion object {
        /**
         * Chosen once when the class loads: API 33 and above asks for READ_MEDIA_IMAGES, and older
         * versions ask for READ_EXTERNAL_STORAGE.
         */
        val storagePermission = if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }
}
