/*
 * Stores the Context in ImageUploadRepository's context field; ImageUploadRepositoryFactory calls
 * it.
 */
package app.repository2;

import android.content.Context;

public final class ContextInjector {
  public static void injectContext(ImageUploadRepository instance, Context context) {
    instance.context = context;
  }
}
