/*
 * Wires a NotificationListPresenter with FirebaseAnalytics and three notification use cases: a
 * PagedListUseCase, an InfoIdsUseCase and an InfoReadAllUseCase. Each method only assigns one
 * field, so the order of calls does not matter and a repeat call replaces the value.
 */
package presenter;

import app.zalleno.NotificationListPresenter;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.usecase.InfoIdsUseCase;
import app.usecase.InfoReadAllUseCase;
import app.usecase.PagedListUseCase;

public final class NotificationListPresenterWiring {
    public static void injectFirebaseAnalytics(NotificationListPresenter instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectNotificationListUseCase(NotificationListPresenter instance, PagedListUseCase notificationListUseCase) {
        instance.getNotificationListUseCase = notificationListUseCase;
    }

    public static void injectPutNotificationListUseCase(NotificationListPresenter instance, InfoIdsUseCase putNotificationListUseCase) {
        instance.putNotificationListUseCase = putNotificationListUseCase;
    }

    /**
     * InfoReadAllUseCase is the same type that HospitalNotificationPresenterWiring stores in
     * readStatusUseCase.
     */
    public static void injectPutReadAllNotifyUseCase(NotificationListPresenter instance, InfoReadAllUseCase putReadAllNotifyUseCase) {
        instance.putReadAllNotifyUseCase = putReadAllNotifyUseCase;
    }
}
