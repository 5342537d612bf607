/*
 * Stores a SearchUseCase in a HomeNotificationPresenter's homePageNotificationUseCase field;
 * calling again swaps in the new one.
 */
package presenter;

import app.usecase2.SearchUseCase;
import app.zalleno.HomeNotificationPresenter;

public final class HomeNotificationPresenterWiring {
    public static void injectHomePageNotificationUseCase(HomeNotificationPresenter instance, SearchUseCase homePageNotificationUseCase) {
        instance.homePageNotificationUseCase = homePageNotificationUseCase;
    }
}
