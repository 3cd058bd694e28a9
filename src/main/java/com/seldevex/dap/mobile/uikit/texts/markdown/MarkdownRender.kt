/*
 * Builds a Markwon renderer with HTML, Coil-loaded images, strikethrough, tables and linkification
 * by the given mask. It can optionally treat soft line breaks as new lines and send link taps to a
 * callback. Each call to create starts a new builder and returns a new instance.
 */
package com.seldevex.dap.mobile.uikit.texts.markdown

import android.content.Context
import coil.Coil
import coil.ImageLoader
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.coil.CoilImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin

object MarkdownRender {
    fun create(
        context: Context,
        imageLoader: ImageLoader?,
        linkifyMask: Int,
        enableSoftBreakAddsNewLine: Boolean,
        onLinkClicked: ((String) -> Unit)?
    ): Markwon {
        // Falls back to Coil's shared loader when none is passed.
        val loader = imageLoader ?: Coil.imageLoader(context)

        val builder = Markwon.builder(context)
            .usePlugin(HtmlPlugin.create())
            .usePlugin(CoilImagesPlugin.create(context, loader))
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(LinkifyPlugin.create(linkifyMask))

        if (enableSoftBreakAddsNewLine) {
            builder.usePlugin(SoftBreakAddsNewLinePlugin.create())
        }
        builder.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                // Without a callback the configuration is left unchanged, so Markwon's default
                // link resolver stays in effect.
                onLinkClicked ?: return
                builder.linkResolver { _, link -> onLinkClicked.invoke(link) }
            }
        })
        return builder.build()
    }
}
