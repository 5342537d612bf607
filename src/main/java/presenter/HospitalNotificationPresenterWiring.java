/*
 * Wires six collaborators into a HospitalNotificationPresenter: a ChatMessageRepository,
 * FirebaseAnalytics, a ListFetchUseCase, an InfoSyncUseCase, an InfoReadAllUseCase and a
 * DeletionService. Each static method overwrites one public field and checks nothing, so a null
 * argument goes through as null. The methods share no state and can run in any order after the
 * presenter is built.
 */
package presenter;

import app.zalleno.HospitalNotificationPresenter;

import app.chat.ChatMessageRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.core.service.DeletionService;
import app.usecase.InfoReadAllUseCase;
import app.usecase.InfoSyncUseCase;
import app.usecase.ListFetchUseCase;

public final class HospitalNotificationPresenterWiring {
    public static void injectChatMessageUseCase(HospitalNotificationPresenter instance, ChatMessageRepository chatMessageUseCase) {
        instance.chatMessageUseCase = chatMessageUseCase;
    }

    /**
     * The FirebaseAnalytics object is passed in, not obtained inside this method.
     */
    public static void injectFirebaseAnalytics(HospitalNotificationPresenter instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectHospitalNotificationListUseCase(HospitalNotificationPresenter instance, ListFetchUseCase hospitalNotificationListUseCase) {
        instance.getHospitalNotificationListUseCase = hospitalNotificationListUseCase;
    }

    public static void injectPutHospitalNotificationListUseCase(HospitalNotificationPresenter instance, InfoSyncUseCase putHospitalNotificationListUseCase) {
        instance.putHospitalNotificationListUseCase = putHospitalNotificationListUseCase;
    }

    public static void injectReadStatusUseCase(HospitalNotificationPresenter instance, InfoReadAllUseCase readStatusUseCase) {
        instance.readStatusUseCase = readStatusUseCase;
    }

    /**
     * notificationRepository holds a DeletionService from app.core.service, so the field name and
     * its type differ.
     */
    public static void injectNotificationRepository(HospitalNotificationPresenter instance, DeletionService notificationRepository) {
        instance.notificationRepository = notificationRepository;
    }
}
