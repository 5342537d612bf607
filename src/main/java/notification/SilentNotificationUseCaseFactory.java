/*
 * Makes each SilentNotificationUseCase with its no-argument constructor; the factory holds no
 * state.
 */
package notification;

import app.inject.modules.SilentNotificationUseCase;

public final class SilentNotificationUseCaseFactory implements e9.a_2<SilentNotificationUseCase> {
  @Override
  public SilentNotificationUseCase get() {
    // Delegates to newProduct, so every call yields a fresh instance.
    return newProduct();
  }

  public static SilentNotificationUseCase newProduct() {
    return new SilentNotificationUseCase();
  }
}
