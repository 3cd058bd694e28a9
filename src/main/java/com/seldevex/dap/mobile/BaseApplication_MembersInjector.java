/*
 * Writes each of six dependencies straight into a matching field of a BaseApplication instance,
 * with one static method per field. The methods share no state and check nothing, so a null
 * argument leaves that field null. All of them must run before the application reads those fields.
 * Because each one assigns a field directly, those fields must stay non-private and visible from
 * this package.
 */
package com.seldevex.dap.mobile;

import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration;
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor;
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor;
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

public final class BaseApplication_MembersInjector {
  /**
   * Overwrites whatever the field already holds, so calling this twice keeps only the second
   * StorageManager.
   */
  public static void injectStorageManager(BaseApplication instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectConnectionManager(BaseApplication instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectAuthInteractor(BaseApplication instance,
      IOAuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectSessionInteractor(BaseApplication instance,
      IUserSessionInteractor sessionInteractor) {
    instance.sessionInteractor = sessionInteractor;
  }

  public static void injectExecutorsInteractor(BaseApplication instance,
      IVacancyExecutorsConfiguration executorsInteractor) {
    instance.executorsInteractor = executorsInteractor;
  }

  public static void injectUpdateGeoInteractor(BaseApplication instance,
      IUpdateGeoInteractor updateGeoInteractor) {
    instance.updateGeoInteractor = updateGeoInteractor;
  }
}
