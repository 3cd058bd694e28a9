/*
 * Runs the support chat screen on a SupportViewModel shared with the host activity, turning its
 * state stream into UI changes and user actions into view model calls. newInstance packs the
 * launch arguments, and initView later reads them back and hands them to setupInitMessage before
 * wiring the list, input and result listeners. Each onResume registers a fresh new-message
 * receiver and download-complete receiver and reloads messages; onPause unregisters both.
 * Attachments come back through three activity-result launchers, and picked content is resolved
 * through the ContentResolver before the view model receives it.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.BaseApplication
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentSupportChatBinding
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.support.chat.ui.adapter.ChatMessagesAdapter
import com.seldevex.dap.mobile.feature.support.chat.viewModel.ClearState
import com.seldevex.dap.mobile.feature.support.chat.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.support.chat.viewModel.SetupPresetMessage
import com.seldevex.dap.mobile.feature.support.chat.viewModel.ShowChatItems
import com.seldevex.dap.mobile.feature.support.chat.viewModel.ShowErrorDialog
import com.seldevex.dap.mobile.feature.support.chat.viewModel.ShowErrorSnackbar
import com.seldevex.dap.mobile.feature.support.chat.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.support.chat.viewModel.ShowPushSheet
import com.seldevex.dap.mobile.feature.support.chat.viewModel.ShowZendeskUnavailableSheet
import com.seldevex.dap.mobile.feature.support.chat.viewModel.SupportViewModel
import com.seldevex.dap.mobile.helpers.extensions.getPixelsFromDp
import com.seldevex.dap.mobile.helpers.extensions.registerExportedReceivers
import com.seldevex.dap.mobile.helpers.extensions.registerNotExportedReceivers
import com.seldevex.dap.mobile.receivers.DownloadFilesReceiver
import com.seldevex.dap.mobile.ui.itemdecoration.ChatRecyclerViewDecoration
import com.seldevex.dap.mobile.ui.util.DialogHelper
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import java.time.ZonedDateTime
import timber.log.Timber

/**
 * Open, with navigateBack and setupNavigation also open, so a subclass can change the navbar icon
 * and where the navbar action leads without touching the rest of the chat wiring.
 */
open class FragmentSupport : BaseMenuFragment<FragmentSupportChatBinding>() {
    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_FROM_MENU = "fromMainMenu"
        private const val KEY_ACTIVITY_WORKFLOW_ID = "activityWorkflowId"
        private const val KEY_SUPPORT_INIT_MESSAGE_TYPE = "support_init_message_type"
        private const val KEY_SUPPORT_PRESET_MESSAGE = "support_preset_message"
        /**
         * Custom broadcast action that triggers a message reload with the flag false; any other
         * action reaching the receiver is ignored.
         */
        private const val NEW_MESSAGE = "zendesk_new_message"
        /**
         * Same string as the system DownloadManager completion broadcast, so the download receiver
         * hears finished downloads.
         */
        private const val DOWNLOAD_COMPLETE = "android.intent.action.DOWNLOAD_COMPLETE"

