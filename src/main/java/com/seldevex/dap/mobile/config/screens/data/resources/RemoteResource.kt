/*
 * Describes one remote text by screen and key, with a default, and looks it up again from
 * RemoteScreensConfiguration on every read, so it always reflects the latest update.
 */
package com.seldevex.dap.mobile.config.screens.data.resources

import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import java.util.regex.Pattern

class RemoteResource(
	private var screenType: RemoteScreenType = RemoteScreenType.UNDEFINED,
	private var key: String = "",
	private var defaultValue: String = ""
) {

	private var remoteType = ""
	/**
	 * A non-empty remoteType switches lookup to the string-key form; otherwise the screen-type
	 * lookup is used.
	 */
	constructor(remoteType: String, key: String, defaultValue: String) : this(
		RemoteScreenType.UNDEFINED, key, defaultValue
	) {
		this.remoteType = remoteType
	}

	val value: String
		/**
		 * The JvmName keeps this getter from clashing on the JVM with getValue().
		 */
		@JvmName("resolveValue")
		get() = if (remoteType.isNotEmpty()) {
			RemoteScreensConfiguration.getResource(remoteType, key, defaultValue)
		} else {
			RemoteScreensConfiguration.getResource(screenType, key, defaultValue)
		}

	fun getValue(): String = value

	/**
	 * This reads key as a regex over the text keys of screenType, ignores remoteType, and compiles
	 * the pattern on every read.
	 */
	val values: List<String>
		get() = RemoteScreensConfiguration.getResource(screenType, Pattern.compile(key))
}
