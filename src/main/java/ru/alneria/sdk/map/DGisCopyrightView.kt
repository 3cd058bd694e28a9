package ru.alneria.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import java.lang.ref.WeakReference

import kotlin.jvm.JvmOverloads

import ru.alneria.sdk.Logger
import ru.alneria.sdk.R

class DGisCopyrightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var openstreetmapNotice: TextView
    private var apiVersion: TextView
    private var logo: ImageView

    /**
     * When false, taps on the logo or the version label do nothing.
     */
    var interactive = true
    /**
     * By default this starts an ACTION_VIEW activity for the URI. Assign another function to
     * change how the URI is opened.
     */
    var uriOpener: (String) -> Unit = { uri: String ->
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uri)
            )
        )
    }

    init {
        inflate(context, R.layout.dgis_copyright_layout, this)
        openstreetmapNotice = findViewById(R.id.tvOsm)
        apiVersion = findViewById(R.id.tvApi)
        logo = findViewById(R.id.ivLogo)

        // The version label and the logo share one handler, so both open the same URI.
        apiVersion.setOnClickListener {
            onLogoClicked()
        }

        logo.setOnClickListener {
            onLogoClicked()
        }

        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Show the OpenStreetMap notice and hide it after the default delay.
        showOsmString()
    }

    private fun onLogoClicked() {
        if (!interactive) return
        // Any exception from the opener is logged at info level instead of crashing the view, for
        // example when no activity can handle the URI.
        try {
            uriOpener(getApiUri())
        } catch (e: Exception) {
            Logger.i("Failed to open URI: $e")
        }
    }
    private fun getApiUri(): String {
        return "https://developer.example"
    }
    @SuppressLint("SetTextI18n")
    fun showApiVersionInCopyrightView(showFlag: Boolean) {
        if (showFlag) {
            apiVersion.visibility = VISIBLE
            apiVersion.text = "API v2.8.1"
        } else {
            // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
            apiVersion.visibility = GONE
        }
    }

    /**
     * Shows the OpenStreetMap notice.
     * @param delay amount of milliseconds after which the notice becomes invisible.
     * With 0 or less the notice stays visible.
     */
    fun showOsmString(delay: Long = 2000) {
        openstreetmapNotice.visibility = VISIBLE

        if (delay > 0) {
            // The posted callback holds the notice only weakly, so the pending hide does not keep
            // that view alive.
            val wref = WeakReference(openstreetmapNotice)

            // With the default 2000, the notice turns INVISIBLE two seconds after the call. If the
            // notice is gone or no longer attached to a window by then, the hide is skipped and
            // the notice stays VISIBLE.
            postDelayed({
                // After specific time make the OSM legend invisible if the object is still alive
                wref.get()?.takeIf { it.isAttachedToWindow }?.visibility = INVISIBLE
            }, delay)
        }
    }
}
