/*
 * Renders one full-screen story page and moves between pages by calling navigation callbacks with
 * a 1-based page number, rather than changing the page itself. The page's data comes from the view
 * model's stories list. Three remembered flags tie the parts together: isPress pauses the progress
 * bar while true, isPlay records whether playback is held so video play/pause is toggled only on a
 * change, and the video view hands over the ExoPlayer it creates so page flips can release it.
 * Taps, holds and drags on the empty area and on the text go through the swipe modifier, which
 * calls the same next, previous and hold handlers used by the progress bar and video callbacks.
 * Back, close and link actions are handed to the caller with the current page item.
 */
package com.seldevex.dap.mobile.feature.components.story.presentation.view

import androidx.activity.compose.BackHandler
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.story.presentation.view.viewModel.StoryPlayerScreenViewModel
import com.seldevex.dap.mobile.uikit.block.data.StoryPageItem
import com.seldevex.dap.mobile.uikit.block.data.StoryState
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.storyPlayer.StoryPlayerImageView
import com.seldevex.dap.mobile.uikit.storyPlayer.StoryPlayerProgressBar
import com.seldevex.dap.mobile.uikit.storyPlayer.StoryPlayerVideoView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

/**
 * Expects currentPage to be 1-based within 1..storiesCount. storiesCount sets the number of
 * progress segments and the upper bound for moving forward, and it is not checked against the size
 * of the loaded list.
 */
