/*
 * Fills three fields of a WebLectureListPresenter: the LectureListFetcher goes to
 * listWebLectureUseCase, the SubmitUseCase to wLFilterDAOUpdateUseCase and the EventEntityLoader
 * to wbLectureDAOGetUseCase. Each setter is one plain assignment.
 */
package app.ui.module;

import app.data.EventEntityLoader;
import app.data.LectureListFetcher;
import app.data.SubmitUseCase;

public final class UseCaseInjector {
    public static void setListWebLectureUseCase(WebLectureListPresenter api, LectureListFetcher value) {
        api.listWebLectureUseCase = value;
    }
    public static void setWLFilterDAOUpdateUseCase(WebLectureListPresenter api, SubmitUseCase value) {
        api.wLFilterDAOUpdateUseCase = value;
    }
    public static void setWbLectureDAOGetUseCase(WebLectureListPresenter api, EventEntityLoader value) {
        api.wbLectureDAOGetUseCase = value;
    }
}
