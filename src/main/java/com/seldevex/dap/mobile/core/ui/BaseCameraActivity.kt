package com.seldevex.dap.mobile.core.ui

import android.Manifest
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.uikit.screens.camera.CameraScreen
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraItem
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState
import com.seldevex.dap.mobile.uikit.screens.camera.data.MLDetectionType
import com.seldevex.dap.mobile.uikit.screens.camera.viewModel.CameraScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Базовое Activity для работы с камерой
 */
@androidx.annotation.OptIn(ExperimentalGetImage::class)
abstract class BaseCameraActivity : BaseActivity() {

    // Флаг указывающий что камера должна закрыть при ошибке в запросе разрешения
    open val cancelByPermission: Boolean = false

    // Viewmodel для камеры из UIKit
    val viewModelScreen: CameraScreenViewModel by viewModels<CameraScreenViewModel>()

    // Определяет к какой камере применить съемку
    open val cameraLens = CameraSelector.LENS_FACING_BACK

    // Исполнитель для камеры
    private lateinit var cameraExecutor: ExecutorService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // There is only one thread, so frame tasks handed to CameraScreen run one after another.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Получаем данные
        val cameraImageName = intent.getExtraString(INTENT_CAMERA_IMAGE_NAME)
        val cameraPhotoKey = intent.getExtraString(INTENT_CAMERA_PHOTO_KEY)
        val cameraPhotoNeedNavigation =
            intent.getExtraBoolean(INTENT_CAMERA_PHOTO_NEED_NAVIGATION)

        // Устанавливаем View из пакета UIKit
        setContent {
            CameraScreen(
                viewModel = viewModelScreen,
                outputDirectory = getOutputDirectory(),
                cameraExecutor = cameraExecutor,
                actionRetake = { imageUri, imageKey ->
                    deleteLocalImage(imageUri, imageKey)
                    setCameraState(CameraState.TakePhoto)
                },
                actionCancel = { cancel() },
                actionTake = { imageUri, imageKey ->
                    saveLocalImage(imageUri, imageKey)
                    viewModelScreen.setImageUri(imageUri)
                },
                actionNext = { sendImage() },
                actionError = {
                    showMessage(
                        message = getString(R.string.camera_decode_photo_error),
                        completion = { setCameraState(CameraState.TakePhoto) }
                    )
                },
                onFrameChanged = { imageProxy, isImageFlipped, mlDetectionType ->
                    onFrameChanged(imageProxy, isImageFlipped, mlDetectionType)
                }
            )
        }

        // Устанавливаем камеру для съемки
        setCameraLens(cameraLens)

