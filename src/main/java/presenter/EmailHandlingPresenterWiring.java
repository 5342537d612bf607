/*
 * Puts a HandlingMapper into an EmailHandlingPresenter's handlingUseCase field; a repeat call
 * overwrites it.
 */
package presenter;

import app.zalleno.EmailHandlingPresenter;

import group.handling.HandlingMapper;

public final class EmailHandlingPresenterWiring {
    public static void injectHandlingUseCase(EmailHandlingPresenter instance, HandlingMapper handlingUseCase) {
        instance.handlingUseCase = handlingUseCase;
    }
}
