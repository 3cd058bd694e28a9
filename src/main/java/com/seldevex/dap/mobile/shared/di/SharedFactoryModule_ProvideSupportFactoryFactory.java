/*
 * Supplies an ISupportModuleFactory by delegating to
 * SharedFactoryModule.INSTANCE.provideSupportFactory. It holds nineteen providers: a Context,
 * three Eltebex strings, thirteen Long ids, an Integer page size and a CoroutineContext. On each
 * call, get() resolves every provider in field order and passes the values on. The module's result
 * is checked for null before it is returned.
 */
package com.seldevex.dap.mobile.shared.di;

import android.content.Context;

import com.seldevex.dap.mobile.shared.feature.zendesk.di.ISupportModuleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SharedFactoryModule_ProvideSupportFactoryFactory implements Factory<ISupportModuleFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<String> eltebexChannelIdProvider;

  private final Provider<String> eltebexCompanyIdProvider;

  private final Provider<String> eltebexTokenProvider;

  /**
   * Most ids below share the Long type, and the three Eltebex strings above share String, so only
   * argument position keeps them apart. Reordering one list without the others still compiles but
   * sends each id to the wrong field.
   */
  private final Provider<Long> attributionFieldIdProvider;

  private final Provider<Long> appVersionFieldIdProvider;

  private final Provider<Long> geoStateFieldIdProvider;

  private final Provider<Long> geoPermissionFieldIdProvider;

  private final Provider<Long> userIdFieldIdProvider;

  private final Provider<Long> userDateOfBirthFieldIdProvider;

  private final Provider<Long> userAddressFieldIdProvider;

  private final Provider<Long> nearestActivityIdFieldIdProvider;

  private final Provider<Long> nearestActivityVacancyIdFieldIdProvider;

  private final Provider<Long> nearestActivityBrandIdFieldIdProvider;

  /**
   * This is the only Integer provider. Its value is unboxed to int when get() calls
   * provideSupportFactory, so a null from it throws NullPointerException before the module is
   * reached.
   */
  private final Provider<Integer> messagesPageSizeProvider;

  /**
   * platformId is the one Long in this run not named as a field id, but it is routed by position
   * exactly like the others.
   */
  private final Provider<Long> platformIdProvider;

  private final Provider<Long> cityFieldIdProvider;

  private final Provider<Long> regionFieldIdProvider;

  /**
   * Passed through unchanged to the module; this factory starts no coroutines itself.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Only stores references and resolves nothing, so a failing provider shows up only when get()
   * runs.
   */
  private SharedFactoryModule_ProvideSupportFactoryFactory(Provider<Context> contextProvider,
      Provider<String> eltebexChannelIdProvider, Provider<String> eltebexCompanyIdProvider,
      Provider<String> eltebexTokenProvider, Provider<Long> attributionFieldIdProvider,
      Provider<Long> appVersionFieldIdProvider, Provider<Long> geoStateFieldIdProvider,
      Provider<Long> geoPermissionFieldIdProvider, Provider<Long> userIdFieldIdProvider,
      Provider<Long> userDateOfBirthFieldIdProvider, Provider<Long> userAddressFieldIdProvider,
      Provider<Long> nearestActivityIdFieldIdProvider,
      Provider<Long> nearestActivityVacancyIdFieldIdProvider,
      Provider<Long> nearestActivityBrandIdFieldIdProvider,
      Provider<Integer> messagesPageSizeProvider, Provider<Long> platformIdProvider,
      Provider<Long> cityFieldIdProvider, Provider<Long> regionFieldIdProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.eltebexChannelIdProvider = eltebexChannelIdProvider;
    this.eltebexCompanyIdProvider = eltebexCompanyIdProvider;
    this.eltebexTokenProvider = eltebexTokenProvider;
    this.attributionFieldIdProvider = attributionFieldIdProvider;
    this.appVersionFieldIdProvider = appVersionFieldIdProvider;
    this.geoStateFieldIdProvider = geoStateFieldIdProvider;
    this.geoPermissionFieldIdProvider = geoPermissionFieldIdProvider;
    this.userIdFieldIdProvider = userIdFieldIdProvider;
    this.userDateOfBirthFieldIdProvider = userDateOfBirthFieldIdProvider;
    this.userAddressFieldIdProvider = userAddressFieldIdProvider;
    this.nearestActivityIdFieldIdProvider = nearestActivityIdFieldIdProvider;
    this.nearestActivityVacancyIdFieldIdProvider = nearestActivityVacancyIdFieldIdProvider;
    this.nearestActivityBrandIdFieldIdProvider = nearestActivityBrandIdFieldIdProvider;
    this.messagesPageSizeProvider = messagesPageSizeProvider;
    this.platformIdProvider = platformIdProvider;
    this.cityFieldIdProvider = cityFieldIdProvider;
    this.regionFieldIdProvider = regionFieldIdProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Runs the whole chain on every call with no caching here: nineteen provider lookups, one module
   * call and a null check. It returns whatever object the module gives back.
   */
  @Override
  public ISupportModuleFactory get() {
    // Java evaluates arguments left to right, so if one provider's get() throws, the providers to
    // its right are not called. For example, if geoStateFieldIdProvider.get() throws, the Context
    // provider, the three string providers, and the attribution and app version providers have
    // already run, and none after it do. Every Long and the Integer are unboxed to primitives
    // before the module method runs, so a null from any of them throws NullPointerException first.
    return provideSupportFactory(contextProvider.get(), eltebexChannelIdProvider.get(), eltebexCompanyIdProvider.get(), eltebexTokenProvider.get(), attributionFieldIdProvider.get(), appVersionFieldIdProvider.get(), geoStateFieldIdProvider.get(), geoPermissionFieldIdProvider.get(), userIdFieldIdProvider.get(), userDateOfBirthFieldIdProvider.get(), userAddressFieldIdProvider.get(), nearestActivityIdFieldIdProvider.get(), nearestActivityVacancyIdFieldIdProvider.get(), nearestActivityBrandIdFieldIdProvider.get(), messagesPageSizeProvider.get(), platformIdProvider.get(), cityFieldIdProvider.get(), regionFieldIdProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Static entry point for building the factory. It passes its nineteen providers straight to the
   * private constructor in the same order.
   */
  public static SharedFactoryModule_ProvideSupportFactoryFactory create(
      Provider<Context> contextProvider, Provider<String> eltebexChannelIdProvider,
      Provider<String> eltebexCompanyIdProvider, Provider<String> eltebexTokenProvider,
      Provider<Long> attributionFieldIdProvider, Provider<Long> appVersionFieldIdProvider,
      Provider<Long> geoStateFieldIdProvider, Provider<Long> geoPermissionFieldIdProvider,
      Provider<Long> userIdFieldIdProvider, Provider<Long> userDateOfBirthFieldIdProvider,
      Provider<Long> userAddressFieldIdProvider, Provider<Long> nearestActivityIdFieldIdProvider,
      Provider<Long> nearestActivityVacancyIdFieldIdProvider,
      Provider<Long> nearestActivityBrandIdFieldIdProvider,
      Provider<Integer> messagesPageSizeProvider, Provider<Long> platformIdProvider,
      Provider<Long> cityFieldIdProvider, Provider<Long> regionFieldIdProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new SharedFactoryModule_ProvideSupportFactoryFactory(contextProvider, eltebexChannelIdProvider, eltebexCompanyIdProvider, eltebexTokenProvider, attributionFieldIdProvider, appVersionFieldIdProvider, geoStateFieldIdProvider, geoPermissionFieldIdProvider, userIdFieldIdProvider, userDateOfBirthFieldIdProvider, userAddressFieldIdProvider, nearestActivityIdFieldIdProvider, nearestActivityVacancyIdFieldIdProvider, nearestActivityBrandIdFieldIdProvider, messagesPageSizeProvider, platformIdProvider, cityFieldIdProvider, regionFieldIdProvider, coroutineContextProvider);
  }

  /**
   * Unlike get(), this method takes primitives, so a caller supplying values directly cannot pass
   * null for any id or for the page size. The Context, the three strings and the CoroutineContext
   * are forwarded as given, null included.
   */
  public static ISupportModuleFactory provideSupportFactory(Context context,
      String eltebexChannelId, String eltebexCompanyId, String eltebexToken,
      long attributionFieldId, long appVersionFieldId, long geoStateFieldId,
      long geoPermissionFieldId, long userIdFieldId, long userDateOfBirthFieldId,
      long userAddressFieldId, long nearestActivityIdFieldId, long nearestActivityVacancyIdFieldId,
      long nearestActivityBrandIdFieldId, int messagesPageSize, long platformId, long cityFieldId,
      long regionFieldId, CoroutineContext coroutineContext) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither get() nor this method hands a null ISupportModuleFactory to its caller.
    return Preconditions.checkNotNullFromProvides(SharedFactoryModule.INSTANCE.provideSupportFactory(context, eltebexChannelId, eltebexCompanyId, eltebexToken, attributionFieldId, appVersionFieldId, geoStateFieldId, geoPermissionFieldId, userIdFieldId, userDateOfBirthFieldId, userAddressFieldId, nearestActivityIdFieldId, nearestActivityVacancyIdFieldId, nearestActivityBrandIdFieldId, messagesPageSize, platformId, cityFieldId, regionFieldId, coroutineContext));
  }
}
