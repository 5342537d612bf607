/*
 * Static setters that put five dependencies into a WebLecturePresenter: the UserInfoUseCase,
 * LocationService, EventCalendarFetcher, EventFetcher and WLFieldApi, each into the field named
 * after it. They are independent single assignments, so they may run in any order, and a presenter
 * lacks any dependency whose setter was not called.
 */
package app.ui.module;

import app.data.EventCalendarFetcher;
import app.data.EventFetcher;
import app.data.source2.WLFieldApi;

import app.core.service.LocationService;

import app.usecase2.UserInfoUseCase;

public final class ViewModelInjector {
    public static void setUserInfoUseCase(WebLecturePresenter api, UserInfoUseCase value) {
        api.userInfoUseCase = value;
    }
    public static void setLocationService(WebLecturePresenter api, LocationService value) {
        api.locationService = value;
    }
    public static void setEventCalendarFetcher(WebLecturePresenter api, EventCalendarFetcher value) {
        api.eventCalendarFetcher = value;
    }
    public static void setEventFetcher(WebLecturePresenter api, EventFetcher value) {
        api.eventFetcher = value;
    }
    public static void setWlFieldApi(WebLecturePresenter api, WLFieldApi value) {
        api.wlFieldApi = value;
    }
}