        /**
         * The init message type is stored as its tag string and turned back into a
         * SupportInitMessageType by getValue in initView.
         */
        fun newInstance(
            fromMenu: Boolean,
            initMessage: String,
            initMessageType: SupportInitMessageType,
            presetMessage: String,
            activityId: Int,
        ): Fragment = FragmentSupport().apply {
            arguments =
                bundleOf(
                    KEY_FROM_MENU to fromMenu,
                    KEY_MESSAGE to initMessage,
                    KEY_SUPPORT_INIT_MESSAGE_TYPE to initMessageType.tag,
                    KEY_SUPPORT_PRESET_MESSAGE to presetMessage,
                    KEY_ACTIVITY_WORKFLOW_ID to activityId,
                )
        }
    }

    /**
     * Activity-scoped, so this view model outlives view recreation and is shared with other
     * fragments in the same activity.
     */
    protected val supportViewModel: SupportViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in initView; the state observer only fires once the view lifecycle is started,
     * which is after onViewCreated has run initView, so setupMessages never sees it unset.
     */
    private lateinit var adapter: ChatMessagesAdapter
    /**
     * Both receiver references are kept so onPause unregisters exactly the instances that onResume
     * registered; each onResume replaces them with new ones.
     */
    private var receiver: BroadcastReceiver? = null
    private var downloadFilesReceiver: DownloadFilesReceiver? = null
    /**
     * Stops the offline help dialog from being stacked; it is set when the dialog is shown and
     * cleared only when that dialog reports its close result.
     */
    private var isErrorShown: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentSupportChatBinding.inflate(inflater, container, false))
        // Observed on viewLifecycleOwner, so updates stop when the view is destroyed and a
        // recreated view gets the current state again.
        supportViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                // The send button stays disabled while the loader is visible and comes back only
                // on HideLoader.
                ShowLoader -> {
                    binding.chatInputView.setSendBtnEnabled(false)
                    binding.progressView.visibility = View.VISIBLE
                }
                HideLoader -> {
                    binding.chatInputView.setSendBtnEnabled(true)
                    binding.progressView.visibility = View.GONE
                }
                is ShowChatItems -> setupMessages(it.items)
                is ShowErrorDialog -> showError(it.errorResponse)
                is ShowZendeskUnavailableSheet -> showZendeskUnavailableSheet(it.screenType)
                is ShowPushSheet -> showSheet(it.item)
                is ShowErrorSnackbar ->
                    showError(
                        it.message,
                        anchorView = binding.chatInputView,
                    )
                is SetupPresetMessage -> {
                    binding.chatInputView.setInputString(it.message)
                }
                // ClearState needs no UI change and is only logged.
                ClearState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val message = arguments.getExtraString(KEY_MESSAGE)
        val messageType = SupportInitMessageType.getValue(arguments.getExtraString(KEY_SUPPORT_INIT_MESSAGE_TYPE))
        val presetMessage: String = arguments.getExtraString(KEY_SUPPORT_PRESET_MESSAGE)
        val activityId = arguments.getExtraInt(KEY_ACTIVITY_WORKFLOW_ID)

        // Called on every view creation, so the activity-scoped view model receives the launch
        // arguments again after each recreation.
        supportViewModel.setupInitMessage(message, messageType, activityId, presetMessage)
        // Image taps ignore the second callback argument and pass only the URL; file taps pass URL
        // and name; the third callback always answers true.
        adapter =
            ChatMessagesAdapter(
                { url, _ -> supportViewModel.openImage(url) },
                { url, name -> supportViewModel.downloadOrOpenFile(url, name) },
                { true },
                ChatType.SUPPORT,
            )
        setupNavigation()
        // An empty listener makes the progress overlay consume taps, so views underneath cannot be
        // clicked while it is shown.
        binding.progressView.setOnClickListener {
            // do nothing
        }
        binding.messagesList.adapter = adapter

        // Spacing between chat items is 16dp, converted to pixels for the current screen density.
        binding.messagesList.addItemDecoration(
            ChatRecyclerViewDecoration(
                16f.getPixelsFromDp(binding.root.context),
            ),
        )

        binding.chatInputView.addAction = { showGalleryOrFilesDialog() }
        binding.chatInputView.sendAction = { string ->
            supportViewModel.sendZendeskMessage(string)
        }
        // Returning false leaves the event to the RecyclerView, so scrolling still works; only the
        // touch-down step hides the keyboard.
        binding.messagesList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            false
        }
        initScrollListener()
        setupSheetDialogListener()
        setupOfflineHelpDialogListener()
    }

    override fun onResume() {
        super.onResume()
        // Resize mode shrinks the window when the keyboard opens, keeping the input view above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setupBroadcastReceiver()
        setupDownloadFilesReceiver()
        // Reload on every resume uses the flag true, while reloads triggered by the broadcast use
        // false.
        supportViewModel.loadZendeskMessages(true)
        // The current screen is marked SUPPORT only between onResume and onPause, where it is
        // cleared again.
        BaseApplication.INSTANCE.currentScreen = ScreenType.SUPPORT
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so only one instance of each
        // receiver is registered at a time.
        activity?.unregisterReceiver(downloadFilesReceiver)
        activity?.unregisterReceiver(receiver)
        BaseApplication.INSTANCE.currentScreen = null
        super.onPause()
    }

    open fun navigateBack() {
        supportViewModel.navigateBack()
    }

    open fun setupNavigation() {
        // When the flag is missing it defaults to true, which shows the menu icon instead of the
        // back arrow.
        val navigationIcon: Drawable? =
            if (arguments.getExtraBoolean(KEY_FROM_MENU, true)) {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_menu)
            } else {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_back)
            }
        binding.navbar.setupNavigationIcon(navigationIcon)
        binding.navbar.setupNavigationAction {
            navigateBack()
        }
    }

    private fun initScrollListener() {
        binding.messagesList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the list cannot move further down, i.e.
                    // the last item is reached; this runs on every such scroll callback, so
                    // markAllMessagesRead can be called many times.
                    if (!recyclerView.canScrollVertically(1)) {
                        supportViewModel.markAllMessagesRead()
                    }
                }
            },
        )
    }

    private fun setupBroadcastReceiver() {
        val receiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context?,
                    intent: Intent,
                ) {
                    when (intent.action) {
                        NEW_MESSAGE -> supportViewModel.loadZendeskMessages(false)
                    }
                }
            }
        this.receiver = receiver
        val intentFilter = IntentFilter(NEW_MESSAGE)
        // Registered through the not-exported helper, unlike the download receiver below, which
        // listens for a system broadcast.
        activity?.registerNotExportedReceivers(receiver, intentFilter)
    }

    private fun setupDownloadFilesReceiver() {
        val downloadFilesReceiver = DownloadFilesReceiver()
        this.downloadFilesReceiver = downloadFilesReceiver
        // Each completed download passes its id and URI straight to the view model to open the
        // document.
        downloadFilesReceiver.setOnDownloadComplete { downloadId, uri ->
            supportViewModel.openDownloadDocument(downloadId, uri)
        }
        val intentFilter = IntentFilter(DOWNLOAD_COMPLETE)
        activity?.registerExportedReceivers(downloadFilesReceiver, intentFilter)
    }

    private fun setupMessages(messages: List<ChatMessageItem>) {
        // toList gives the adapter its own list instance rather than the one held by the state
        // object.
        adapter.items = messages.toList()
        // The empty placeholder is visible only when there are no messages; with 5 messages the
        // list scrolls to position 4, and the guard avoids scrolling to -1 on an empty list.
        binding.viewEmpty.isGone = messages.isNotEmpty()
        if (messages.isNotEmpty()) {
            binding.messagesList.scrollToPosition(messages.size - 1)
        }
    }

    private fun showZendeskUnavailableSheet(screenType: HelpScreenType) {
        if (!isErrorShown) {
            // The flag is set only when a fragment manager exists, so if the activity is gone the
            // sheet can be tried again on the next state.
            activity?.supportFragmentManager?.let {
                OfflineHelpFragment.newInstance(screenType, RoutMode.HostController)
                    .show(it, "OfflineHelpFragment")
                isErrorShown = true
            }
        }
    }

    private fun showSheet(item: SheetItem) {
        activity?.supportFragmentManager?.let {
            // Sheets go on the activity's fragment manager, which is why their result listeners
            // below are registered there too.
            Sheet.newInstance(item, SheetState.DefaultFull).show(it, "Sheet")
        }
    }

    private fun setupSheetDialogListener() {
        // Listeners are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again in each initView.
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener(
                "RESULT_TOP_ACTION_SHEET",
                viewLifecycleOwner,
            ) { _, bundle ->
                val sheetType: SheetType? = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
                when (sheetType) {
                    // Only the push-request sheet reacts to its top action, by opening push
                    // settings; any other sheet type is just logged.
                    SheetType.SupportAskPush -> supportViewModel.navigatePushSettings()
                    else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
                }
            }
            fragmentManager.setFragmentResultListener(
                "RESULT_CLOSE_ACTION_SHEET",
                viewLifecycleOwner,
            ) { _, bundle ->
                val sheetType: SheetType? = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
                when (sheetType) {
                    // Closing the push-request sheet is reported to the view model; other sheet
                    // types are only logged.
                    SheetType.SupportAskPush -> supportViewModel.eventClosePushSheet()
                    else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
                }
            }
        }
    }

    private fun setupOfflineHelpDialogListener() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener(
                "OFFLINE_HELP_SUPPORT_CLOSE",
                viewLifecycleOwner,
            ) { _, _ ->
                navigateBack()
                // Cleared after navigating back, so a later unavailable state can show the offline
                // help dialog again.
                isErrorShown = false
            }
        }
    }

    private fun showGalleryOrFilesDialog() {
        activity?.let {
            // The photo choice passes the photo launcher to the view model, while the gallery and
            // files choices go through openGallery and openFiles.
            DialogHelper.getInstance().createGalleryOrFilesDialog(
                it,
                galleryClick = { openGallery() },
                photoClick = { supportViewModel.navigateToChatPhoto(activityPhotoResults) },
                filesClick = { openFiles() },
            ).show()
        }
    }

    private fun openGallery() {
        supportViewModel.navigateToSelectPhoto(activityImageResults)
    }

    private fun openFiles() {
        supportViewModel.navigateToSelectFile(activityFileResults)
    }

    /**
     * Returns without action when there is no activity or the bitmap cannot be read; a new local
     * name comes from the current time, and setupImage runs only after saveImageLocal calls back,
     * switched onto the UI thread.
     */
    private fun setupPickedImage(data: Intent) {
        val uri = data.data
        uri?.let {
            try {
                val activity = activity ?: return
                val bitmap = supportViewModel.getImage(uri) ?: return
                val image = supportViewModel.getChatImageName(ZonedDateTime.now())
                // Any exception from taking the persistable permission or from the query is caught
                // and logged below, so the pick is dropped.
                activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Column order matters: index 0 is read as the display name and index 1 as the
                // MIME type.
                val projection = arrayOf(OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE)
                activity.contentResolver.query(uri, projection, null, null, null)?.use {
                    // Nothing is saved unless the cursor has at least one row; the display name is
                    // only logged.
                    if (it.moveToFirst()) {
                        val name = it.getString(0) ?: ""
                        val mimeType = it.getString(1) ?: ""
                        Timber.d("picked image name:$name, mime type:$mimeType")
                        supportViewModel.saveImageLocal(bitmap, image) {
                            activity.runOnUiThread {
                                supportViewModel.setupImage(image, mimeType)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.tag("FragmentSupport").e(e)
            }
        }
    }

    private fun setupPickedFile(data: Intent) {
        val uri = data.data
        uri?.let {
            try {
                val context = context ?: return
                // A query with no projection returns all columns, so the display name is looked up
                // by column name.
                context.contentResolver.query(uri, null, null, null, null)?.use {
                    if (it.moveToFirst()) {
                        val name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: ""
                        // The MIME type comes from the resolver, not the cursor, and becomes an
                        // empty string when unknown.
                        val mimeType = context.contentResolver.getType(uri) ?: ""
                        Timber.d("picked file name:$name, mime type:$mimeType")
                        supportViewModel.setupFile(context, name, mimeType, uri)
                    }
                }
            } catch (e: Exception) {
                Timber.tag("FragmentSupport").e(e)
            }
        }
    }

    /**
     * Launchers are created as property initializers, during fragment construction, before the
     * fragment is started; results without data are dropped.
     */
    private val activityImageResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { setupPickedImage(it.data ?: return@registerForActivityResult) }
    private val activityFileResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { setupPickedFile(it.data ?: return@registerForActivityResult) }
    /**
     * The returned intent is only checked for presence; setupPhoto receives the current time, not
     * anything from the intent.
     */
    private val activityPhotoResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { it.data ?: return@registerForActivityResult; supportViewModel.setupPhoto(ZonedDateTime.now()) }
}