        // Устанавливаем настройки View
        val cameraItem = CameraItem(
            photoName = cameraImageName,
            cancelText = getString(R.string.camera_cancel),
            retakeText = getString(R.string.camera_retake),
            readyText = getString(R.string.camera_ready),
            imageKey = cameraPhotoKey,
            needNavigation = cameraPhotoNeedNavigation
        )
        setCameraItem(cameraItem)
    }

    override fun setupEdgeColor() {
        // Кастомизация установки цветов системных иконок StatusBar
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                ContextCompat.getColor(this, R.color.color_black_solid),
                ContextCompat.getColor(this, R.color.color_black_solid),
            ),
            navigationBarStyle = SystemBarStyle.light(
                ContextCompat.getColor(this, R.color.color_black_solid),
                ContextCompat.getColor(this, R.color.color_black_solid),
            )
        )
        // Without decor fitting, the camera preview draws under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Set after enableEdgeToEdge so it overrides the dark icons a light SystemBarStyle
        // chooses, leaving light icons on the black bars.
        insetsController.isAppearanceLightStatusBars = false
    }

    /**
     * The check runs on every start, not just the first, so a permission granted in system
     * settings takes effect on return and puts the screen back into TakePhoto.
     */
    override fun onStart() {
        super.onStart()

        // Запрашиваем разрешение на камеру
        checkCameraPermission()
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)

        permissions.forEach {
            // Проверка для необходимых разрешений
            when (it.key) {
                Manifest.permission.CAMERA -> {
                    // A missing or false entry counts as a refusal.
                    val result = permissions[Manifest.permission.CAMERA]
                    if (result == true) {
                        // Делаем все необходимое для запуска камер
                        setCameraState(CameraState.TakePhoto)
                    } else {
                        // Пользователь поставил запрет на камеру. Ничего не можем сделать.
                        val text = getString(R.string.camera_need_camera_permission)
                        // On refusal the activity stays open with no camera unless
                        // cancelByPermission is set.
                        showMessage(
                            message = text,
                            completion = {
                                // закрываем камеру, если это требуется
                                if (cancelByPermission) {
                                    finish()
                                }
                            }
                        )
                    }
                }
                else -> {
                    // Все остальные разрешения обрабатывайте здесь
                    Timber.d("onPermissionResult - no need action")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears viewModelScreen, so camera state is not kept once this activity is
        // finally destroyed; it is kept across configuration changes.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
        // Закрываем поток камеры
        if (::cameraExecutor.isInitialized) {
            // Frame tasks already queued may still finish, but new ones are rejected.
            cameraExecutor.shutdown()
        }
    }

    /**
     * Back is ignored, so leaving goes through cancel() or the subclass flows.
     */
    override fun onHandleOnBackPressed() {
        // Заглушка для кнопки Back
    }

    // Возвращает директорию для хранения временных файлов фото съемки
    private fun getOutputDirectory(): File {
        // This uses an app-named folder in the first external media dir. If there is none, or the
        // folder still does not exist after mkdirs, it falls back to internal filesDir.
        return externalMediaDirs.firstOrNull()?.let { mediaDir ->
            File(
                mediaDir,
                resources.getString(R.string.android_manifest_app_name)
            ).apply {
                // The result is ignored because mkdirs also returns false for an existing folder;
                // the exists check below decides.
                mkdirs()
            }
        }.takeIf { it?.exists() == true }
            ?: filesDir
    }

    // Виртуальный метод для выполнения действий при событии покадровой обработки
    open fun onFrameChanged(
        imageProxy: ImageProxy,
        isImageFlipped: Boolean,
        mlDetectionType: MLDetectionType
    ) {
        // Заготовка для покадровой обработки
    }

    // Виртуальный метод для сохранения фото в локальное хранилище
    abstract fun saveLocalImage(uri: Uri, imageKey: String?)

    // Виртуальный метод для удаления фото из локального хранилища
    abstract fun deleteLocalImage(uri: Uri?, imageKey: String?)

    // Виртуальный метод для обработки нажатия на готово
    abstract fun sendImage()

    // Нажатие на отмену
    open fun cancel() {
        // Subclasses override this to add work before closing.
        finish()
    }

    /**
     * These setters are public so subclasses can drive the screen after onCreate.
     */
    fun setCameraItem(cameraItem: CameraItem) {
        viewModelScreen.setCameraItem(cameraItem)
    }

    fun setCameraState(state: CameraState) {
        viewModelScreen.setCameraState(state)
    }

    fun setCameraLens(lens: Int) {
        viewModelScreen.setCameraLensState(lens)
    }

    // Запрашиваем разрешение на камеру
    private fun checkCameraPermission() {
        // Already granted: go straight to capture without a request.
        if (isPermissionGranted(permission = Manifest.permission.CAMERA)) {
            setCameraState(CameraState.TakePhoto)
        } else {
            // The answer comes back through onPermissionResult.
            requestPermissions(
                type = RemoteScreenType.CAMERA,
                localPermissions = arrayOf(Manifest.permission.CAMERA)
            )
        }
    }

    companion object {
        private const val INTENT_CAMERA_IMAGE_NAME = "cameraPhotoName"
        const val INTENT_CAMERA_PHOTO_KEY = "cameraPhotoKey"
        const val INTENT_CAMERA_PHOTO_NEED_NAVIGATION = "cameraPhotoNeedNavigation"
    }
}
