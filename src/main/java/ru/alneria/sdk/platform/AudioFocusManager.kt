/*
 * Requests and abandons Android audio focus around playback, with the focus type chosen by a
 * settable policy. requestFocus maps the policy to a focus duration hint and stores it. It then
 * asks for focus through AudioFocusRequest on API 26 and later, or through the stream-based call
 * before that. abandonFocus reuses the stored hint and request, so the release matches the request
 * even if the policy changed in between. The playing flag pairs the two calls: a repeated request
 * or abandon only logs a warning.
 */
package ru.alneria.sdk.platform

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import ru.alneria.sdk.Logger

class AudioFocusManager(applicationContext: Context) {
  companion object {
    private val hasAudioFocusRequestAPI =
      Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
    private const val audioFocusStreamHint = AudioManager.STREAM_NOTIFICATION

    /**
     * Values accepted by setAudioFocusPolicy; any other value makes makeAudioFocusDurationHint log
     * an error and return null, so no focus is requested.
     */
    const val AUDIO_FOCUS_POLICY_IGNORE = 0
    const val AUDIO_FOCUS_POLICY_MUTE = 1
    const val AUDIO_FOCUS_POLICY_DUCK = 2
  }

  private val audioManager: AudioManager =
    applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  private val audioFocusChangeListener =
    object : AudioManager.OnAudioFocusChangeListener {
      override fun onAudioFocusChange(focusChange: Int) {}
    }
  /**
   * Defaults to ducking, so without a setAudioFocusPolicy call other audio may lower its volume
   * instead of giving up focus.
   */
  private var systemAudioPolicy: Int = AUDIO_FOCUS_POLICY_DUCK
  private var playing = false
  /**
   * Hint used by the last requestFocus; null means focus was not requested, and abandonFocus then
   * only clears playing.
   */
  private var audioFocusDurationHint: Int? = null
  private var audioFocusRequest: AudioFocusRequest? = null

  /**
   * Logs only: a non-granted status still leaves playing set and, on API 26 and later, the request
   * stored.
   */
  private fun checkError(prefix: String, status: Int) {
    if (status != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      val text =
        when (status) {
          AudioManager.AUDIOFOCUS_REQUEST_FAILED -> "AUDIOFOCUS_REQUEST_FAILED"
          AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> "AUDIOFOCUS_REQUEST_DELAYED"
          else -> "<unknown>"
        }
      Logger.e("AudioFocusManager error: $prefix - $text")
    }
  }

  private fun makeAudioFocusDurationHint(): Int? {
    val systemPolicy = systemAudioPolicy

    var audioFocusDurationHint: Int? = null
    when (systemPolicy) {
      // Example: MUTE yields AUDIOFOCUS_GAIN_TRANSIENT, DUCK yields
      // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, and IGNORE yields null.
      AUDIO_FOCUS_POLICY_MUTE -> audioFocusDurationHint = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
      AUDIO_FOCUS_POLICY_DUCK -> audioFocusDurationHint = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
      AUDIO_FOCUS_POLICY_IGNORE -> audioFocusDurationHint = null
      else -> Logger.e("Unknown system sound policy value: $systemAudioPolicy")
    }

    return audioFocusDurationHint
  }

  public fun requestFocus() {
    if (playing) {
      Logger.w("Redundant AudioFocusManager.requestFocus")
      return
    }

    // Set before the hint is checked, so under IGNORE the state still counts as playing and the
    // next abandonFocus is accepted.
    playing = true

    audioFocusDurationHint = makeAudioFocusDurationHint()

    audioFocusDurationHint?.let { hint ->
      if (hasAudioFocusRequestAPI) {
        val request =
          AudioFocusRequest.Builder(hint)
            .apply {
              val audioAttributes =
                AudioAttributes.Builder()
                  .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                  .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
              setAudioAttributes(audioAttributes.build())
              setOnAudioFocusChangeListener(audioFocusChangeListener)
            }.build()
        val status = audioManager.requestAudioFocus(request)
        checkError("requestAudioFocus", status)
        // Kept because abandonAudioFocusRequest needs the same request object.
        audioFocusRequest = request
      } else {
        val status =
          audioManager.requestAudioFocus(
            audioFocusChangeListener,
            audioFocusStreamHint,
            hint
          )
        checkError("requestAudioFocus", status)
      }
    }
  }

  public fun abandonFocus() {
    if (!playing) {
      Logger.w("Redundant AudioFocusManager.abandonFocus")
      return
    }

    playing = false

    audioFocusDurationHint?.let { hint ->
      if (hasAudioFocusRequestAPI) {
        audioFocusRequest?.let { request ->
          val status = audioManager.abandonAudioFocusRequest(request)
          checkError("abandonAudioFocusRequest", status)
          audioFocusRequest = null
        }
      } else {
        // The release is matched by the listener passed to requestAudioFocus, so both calls must
        // share this one listener instance.
        val status = audioManager.abandonAudioFocus(audioFocusChangeListener)
        checkError("abandonAudioFocus", status)
      }
    }
  }

  /**
   * Takes effect on the next requestFocus; focus already held is released with the hint it was
   * requested with.
   */
  public fun setAudioFocusPolicy(policy: Int) {
    systemAudioPolicy = policy
  }
}
