/*
 * Supplies MultipartConverter objects to Dagger. On each get() it resolves a ContentResolver from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package ru.eltebex.common_sdk.api.multipart;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultipartConverter_Factory implements Factory<MultipartConverter> {
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  private MultipartConverter_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public MultipartConverter get() {
    return newInstance(contentResolverProvider.get());
  }

  public static MultipartConverter_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new MultipartConverter_Factory(contentResolverProvider);
  }

  /**
   * Callers that already hold a ContentResolver can build a converter here without a provider.
   */
  public static MultipartConverter newInstance(ContentResolver contentResolver) {
    return new MultipartConverter(contentResolver);
  }
}
