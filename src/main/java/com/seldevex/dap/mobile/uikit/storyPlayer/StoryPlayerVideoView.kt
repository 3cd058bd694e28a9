/*
 * Plays a muted, cropped story video inside Compose by wrapping a media3 ExoPlayer in a PlayerView
 * shown through AndroidView. Both objects are remembered, so recomposition reuses them. A player
 * listener mirrors playback into isPlay, reveals the view and reports onPrepare or onPause; on
 * error it releases the player and calls onError. A DisposableEffect links pause and resume to the
 * host lifecycle, hands out the player through onPlayer, and releases it on dispose.
 */
package com.seldevex.dap.mobile.uikit.storyPlayer

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun StoryPlayerVideoView(
    modifier: Modifier,
    url: String,
    duration: Long,
    onPrepare: () -> Unit,
    onPause: () -> Unit,
    onError: () -> Unit,
    onFinish: () -> Unit,
    onPlayer: (ExoPlayer?) -> Unit
){

    val addImageDuration = duration

    // Reading this state below makes the composable recompose whenever playback starts or stops,
    // which decides whether the finish check is composed.
    var isPlay = remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Only the item built on first composition reaches the player, because the player below is
    // remembered once.
    val mediaSource =
        MediaItem
            .fromUri(Uri.parse(url))

    // Hidden until onIsPlayingChanged reports playing, so nothing shows before playback starts.
    val videoSurfaceView = remember { PlayerView(context).apply { visibility = View.GONE } }

    // Muted player that starts as soon as it is ready
    val videoPlayer =
        remember { ExoPlayer.Builder(context).build().apply {
            setMediaItem(mediaSource)
            volume = 0f
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    isPlay.value = isPlaying
                    if(isPlay.value){
                        onPrepare()
                        videoSurfaceView.visibility = View.VISIBLE
                    } else {
                        onPause()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    this@apply.release()
                    onError()
                }
            })
            prepare()
            playWhenReady = true
        } }

    // These settings are reapplied on every recomposition; zoom fills the view by cropping instead
    // of letterboxing.
    videoSurfaceView.useController = false
    videoSurfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    videoSurfaceView.player = videoPlayer

    videoSurfaceView.layoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

    AndroidView(
        factory = {
            videoSurfaceView
        },
        modifier = modifier,
    )

    // Keyed on Unit, so the observer is added and the player handed out once per entry into
    // composition.
    DisposableEffect(Unit) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    videoPlayer.pause()
                }

                Lifecycle.Event.ON_RESUME -> {
                    videoPlayer.play()
                }

                else -> {}
            }
        }

        lifecycle.addObserver(observer)
        onPlayer(videoPlayer)

        onDispose {
            videoPlayer.release()
            // Passing null after release tells the caller not to keep using the released instance.
            onPlayer(null)
            lifecycle.removeObserver(observer)
        }
    }

    // Finish once playback has passed the allotted duration
    if(isPlay.value){
        // Runs once each time isPlay turns true and this block enters composition; with duration
        // 5000 and a position of 6000 at that moment, the player is released and onFinish fires.
        LaunchedEffect(Unit) {
            if(videoPlayer.currentPosition > addImageDuration){
                videoPlayer.release()
                onFinish()
            }
        }
    }
}
