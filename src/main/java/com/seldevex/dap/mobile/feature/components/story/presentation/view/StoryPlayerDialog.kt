/*
 * Shows one StoryItem as a full-screen dialog with a black background and runs a Compose story
 * player inside it, handing the item's pages to a view model shared with the host activity.
 * newInstance packs the item and display state into the arguments, and onCreateView reads them
 * back. A single-route NavHost carries the step count and current step. User actions come back as
 * callbacks that post fragment results, and only close and cancel also dismiss the dialog.
 */
package com.seldevex.dap.mobile.feature.components.story.presentation.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.story.presentation.view.viewModel.StoryPlayerScreenViewModel
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.StoryPageItem
import com.seldevex.dap.mobile.uikit.block.data.StoryState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class StoryPlayerDialog : DialogFragment() {

    /**
     * Scoped to the activity, so the screen's state outlives this dialog and is shared with other
     * fragments of the same activity.
     */
    private val viewModelScreen: StoryPlayerScreenViewModel by activityViewModels()

    companion object {
        fun newInstance(
            items: StoryItem,
            state: StoryState = StoryState.Circle,
        ): StoryPlayerDialog {
            val fragment = StoryPlayerDialog()
            // The state is stored by its enum name so it can be put in the Bundle as a String;
            // onCreateView turns it back with valueOf.
            fragment.arguments = bundleOf("items" to items, "storyState" to state.name)
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorDrawable = ColorDrawable(Color.BLACK)
        dialog?.window?.setBackgroundDrawable(colorDrawable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen black theme with no title bar, so the dialog does not show as a small
        // floating window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // These flags let this window draw the status and navigation bar backgrounds, so the
            // black bar colours set next take effect.
            addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            statusBarColor = Color.BLACK
            navigationBarColor = Color.BLACK

            WindowCompat.setDecorFitsSystemWindows(this, true)

            val windowInsetsController =
                WindowCompat.getInsetsController(this, decorView)
            windowInsetsController.isAppearanceLightStatusBars = false
            // The insets controller has set dark status bar icons to off, so light icons stay
            // readable on the black bar.
            setWindowAnimations(R.style.StoryDialogAnimationStyle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches cannot close the dialog; it closes only through the
        // onClose and onCancel callbacks.
        dialog?.setCancelable(false)
        return ComposeView(requireContext()).apply {
            setContent {
                val items = getExtra(arguments, "items", StoryItem::class.java)

                val storyState = arguments.getExtraString("storyState")

                // An empty state name falls back to Circle. Any other string that matches no
                // StoryState makes valueOf throw IllegalArgumentException.
                val stateName = storyState.ifEmpty {
                    StoryState.Circle.name
                }
                val state = StoryState.valueOf(stateName)
                val pages = items.pages
                // This sits directly in the setContent lambda, so it runs again whenever that
                // composable recomposes, not just once.
                viewModelScreen.setStories(pages)

                val navController = rememberNavController()
                val storiesRoute =
                    "stories/{steps}/{currentStep}"

                // The start route has placeholders, so the argument defaults fill the first entry.
                // For example, 5 pages open as steps=5 and currentStep=1.
                NavHost(navController, storiesRoute) {
                    composable(
                        storiesRoute,
                        arguments = listOf(
                            navArgument("steps") { type = NavType.IntType; defaultValue = pages.size },
                            navArgument("currentStep") { type = NavType.IntType; defaultValue = 1 },
                        )
                    ) { backStackEntry ->
                        val actualSteps = backStackEntry.arguments?.getInt("steps") ?: pages.size
                        // Steps are counted from 1, matching the pages[step - 1] lookup in onShow.
                        val actualCurrentStep = backStackEntry.arguments?.getInt("currentStep") ?: 1

                        val onClose = { isClickNext: Boolean ->
                            setupResult {
                                setFragmentResult(
                                    "RESULT_STORY_PLAYER_DIALOG_CLOSE",
                                    bundleOf(
                                        "RESULT_STORY_PLAYER_DIALOG_CLOSE_VALUE" to items,
                                        "isClickNext" to isClickNext
                                    )
                                )
                                dismiss()
                            }
                        }

                        val onCancel = { step: StoryPageItem ->
                            setupResult {
                                setFragmentResult(
                                    "RESULT_STORY_PLAYER_DIALOG_CANCEL",
                                    bundleOf(
                                        "RESULT_STORY_PLAYER_DIALOG_CANCEL_STORY" to items.name,
                                        "RESULT_STORY_PLAYER_DIALOG_CANCEL_PAGE" to step.id
                                    )
                                )
                                dismiss()
                            }
                        }

                        // Each call pushes a new back-stack entry for the same route. For example,
                        // stepAmount=5 and step=3 navigate to stories/5/3 and report pages[2].id,
                        // so step must be within 1..pages.size.
                        val onShow = { stepAmount: Int, step: Int ->
                            setupResult {
                                navController.navigate("stories/$stepAmount/$step")
                                setFragmentResult(
                                    "RESULT_STORY_PLAYER_DIALOG_SHOW",
                                    bundleOf(
                                        "RESULT_STORY_PLAYER_DIALOG_SHOW_STORY" to items.name,
                                        "RESULT_STORY_PLAYER_DIALOG_SHOW_PAGE" to pages[step - 1].id
                                    )
                                )
                            }
                        }

                        // Unlike close and cancel, opening a page's link posts a result but leaves
                        // the dialog showing.
                        val onOpen = { step: StoryPageItem ->
                            LogoutReceiver.setLogoutRoutExecutorPhoneInput(
                                true
                            )
                            setupResult {
                                setFragmentResult(
                                    "RESULT_STORY_PLAYER_DIALOG_OPEN",
                                    bundleOf(
                                        "RESULT_STORY_PLAYER_DIALOG_OPEN_STORY" to items.name,
                                        "RESULT_STORY_PLAYER_DIALOG_OPEN_PAGE" to step.id,
                                        "RESULT_STORY_PLAYER_DIALOG_OPEN_LINK" to step.link,
                                    )
                                )
                            }
                        }

                        StoryPlayerScreen(
                            viewModelScreen,
                            state,
                            actualSteps,
                            actualCurrentStep,
                            onClose,
                            onCancel,
                            onShow,
                            onOpen
                        )
                    }

                }
            }
        }
    }

    /**
     * Every dismissal goes through the state-loss variant, so a dismiss after onSaveInstanceState
     * does not throw IllegalStateException.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * setFragmentResult needs an attached fragment manager, so callbacks that fire after the
     * fragment is removed are ignored.
     */
    private fun setupResult(action: () -> Unit) {
        if (isAdded) {
            action()
        }
    }
}
