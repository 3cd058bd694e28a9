package ru.alneria.sdk.ui

import android.view.View
import android.view.ViewPropertyAnimator
import ru.alneria.sdk.Duration
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.max
import ru.alneria.sdk.milliseconds

/**
 * Fades a view in and out.
 *
 * @property view The view which animation will be applied.
 * @property animationDuration
 * Duration of the animation from min alpha value to max alpha value (for visible or invisible views) and vise versa.
 * @property showDelay the delay before show animation.
 * @property hideDelay the delay before hide animation.
 * @property minVisibleDuration minimum time the view should be displayed.
 */
internal class FadeAnimator(
    private val view: View,
    private val animationDuration: Duration = 300.milliseconds,
    private val showDelay: Duration = 0.milliseconds,
    private val hideDelay: Duration = 100.milliseconds,
    private val minVisibleDuration: Duration = 0.milliseconds
) {
    /**
     * Kept so a new change of visible can cancel the running fade.
     */
    private var animator: ViewPropertyAnimator? = null

    /**
     * GONE counts as INVISIBLE, so the first show sets alpha to 0 and fades in.
     */
    private var state: State = if (view.visibility == View.VISIBLE) State.VISIBLE else State.INVISIBLE
    private var stateChangeTimePoint: TimePoint = TimePoint.now()

    /**
     * Time spent in the current state, never negative.
     */
    private val currentStateDuration: Duration
        get() = max(0.milliseconds, TimePoint.now() - stateChangeTimePoint)

    /**
     * Setting the same value again is a no-op and never restarts the fade.
     */
    var visible: Boolean = state == State.VISIBLE
        set(value) {
            if (field == value) return
            field = value
            updateAnimation()
        }

    /**
     * The timestamp resets only on a real change of state, so currentStateDuration measures time
     * in that state.
     */
    private fun setState(value: State) {
        if (state == value) return
        stateChangeTimePoint = TimePoint.now()
        state = value
    }

    private fun updateAnimation() {
        val showAnimation = state == State.VISIBLE || state == State.SHOW_ANIMATION
        // Ждем задержку анимации показа
        if (state == State.SHOW_ANIMATION && currentStateDuration > showDelay) return
        // Ждем задержку анимации скрытия, или минимальное время отображения
        if (state == State.HIDE_ANIMATION && currentStateDuration > hideDelay) return

        // Прерываем текущую анимацию
        animator?.cancel()
        animator = null

        // Состояние корректно, если комманды видимость, и фактичнкое состояние совпадают
        if (showAnimation == visible) return

        if (visible) {
            // Если в процессе скрытия
            if (state == State.HIDE_ANIMATION) {
                setState(State.VISIBLE)
                return
            }

            // Alpha goes to 0 before the view is made visible, so it never appears at full opacity
            // before fading in.
            view.alpha = 0f
            view.visibility = View.VISIBLE

            setState(State.SHOW_ANIMATION)
            animator = view.animate().apply {
                duration = animationDuration.inMilliseconds
                alpha(1f)
                startDelay = showDelay.inMilliseconds
                // The end action commits the state and runs again, so a visible change made during
                // the fade is then applied.
                withEndAction {
                    animator = null
                    setState(State.VISIBLE)
                    updateAnimation()
                }
                start()
            }
        } else {
            // Если в процессе отображения
            if (state == State.SHOW_ANIMATION) {
                setState(State.INVISIBLE)
                return
            }

            // The hide waits for whichever is longer: the rest of minVisibleDuration or hideDelay.
            // Example: 500 ms minimum, 200 ms shown, 100 ms hideDelay gives 300 ms. With the
            // defaults, hideDelay wins.
            val delay = max(minVisibleDuration - currentStateDuration, hideDelay)

            setState(State.HIDE_ANIMATION)
            animator = view.animate().apply {
                duration = animationDuration.inMilliseconds
                alpha(0f)
                startDelay = delay.inMilliseconds
                withEndAction {
                    animator = null
                    setState(State.INVISIBLE)
                    // INVISIBLE keeps the view's layout space; GONE would not.
                    view.visibility = View.INVISIBLE
                    updateAnimation()
                }
                start()
            }
        }
    }

    enum class State {
        VISIBLE,
        INVISIBLE,
        SHOW_ANIMATION,
        HIDE_ANIMATION
    }
}
