/*
 * Hosts a Compose rounded image inside a classic Android view, so XML layouts can use it. The
 * corner radius comes from a styled attribute once, at construction. `setup` asks
 * `ImageViewLoader` for the bitmap at a URL and stores the click action. The bitmap arrives as a
 * painter in Compose state, so `Content` recomposes `RoundImage` whenever either value changes.
 * Until a bitmap is delivered, or if the loader hands back null, a placeholder drawable is drawn.
 */
package com.seldevex.dap.mobile.uikit.images

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R

class ComposeRoundImage @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet?,
                                                  defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Corner radius in dp, for example 4 gives 4.dp corners. It is a plain field, assigned only in
     * init, so it is not observed for recomposition.
     */
    private var ratio : Float = 4f
    /**
     * Compose state, so replacing the action in `setup` recomposes with the new click handler.
     */
    private var actionButton by mutableStateOf<() -> Unit>({})
    /**
     * Null means no bitmap yet, which makes `RoundImage` show the placeholder.
     */
    private var painterImage by mutableStateOf<Painter?>(null)


    init {
        context.obtainStyledAttributes(attrs, R.styleable.ComposeRoundImage, 0, 0)
            .apply {
                ratio = getFloat(R.styleable.ComposeRoundImage_compose_image_ratio, 4f)
                // Returns the TypedArray to its pool, so it must come after the attribute read.
                recycle()
            }
    }

    @Composable
    override fun Content() {
        RoundImage(ratio, painterImage, actionButton)
    }

    fun setup(url:String, action: ()->Unit) {
        ImageViewLoader.loadCompose(context, url) {
            // A null bitmap maps to a null painter, which reverts to the placeholder rather than
            // keeping a stale image.
            painterImage = it?.let { BitmapPainter(it.asImageBitmap()) }
        }
        actionButton = action
    }
}

@Composable
internal fun RoundImage(
    ratio:Float,
    painter: Painter?,
    onClick: () -> Unit) {

    Box(
        modifier = Modifier
            .clickable { onClick.invoke() }
            .padding(horizontal = 12.dp)
    ) {
        // Picks the loaded painter when present, otherwise the bundled placeholder resource.
        val painterImage : Painter = painter ?: painterResource(R.drawable.ic_image_placeholder)

        // Drawn at a fixed 74x80 dp and clipped to the rounded shape. FillBounds stretches the
        // image to that box regardless of its aspect ratio.
        Image(
            painter = painterImage,
            contentDescription = "image",
            modifier = Modifier
                .size(74.dp, 80.dp)
                .clip(RoundedCornerShape(ratio.dp)),
            contentScale = ContentScale.FillBounds)
    }
}
