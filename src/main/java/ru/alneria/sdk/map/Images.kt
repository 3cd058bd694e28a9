/*
 * Builds map Images from assets, drawable resources, bitmaps, canvas drawing or SVG bytes, and
 * turns RGBA ImageData back into a Bitmap. Each builder hands MapGlobal.createImage an ImageLoader
 * whose load reads the source only when it is called. Raster sources are PNG-encoded by
 * toImageData, while SVG bytes pass through with an empty ScreenSize. Assets and resources are
 * read through the global application context, not the Context argument.
 */
package ru.alneria.sdk.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import android.util.TypedValue

import java.io.ByteArrayOutputStream

import ru.alneria.sdk.Context
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.getGlobalApplicationContext

/**
 * Создает [ru.alneria.sdk.map.Image] из ассета.
 * Допустимые типы ассетов: svg и растровые изображения.
 * assets/assetName.
 */
fun imageFromAsset(context: Context, assetName: String, size: Size? = null): Image {
    // The choice rests on the last four characters, compared case-sensitively: "icon.svg" is read
    // as raw bytes, while "icon.SVG" or "icon.png" goes to BitmapFactory.
    return when (assetName.takeLast(4)) {
        ".svg" -> imageFromSvg(context) {
            loadFromAsset(assetName)
        }
        else -> imageFromBitmap(context) {
            loadBitmapFromAsset(assetName, size)
        }
    }
}

/**
 * Создает [ru.alneria.sdk.map.Image] из android.graphics.Bitmap.
 */
fun imageFromBitmap(context: Context, bitmap: Bitmap): Image {
    return imageFromBitmap(context) {
        bitmap
    }
}

/**
 * Создает [ru.alneria.sdk.map.Image] из лямбды, возвращающей android.graphics.Bitmap.
 */
fun imageFromBitmap(context: Context, loader: () -> Bitmap): Image {
    // The lambda runs inside load, so the bitmap is produced and PNG-encoded on each load call,
    // not when this function returns.
    return MapGlobal.createImage(context, object : ImageLoader {
        override fun load(): ImageData {
            return loader().toImageData()
        }
    })
}

/**
 * Создает [ru.alneria.sdk.map.Image] с помощью android.graphics.Canvas.
 */
fun imageFromCanvas(context: Context, size: Size, block: Canvas.() -> Unit): Image {
    return imageFromBitmap(context) {
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        block(canvas)
        bitmap
    }
}

/**
 * Создает [ru.alneria.sdk.map.Image] из ресурсов.
 * Допустимые типы ресурсов: svg и растровые изображения.
 * res/drawable/resourceId.
 */
fun imageFromResource(context: Context, resourceId: Int, size: Size? = null): Image {
    val isSvg = TypedValue().let {
        // With resolveRefs set to true, references are followed to the final value; for a
        // file-backed drawable the string holds the file path, and that path is checked for the
        // .svg suffix.
        getGlobalApplicationContext().resources.getValue(resourceId, it, true)
        it.string != null && it.string.takeLast(4) == ".svg"
    }
    return if (isSvg) imageFromSvg(context) {
        getGlobalApplicationContext().resources.openRawResource(resourceId).use { it.readBytes() }
    } else imageFromBitmap(context) {
        loadBitmapFromResource(resourceId, size)
    }
}

/**
 * Создает [ru.alneria.sdk.map.Image] из svg строки.
 */
fun imageFromSvg(context: Context, data: ByteArray): Image {
    return MapGlobal.createImage(context, object : ImageLoader {
        override fun load() = ImageData(ScreenSize(), ImageFormat.SVG, data)
    })
}

/**
 * Создает [ru.alneria.sdk.map.Image] из лямбды, возвращающей svg строку.
 */
fun imageFromSvg(context: Context, loader: () -> ByteArray): Image {
    return MapGlobal.createImage(context, object : ImageLoader {
        override fun load() = ImageData(ScreenSize(), ImageFormat.SVG, loader())
    })
}

/**
 * Преобразует [ru.alneria.sdk.map.ImageData] в android.graphics.Bitmap.
 */
fun ImageData.toBitmap(): Bitmap {
    if (format != ImageFormat.RGBA_8888) throw IllegalArgumentException("image.format must be ImageFormat.RGBA_8888")
    val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
    // Each pixel reads four bytes starting at pos*4, so data must hold at least width*height*4
    // bytes. For example, R=0x10, G=0x20, B=0x30 and A=0xFF pack to 0xFF102030, the ARGB order
    // that setPixels expects.
    val pixels = IntArray(size.width * size.height) { pos ->
        val offset = pos * 4
        val r = data[offset].toInt() and 0xFF
        val g = data[offset + 1].toInt() and 0xFF
        val b = data[offset + 2].toInt() and 0xFF
        val a = data[offset + 3].toInt() and 0xFF
        r shl 16 or (a shl 24) or (g shl 8) or b
    }

    with(bitmap) { setPixels(pixels, 0, size.width, 0, 0, size.width, size.height) }
    return bitmap
}

private fun loadFromAsset(assetName: String): ByteArray {
    getGlobalApplicationContext().assets.open(assetName).use {
        return it.readBytes()
    }
}

private fun loadBitmapFromAsset(assetName: String, size: Size?): Bitmap {
    getGlobalApplicationContext().assets.open(assetName).use {
        // decodeStream returns null for data it cannot decode, and that null becomes an exception
        // naming the asset.
        val sourceBitmap = BitmapFactory.decodeStream(it)
            ?: throw RuntimeException("Failed to load bitmap asset: '$assetName'")
        return sourceBitmap.scale(size)
    }
}

private fun loadBitmapFromResource(resourceId: Int, size: Size?): Bitmap {
    val drawable = getGlobalApplicationContext().getDrawable(resourceId)
        ?: throw RuntimeException("Failed to load bitmap resource: '$resourceId'")
    // A BitmapDrawable already holds pixels, so it is only scaled; other drawables, such as
    // vectors, are drawn onto a new bitmap.
    if (drawable is BitmapDrawable) {
        return drawable.bitmap.scale(size)
    }
    // mutate gives this drawable its own state, so the setBounds call below does not change other
    // users of the same resource.
    drawable.mutate()
    val bitmap = Bitmap.createBitmap(
        size?.width ?: drawable.intrinsicWidth,
        size?.height ?: drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

private fun Bitmap.scale(size: Size?): Bitmap {
    // Returns the same instance when no size is given or the size already matches; otherwise it
    // returns a filtered, scaled copy.
    return if (size == null || (this.width == size.width && this.height == size.height)) {
        this
    } else {
        Bitmap.createScaledBitmap(this, size.width, size.height, true)
    }
}

private fun Bitmap.toImageData(): ImageData {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect; the recorded size is the bitmap's
    // own width and height.
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    return ImageData(ScreenSize(width, height), ImageFormat.PNG, stream.toByteArray())
}
