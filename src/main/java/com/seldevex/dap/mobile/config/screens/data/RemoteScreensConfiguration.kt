/*
 * Holds the remote screen configurations in memory and resolves texts and Android permissions for
 * a screen, found either by enum key or by remote string key. updateConfiguration replaces the set
 * as a whole, and the getters read from it. CopyOnWriteArraySet lets readers iterate while an
 * update runs. A read that falls between clear and addAll sees no screens and returns defaults.
 */
package com.seldevex.dap.mobile.config.screens.data

import android.Manifest
import android.os.Build
import com.seldevex.dap.mobile.core.domain.entity.enums.RemotePermissionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ScreenConfiguration
import java.util.concurrent.CopyOnWriteArraySet
import java.util.regex.Pattern
import timber.log.Timber

object RemoteScreensConfiguration {

	private var screens: MutableSet<ScreenConfiguration> = CopyOnWriteArraySet()

	fun updateConfiguration(configurations: List<ScreenConfiguration>) {
		screens.clear()
		screens.addAll(configurations)
	}

	fun getResource(key: RemoteScreenType, type: String, default: String): String {
		// The first matching screen wins, so later screens with the same key are never read. A
		// missing screen or missing text yields default.
		return screens
			.firstOrNull { it.key == key }
			?.texts?.get(type) ?: default
	}

	fun getResource(key: String, type: String, default: String): String {
		return screens
			.firstOrNull { it.remoteKey == key }
			?.texts?.get(type) ?: default
	}

	/** Returns the texts of the screen whose text keys fully match [type]. */
	fun getResource(key: RemoteScreenType, type: Pattern): List<String> {
		// matches() requires the whole text key to match. For example, item_\d+ takes item_1 but
		// not item_1_title. Results follow the iteration order of the texts map, and the list is
		// empty when the screen is missing.
		val result = arrayListOf<String>()

		screens
			.firstOrNull { it.key == key }
			?.texts?.forEach { (k, t) ->
				if (type.matcher(k).matches()) {
					result.add(t)
				}
			}

		return result
	}

	fun getPermissions(key: RemoteScreenType): MutableList<String> {
		val permissions = screens.firstOrNull { it.key == key }?.permissions
		val result = arrayListOf<String>()

		permissions?.forEach {
			// LOCATION adds both the coarse and the fine permission. PUSH adds POST_NOTIFICATIONS
			// only on API 33 and above. Any other value adds nothing.
			when (RemotePermissionType.getValue(it)) {
				RemotePermissionType.LOCATION -> {
					result.add(Manifest.permission.ACCESS_COARSE_LOCATION)
					result.add(Manifest.permission.ACCESS_FINE_LOCATION)
				}
				RemotePermissionType.CAMERA -> result.add(Manifest.permission.CAMERA)
				RemotePermissionType.PUSH -> {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						result.add(Manifest.permission.POST_NOTIFICATIONS)
					}
				}
				else -> Timber.d("getPermissions - no need action")
			}
		}
		return result
	}
}
