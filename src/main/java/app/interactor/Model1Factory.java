package app.interactor;

import javax.inject.Provider;

/**
 * Each get() returns a fresh AttachmentLoader with its fields left unset.
 */
public final class Model1Factory implements Provider<AttachmentLoader> {
  @Override public AttachmentLoader get() {
    return new AttachmentLoader();
  }

  public static Model1Factory create() {
    return new Model1Factory();
  }
}
