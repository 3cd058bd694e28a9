package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import ru.alneria.sdk.DGis
import ru.alneria.sdk.File
import ru.alneria.sdk.R
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Параметры инициализации карты.
 * @property source источник данных для карты
 * @property position начальное положение камеры
 * @property styleFile стиль для карты
 * @property maxFps максимальный fps
 * @property powerSavingMaxFps ограничение fps для режима энергосбережения
 * @property fontIconSizeMultiplier множитель для размера иконок шрифтов
 * @property copyrightInsetsSides отступы логотипа DGis от краев контейнера
 */
public class MapOptions {
    public var source: Source? = null
    /**
     * The default camera is at (0, 0) with zoom 0. fromAttributes uses these fields as the
     * fallback for every camera attribute left out of XML.
     */
    public var position: CameraPosition = CameraPosition(
        GeoPoint(0.0, 0.0),
        Zoom(0f),
    )
    public var styleFile: File? = null
    public var maxFps: Fps? = null
    public var powerSavingMaxFps: Fps? = null
    public val mapAttributes: MutableMap<String, AttributeValue> = mutableMapOf()
    public var fontIconSizeMultiplier: Float? = null
    public var copyrightInsetsSides: Int? = null

    /**
     * Only a null maxFps is filled in. An explicit value is kept, and switching back to SURFACE
     * does not clear the 60 set here.
     */
    public var renderMode: MapRenderMode = MapRenderMode.SURFACE
        set(value) {
            field = value

            // Set the default 60 Fps for TEXTURE rendering if it's not set
            if (value == MapRenderMode.TEXTURE && maxFps == null) {
                maxFps = Fps(60)
            }
        }

    public var lightTheme: String = "day"
    public var darkTheme: String = "night"

    /**
     * Установить параметры теме авто-смены стилей
     * @param light светлый стиль
     * @param dark темный стиль
     */
    public fun setTheme(light: String, dark: String) {
        this.lightTheme = light
        this.darkTheme = dark
    }

    /**
     * Установить параметры теме авто-смены стилей. В этом случае будет использован одинаковый
     * стиль и для светлой и темной темы.
     * @param theme стиль
     */
    public fun setTheme(theme: String) {
        setTheme(light = theme, dark = theme)
    }

    /**
     * Метод для получения параметров карты из [context] по указанному [attrs]
     * (преимущественно из xml-ки).
     * @return созданные параметры карты
     */
    public companion object {
        /**
         * Exposed as a static method so Java can call MapOptions.fromAttributes directly.
         */
        @JvmStatic
        public fun fromAttributes(context: Context, attrs: AttributeSet): MapOptions {
            val mapOptions = MapOptions()
            with(mapOptions) {
                // These are the defaults, taken before position is replaced below.
                val (point, zoom, tilt, bearing) = position

                val styleable = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.DGisMapView, 0, 0
                )

                // Attributes are read as Float, so latitude, longitude and bearing keep only about
                // 7 significant digits before widening back to Double.
                position = CameraPosition(
                    point = GeoPoint(
                        styleable.getFloat(
                            R.styleable.DGisMapView_dgis_cameraTargetLat,
                            point.latitude.value.toFloat()
                        ).toDouble(),
                        styleable.getFloat(
                            R.styleable.DGisMapView_dgis_cameraTargetLng,
                            point.longitude.value.toFloat()
                        ).toDouble()
                    ),
                    zoom = Zoom(
                        value = styleable.getFloat(
                            R.styleable.DGisMapView_dgis_cameraZoom,
                            zoom.value
                        )
                    ),
                    tilt = Tilt(
                        value = styleable.getFloat(
                            R.styleable.DGisMapView_dgis_cameraTilt,
                            tilt.value
                        )
                    ),
                    bearing = Bearing(
                        value = styleable.getFloat(
                            R.styleable.DGisMapView_dgis_cameraBearing,
                            bearing.value.toFloat()
                        ).toDouble()
                    )
                )

                // The hasValue check keeps the property null when the attribute is absent. The
                // 1.0f fallback is never what gets stored.
                if (styleable.hasValue(R.styleable.DGisMapView_dgis_fontIconSizeMultiplier))
                    fontIconSizeMultiplier = styleable.getFloat(
                        R.styleable.DGisMapView_dgis_fontIconSizeMultiplier,
                        1.0f
                    )
                // Same as above: without the attribute the value stays null, not 0.
                if (styleable.hasValue(R.styleable.DGisMapView_dgis_copyrightInsetsSides)) {
                    copyrightInsetsSides = styleable.getInt(
                        R.styleable.DGisMapView_dgis_copyrightInsetsSides,
                        0
                    )
                }

                // The asset is opened with DGis.context(), not the context passed in.
                styleable.getString(R.styleable.DGisMapView_dgis_styleAsset)?.let { name ->
                    styleFile = File.fromAsset(
                        context = DGis.context(),
                        name = name
                    )
                }

                // Order matters: dgis_theme sets both sides first, then dgis_lightTheme and
                // dgis_darkTheme override one side each. For example, theme "a" with lightTheme
                // "b" gives light "b" and dark "a".
                styleable.getString(R.styleable.DGisMapView_dgis_theme)?.let { theme ->
                    setTheme(theme)
                }

                styleable.getString(R.styleable.DGisMapView_dgis_lightTheme)?.let { lightTheme ->
                    this.lightTheme = lightTheme
                }

                styleable.getString(R.styleable.DGisMapView_dgis_darkTheme)?.let { darkTheme ->
                    this.darkTheme = darkTheme
                }

                // This assignment goes through the setter, so TEXTURE from XML also sets maxFps to
                // 60 when it is still null.
                renderMode = getEnum(
                    array = styleable,
                    index = R.styleable.DGisMapView_dgis_renderMode,
                    defaultValue = renderMode
                )

                // Recycled only after the last read; the TypedArray must not be read after this.
                styleable.recycle()
            }

            return mapOptions
        }
    }
}
