package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ViewImpl; each get builds a fresh, unwired instance.
 */
public final class ViewFactory implements NetworkModule<SurveyRepository> {
    @Override
    public SurveyRepository get() {
        return create();
    }

    public static SurveyRepository create() {
        return new SurveyRepository();
    }
}
