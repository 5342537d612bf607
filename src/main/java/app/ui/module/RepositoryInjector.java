/*
 * Stores a WLFieldApi in a DoctorInterestPresenter's webLectureRepos field by direct assignment.
 */
package app.ui.module;

import app.data.source2.WLFieldApi;

public final class RepositoryInjector {
    public static void setWebLectureRepos(DoctorInterestPresenter api, WLFieldApi value) {
        api.webLectureRepos = value;
    }
}
