/*
 * Builds a new ImageUploadRepository on every get call and sets its context field through
 * ContextInjector, using the Context the provider returns at that call.
 */
package app.repository2;

import android.content.Context;

import dagger.internal.Factory;

public final class ImageUploadRepositoryFactory implements Factory<ImageUploadRepository> {
  private final Factory<Context> contextProvider;

  /**
   * Keeps the provider rather than a Context, so each get call obtains its Context only then.
   */
  public ImageUploadRepositoryFactory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ImageUploadRepositoryFactory create(Factory<Context> contextProvider) {
    return new ImageUploadRepositoryFactory(contextProvider);
  }

  @Override
  public ImageUploadRepository get() {
    ImageUploadRepository instance = new ImageUploadRepository();
    ContextInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