@Composable
fun StoryPlayerScreen(
    viewModel: StoryPlayerScreenViewModel,
    state: StoryState,
    storiesCount: Int,
    currentPage: Int,
    navigationClose: (Boolean) -> Unit,
    navigationCancel: (StoryPageItem) -> Unit,
    navigationStory: (Int, Int) -> Unit,
    navigationLink: (StoryPageItem) -> Unit
) {
    val storiesData by viewModel.storiesData.collectAsState()
    val list = storiesData
    // Until the view model emits a non-empty list, nothing is drawn and no back handler or
    // lifecycle effect is registered.
    if (list.isEmpty()) return
    val durations = list.map { it.duration.toLong() }
    // Converts the 1-based page to a list index and clamps it: page 1 reads index 0, page 0 also
    // reads index 0, and a page past the end of the list reads the last item.
    val current = currentPage.dec().coerceIn(0, list.size - 1)
    val data = list[current]
    // Set only through the video view's onPlayer callback, and released by both page-flip handlers
    // before they navigate; it stays null for pages without a video.
    var player: ExoPlayer? = null

    val cornerRadius = ComposeConstants.Value20.value.dp
    val paddingBottom = ComposeConstants.Value24.value.dp
    val paddingHorizontal = ComposeConstants.Value16.value.dp

    // isPress starts true, so the progress bar waits until the image or video reports it is ready,
    // or until the resume effect below clears it.
    val isPress = remember { mutableStateOf(true) }
    val isFlipPage = remember { mutableStateOf(false) }
    val isPlay = remember { mutableStateOf(false) }

    // Moves forward. With storiesCount 3, page 2 navigates to page 3, while page 3 computes 4 and
    // closes with true.
    val nextPage = {
        isFlipPage.value = true
        player?.release()
        val newPage = currentPage.inc()
        if (newPage <= storiesCount) navigationStory(storiesCount, newPage)
        else navigationClose(true)
    }

    // Moves back. Page 2 navigates to page 1, while page 1 computes 0 and closes with false, so
    // the close flag is true only when leaving past the last page.
    val prevPage = {
        isFlipPage.value = false
        player?.release()
        val oldPage = currentPage.dec()
        if (oldPage > 0) navigationStory(storiesCount, oldPage)
        else navigationClose(false)
    }

    // Called with true when a press starts and with false when it ends. The progress bar pauses
    // for the press, and playWhenReady is set to the opposite value only when the held state
    // changes, so repeated calls with the same value leave the player alone.
    val changePlayerControl: (Boolean) -> Unit = { isPlaying: Boolean ->
        isPress.value = isPlaying
        if (isPlay.value != isPlaying) {
            player?.playWhenReady = !isPlaying
            isPlay.value = isPlaying
        }
    }

    // Each colour falls back to a resource colour when the page item leaves it null.
    val colorBackgroundDisplay =
        data.colorBackground ?: ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val colorTitleDisplay = data.colorText ?: ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorButtonDisplay = data.colorButton ?: ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val colorButtonTextDisplay = data.colorButtonText ?: ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorExitDisplay = data.colorExit ?: ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    val image = data.image
    val video = data.video

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(colorBackgroundDisplay), RoundedCornerShape(cornerRadius))
            .testTag("StoriesPage"),
        contentAlignment = Alignment.TopStart
    ) {

        Box(modifier = Modifier.fillMaxSize()) {

            // Image and video share one Box, with the video drawn over the image. A page with no
            // video starts the progress bar once the image is prepared, while a video page waits
            // for the video instead.
            StoryImageContent(
                image=image,
                state=state,
                onImageShown=
                {
                    if (video.isEmpty()) { isPress.value = false }
                }
            )

            // Playback errors and completion both advance to the next page. Buffering pauses the
            // progress bar, and readiness sets the pause back to the current hold state.
            StoryVideoContent(
                video=video,
                state=state,
                duration=durations[current],
                onSync={ isPress.value = isPlay.value },
                onBuffering={ isPress.value = true },
                onNext=nextPage,
                onFinished=nextPage,
                onPlayerCreated={ player = it }
            )
        }

        StoryGradientProgressContent(state=state)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Paused whenever isPress is true, and its onFinished callback advances the page the
            // same way a tap on the right half does.
            StoryPlayerProgressBar(segmentCount=storiesCount,currentIndex=currentPage,duration=durations[current],paused=isPress, onFinished=nextPage)

            StoryCloseContent(
                data=data,
                modifier=Modifier.align(Alignment.End),
                colorExit=colorExitDisplay,
                onClose=navigationCancel
            )

            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(horizontal = paddingHorizontal, vertical = paddingBottom)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The spacer takes the free space above the text, so taps, holds and swipes on the
                // empty part of the page reach the swipe handlers.
                Box(modifier = Modifier.weight(1F)) {
                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .swipe(prevPage, nextPage, changePlayerControl))
                }
                StoryTextContent(
                    data = data,
                    colorTitle= colorTitleDisplay,
                    onPrevious = prevPage,
                    onNext = nextPage,
                    onChangePlayerControl = changePlayerControl)
            }

            // The call-to-action shows only when both the button text and the link are set.
            // Tapping it hands the item to the caller and pauses the progress bar.
            if (data.buttonText.isNotEmpty() && data.link.isNotEmpty()) {
                ActiveButton(
                    modifier = Modifier
                        .padding(bottom = paddingBottom)
                        .padding(horizontal = paddingHorizontal),
                    text = data.buttonText,
                    state = ButtonState.Normal,
                    textColorOverride = colorButtonTextDisplay,
                    backgroundOverride = colorButtonDisplay,
                    onClick = {
                        navigationLink(data)
                        isPress.value = true
                    }
                )
            }
        }

    }

    // Always enabled, so system back behaves like the close button and reports the current item.
    BackHandler(
        enabled = true,
        onBack = { navigationCancel(data) }
    )

    // Reset state with resume application
    val resetState = {
        isPress.value = false
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Keyed on the lifecycle state, so it reruns on each change. On RESUMED it clears isPress,
    // which unpauses the progress bar after the app returns to the foreground; because the effect
    // also runs on first composition, it does the same as soon as the screen appears while already
    // resumed.
    LaunchedEffect(lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            resetState()
        }
    }
}

/**
 * Draws a dark-to-transparent gradient at the top, behind the progress bar, only for the Circle
 * style; Rectangle draws nothing.
 */
@Composable
private fun StoryGradientProgressContent(state: StoryState) {
    val progressSize = ComposeConstants.Value80.value.dp
    when (state) {
        StoryState.Circle -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(progressSize)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.30f),
                            Color.Transparent
                        )
                    )
                )
        )

        StoryState.Rectangle -> {}
    }
}

/**
 * Circle pages clip the image to rounded corners, and every other style fills without clipping.
 * onImageShown becomes the image view's prepare callback.
 */
@Composable
private fun StoryImageContent(image: String, state: StoryState, onImageShown: () -> Unit) {
    val modifier = when (state) {
        StoryState.Circle -> {
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(ComposeConstants.Value20.value.dp))
        }

        else -> {
            Modifier.fillMaxSize()
        }
    }
    StoryPlayerImageView(modifier, url=image, onPrepare = onImageShown)
}

