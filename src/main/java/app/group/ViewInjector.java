/*
 * Stores a UserApi in the repos field of a SurveyRepository.
 */
package app.group;

import app.remote.api.UserApi;

public final class ViewInjector {
    public static void setView(SurveyRepository instance, UserApi view) {
        instance.repos = view;
    }
}
