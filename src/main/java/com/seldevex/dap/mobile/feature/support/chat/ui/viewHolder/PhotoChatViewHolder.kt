/*
 * Binds a photo chat message: it sets the avatar and time, then a debounced tap handler, then the
 * picture. The picture comes from the local imageUri when the injected permission check approves
 * it, and otherwise from imageUrl. For JOB chats imageUrl is first passed through imageUrl().
 * Content and file URIs are decoded here through the view context's ContentResolver, and every
 * other URL goes to ImageViewLoader.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.utils.bitmapLoader
import com.seldevex.dap.mobile.databinding.ChatPhotoLayoutBinding
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener
import timber.log.Timber

class PhotoChatViewHolder(
    private val binding: ChatPhotoLayoutBinding,
    private val onItemClick: ((url : String, fileName: String) -> Unit)?,
    private val checkPermission: (() -> Boolean)?,
    private val type: ChatType
) : BaseChatViewHolder(binding.root) {

    private var tag: Int = 0

    override fun bindItem(item: ChatMessageItem) {
        with(binding) {
            loadAvatar(item, avatar)
            timeText.text = item.getHoursAndMinutes()
            image.setDebounceOnClickListener {
                // The URL is worked out at tap time from the bound item. A missing imageUrl or
                // fileName is passed as an empty string, and nothing happens when onItemClick is
                // null.
                onItemClick?.invoke(
                    when (type) {
                        ChatType.SUPPORT -> item.imageUrl ?: ""
                        ChatType.JOB -> item.imageUrl?.imageUrl() ?: ""
                    },
                    item.fileName ?: ""
                )
            }
            val localUri = item.imageUri
            val imageUrl = item.imageUrl

            // A null checkPermission counts as denied, so the local Uri is shown only when the
            // check exists and returns true. Otherwise the URL branches run, even when imageUri is
            // set.
            if (localUri != null && (checkPermission?.invoke() == true)) {
                image.setImageBitmap(getBitmap(image.context, localUri))
            } else if (imageUrl.isNullOrEmpty()) {
                // Nothing is loaded here and the image view is cleared.
                image.setImageBitmap(null)
                Timber.d("PhotoChatViewHolder - loadImage - no need action")
            } else {
                val loadImageUrl = when (type) {
                    ChatType.SUPPORT -> imageUrl
                    ChatType.JOB -> imageUrl.imageUrl()
                }
                val uri = loadImageUrl.toUri()
                if (uri.scheme == null) {
                    ImageViewLoader.loadImage(image, loadImageUrl)
                } else if (uri.scheme.equals("content") || uri.scheme.equals("file")) {
                    image.setImageBitmap(getBitmap(image.context, uri))
                } else {
                    ImageViewLoader.loadImage(image, loadImageUrl)
                }

            }
        }
    }

    override fun setTag(tag: Int) {
        this.tag = tag
    }

    /**
     * Decoding runs synchronously inside bindItem, and whatever Bitmap bitmapLoader returns, null
     * included, is set on the image view as is.
     */
    private fun getBitmap(context: Context, imageUri: Uri): Bitmap? {
        val resolver = context.contentResolver
        return imageUri.bitmapLoader(resolver)
    }

    companion object
}