@Composable
private fun StoryVideoContent(
    video: String, state: StoryState,
    duration: Long,
    onSync: () -> Unit,
    onBuffering: () -> Unit,
    onNext: () -> Unit,
    onFinished: () -> Unit,
    onPlayerCreated: (ExoPlayer?) -> Unit
) {
    val modifier = when (state) {
        StoryState.Circle -> {
            Modifier.fillMaxSize().clip(RoundedCornerShape(ComposeConstants.Value20.value.dp))
        }

        else -> {
            Modifier.fillMaxSize()
        }
    }
    // An empty URL creates no video view, and so no player.
    if (video.isNotEmpty()) StoryPlayerVideoView(
        modifier,
        url = video,
        duration=duration,
        onPrepare=onSync,
        onPause=onBuffering,
        onError=onNext,
        onFinish=onFinished,
        onPlayer=onPlayerCreated
    )
}

/**
 * Title and description are each skipped when empty. Each carries the swipe modifier, so gestures
 * on the text behave like gestures on the empty area.
 */
@Composable
private fun StoryTextContent(data: StoryPageItem,
    @ColorInt colorTitle: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onChangePlayerControl: (Boolean) -> Unit) {
    val padding = ComposeConstants.Value16.value.dp

        if (data.title.isNotEmpty()) {
            TextContent(
                modifier = Modifier
                    .swipe(onPrevious, onNext, onChangePlayerControl)
                    .testTag("StoriesTitle"),
                state = TextState.H1,
                title = data.title,
                color = colorTitle
            )
        }
        if (data.description.isNotEmpty()) {
            TextContent(
                modifier = Modifier
                    .padding(top = padding)
                    .swipe(onPrevious, onNext, onChangePlayerControl)
                    .testTag("StoriesDescription"),
                state = TextState.Small,
                title = data.description,
                color = colorTitle
            )
        }
    }


/**
 * The outer Box and the IconButton both call onClose with the page item. The first icon is the
 * tinted background, drawn behind the untinted close glyph.
 */
@Composable
private fun StoryCloseContent(
    data: StoryPageItem,
    modifier: Modifier,
    @ColorInt colorExit: Int,
    onClose: (StoryPageItem) -> Unit,
) {
    val padding = ComposeConstants.Value4.value.dp
    Box(
        modifier = modifier
            .padding(top = padding, end = padding)
            .clickable { onClose(data) },
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            modifier = Modifier.align(Alignment.Center),
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_bg_story),
            contentDescription = "",
            tint = Color(colorExit)
        )
        IconButton(
            modifier = Modifier.align(Alignment.Center).testTag("CloseButton"),
            onClick = { onClose(data) },
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = "",
            )
        }
    }
}

/**
 * Gives each element its own gesture handling. A press reports true to onTap and then false when
 * it ends, and a short press or a horizontal drag flips the page.
 */
fun Modifier.swipe(
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onTap: (Boolean) -> Unit
) =
    composed {
        // Presses shorter than this (ms) count as a tap that flips the page
        val minPressDuration = 300
        // The width is read once, when the pointer block starts, and is used to split the element
        // into left and right halves.
        this.pointerInput(Unit) {
            val width = this.size.width
            detectTapGestures(onPress = {
                onTap(true)
                val time = System.currentTimeMillis()
                tryAwaitRelease()
                val released = System.currentTimeMillis()
                if (released - time < minPressDuration) {
                    // Only a press strictly right of centre goes forward: for a width of 1080, x
                    // 600 calls onNext, while x 540 or less calls onPrevious. onTap(false) runs
                    // after the flip.
                    if (it.x > width / 2) onNext()
                    else onPrevious()
                }
                onTap(false)
            })
        }.pointerInput(Unit) {
            // Consumes each drag change and decides from the sign of that step's horizontal delta.
            // A rightward step goes to the previous page, a leftward step goes to the next, and a
            // purely vertical step does nothing.
            detectDragGestures(
                onDrag = { change, offset ->
                    change.consume()
                    if (offset.x > 0) onPrevious()
                    else if (offset.x < 0) onNext()
                }
            )
        }
    }
