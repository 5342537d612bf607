/*
 * Stores a HandlingMapper, null included, in the handlingUseCase field of a UserHandlingPresenter,
 * overwriting any earlier value.
 */
package app.approve;

import group.handling.HandlingMapper;

public final class UserHandlingPresenterBinder {

  public static void setHandlingMapper(UserHandlingPresenter instance, HandlingMapper handlingMapper) {
    instance.handlingUseCase = handlingMapper;
  }
}
