/*
 * Sets WebMeetingPresenter's six fields by direct assignment, with no checks and no order between
 * the setters. Parameter names such as event, source, action, callback, repository and formatter
 * do not match their types, so go by the type.
 */
package app.group.contents;

import app.office.repo.MemberListFetcher;
import app.office.repo.OfficeUserDetailFetcher;
import app.office.repo.RoomCreateFallback;
import app.office.repo.UserHistoryFetcher;
import app.office.repo.WebMeetingRoomCreator;
import app.usecase2.RlmRatingUseCase;

public final class WebMeetingPresenterBinder {
    /**
     * getDocumentUseCase takes a MemberListFetcher.
     */
    public static void setGetDocumentUseCase(WebMeetingPresenter instance, MemberListFetcher event) {
        instance.getDocumentUseCase = event;
    }

    public static void setJoinRoomUseCase(WebMeetingPresenter instance, WebMeetingRoomCreator source) {
        instance.joinRoomUseCase = source;
    }

    /**
     * HomePresenterBinder sets the same field name with the same OfficeUserDetailFetcher type.
     */
    public static void setListenFirWMRoomUseCase(WebMeetingPresenter instance, OfficeUserDetailFetcher action) {
        instance.listenFirWMRoomUseCase = action;
    }

    public static void setOutRoomUseCase(WebMeetingPresenter instance, RoomCreateFallback callback) {
        instance.outRoomUseCase = callback;
    }

    /**
     * webMeetingDependency holds an RlmRatingUseCase, the type HomePresenter keeps in
     * ratingUseCase.
     */
    public static void setWebMeetingDependency(WebMeetingPresenter instance, RlmRatingUseCase repository) {
        instance.webMeetingDependency = repository;
    }

    public static void setUpdateFirWMRoomStatusUseCase(WebMeetingPresenter instance, UserHistoryFetcher formatter) {
        instance.updateFirWMRoomStatusUseCase = formatter;
    }
}
