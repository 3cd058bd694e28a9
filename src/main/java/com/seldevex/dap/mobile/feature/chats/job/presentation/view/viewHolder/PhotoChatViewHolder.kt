/*
 * Binds a photo message row: avatar, time, a tap handler that reports the image URL and file name,
 * and the picture itself. The picture comes from a local URI when one exists and media access is
 * granted, otherwise from the stored URL. When neither applies, the view is cleared.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder

import android.net.Uri
import bitmaps.loadBitmapFromUri
import clicks.singleClick
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.imageloader.loadImage
import com.seldevex.dap.mobile.imageloader.loadImageUri
import databinding.ItemChatPhotoBinding
import logging.Logger
import urls.resolveMediaUrl

class PhotoChatViewHolder(
    private val binding: ItemChatPhotoBinding,
    private val onImageClick: ((url: String, filename: String) -> Unit)?,
    private val hasMediaAccess: (() -> Boolean)?,
    private val type: ChatType
) : BaseChatViewHolder(binding.root) {

    override fun bindItem(item: ChatMessageItem) {
        with(binding) {
            loadAvatar(item = item, avatar = avatar)
            time.text = item.hoursAndMinutes
            image.singleClick {
                when (type) {
                    ChatType.SUPPORT -> onImageClick?.invoke(
                        item.imageUrl ?: "",
                        item.fileName ?: ""
                    )

                    // As in the file rows, only JOB chats resolve the stored URL before it reaches
                    // the callback.
                    ChatType.JOB -> onImageClick?.invoke(
                        item.imageUrl?.let { resolveMediaUrl(it) } ?: "",
                        item.fileName ?: ""
                    )
                }

            }

            val imageUrl = item.imageUrl
            val imageUri = item.imageUri

            // A local image is decoded directly when media access is granted
            if (imageUri != null && hasMediaAccess?.invoke() == true) {
                // If imageUri is present but access is denied, or there is no access callback,
                // control falls through to the URL branch below.
                image.setImageBitmap(
                    loadBitmapFromUri(
                        image.context.contentResolver,
                        imageUri
                    )
                )
            } else if (!imageUrl.isNullOrEmpty()) {
                val path = when (type) {
                    ChatType.SUPPORT -> imageUrl
                    ChatType.JOB -> resolveMediaUrl(imageUrl)
                }
                val uri = Uri.parse(path)
                // The content and file schemes go through loadImageUri. Any other scheme, such as
                // https, and a path with no scheme go through loadImage with the string. The
                // comparison is case-sensitive, so FILE takes the loadImage path.
                if (uri.scheme != null) {
                    if (uri.scheme.equals("content", ignoreCase = false) ||
                        uri.scheme.equals("file", ignoreCase = false)
                    ) {
                        image.loadImageUri(uri)
                    } else {
                        image.loadImage(path)
                    }
                } else {
                    image.loadImage(path)
                }
            } else {
                // No image is loaded here, so the view is cleared of any drawable it already had.
                image.setImageDrawable(null)
                // This is logged on every bind of a row that has neither a usable local URI nor a
                // URL.
                Logger.w("PhotoChatViewHolder - loadImage - no need action")
            }
        }
    }

    override fun onPositionChanged(position: Int) {}
}
