package app.interactor;

import javax.inject.Provider;

/**
 * Each get() returns a fresh WrappedMessageResponse; its owner field is set separately by
 * ModelInjector.
 */
public final class ModelFactoryE implements Provider<WrappedMessageResponse> {
  @Override public WrappedMessageResponse get() {
    return new WrappedMessageResponse();
  }

  public static ModelFactoryE create() {
    return new ModelFactoryE();
  }
}
