package app.repository2;

import android.content.Context;

import inject.Provider;

public final class ImageUploadRepositoryFactory implements Provider<ImageUploadRepository> {
  /**
   * Each repository gets the Context this provider returns at get time.
   */
  private final Provider<Context> contextProvider;

  public ImageUploadRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ImageUploadRepositoryFactory create(Provider<Context> contextProvider) {
    return new ImageUploadRepositoryFactory(contextProvider);
  }

  @Override
  public ImageUploadRepository get() {
    // A new instance per call; the context is set before return.
    ImageUploadRepository instance = new ImageUploadRepository();
    ContextInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
