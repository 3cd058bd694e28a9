/*
 * Builds DeeplinkInteractor objects for Dagger. create() stores the parser and validator
 * providers. Each get() takes one value from each provider and passes both to newInstance, which
 * calls the constructor.
 */
package com.seldevex.dap.mobile.deeplink.domain;

import com.seldevex.dap.mobile.deeplink.domain.parser.DeeplinkParser;
import com.seldevex.dap.mobile.deeplink.domain.validator.DeeplinkValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkInteractor_Factory implements Factory<DeeplinkInteractor> {
  private final Provider<DeeplinkParser> parserProvider;

  private final Provider<DeeplinkValidator> validatorProvider;

  private DeeplinkInteractor_Factory(Provider<DeeplinkParser> parserProvider,
      Provider<DeeplinkValidator> validatorProvider) {
    this.parserProvider = parserProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public DeeplinkInteractor get() {
    // Returns a new interactor on every call. The parser is requested before the validator, so
    // parser creation always runs first.
    return newInstance(parserProvider.get(), validatorProvider.get());
  }

  public static DeeplinkInteractor_Factory create(Provider<DeeplinkParser> parserProvider,
      Provider<DeeplinkValidator> validatorProvider) {
    return new DeeplinkInteractor_Factory(parserProvider, validatorProvider);
  }

  public static DeeplinkInteractor newInstance(DeeplinkParser parser,
      DeeplinkValidator validator) {
    return new DeeplinkInteractor(parser, validator);
  }
}
