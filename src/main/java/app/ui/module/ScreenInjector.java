/*
 * Writes a WLFieldLoader into webLectureWLFieldUseCase and a PrefectureLoader into
 * webLectureWLPrefectureUseCase on a WebLectureCriteriaPresenter; each setter touches only its own
 * field.
 */
package app.ui.module;

import app.data.PrefectureLoader;
import app.data.WLFieldLoader;

public final class ScreenInjector {
    public static void setWebLectureWLFieldUseCase(WebLectureCriteriaPresenter api, WLFieldLoader value) {
        api.webLectureWLFieldUseCase = value;
    }
    public static void setWebLectureWLPrefectureUseCase(WebLectureCriteriaPresenter api, PrefectureLoader value) {
        api.webLectureWLPrefectureUseCase = value;
    }
}
