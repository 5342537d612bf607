/*
 * Supplies a new SurveyRepository on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class ViewFactory implements Factory<SurveyRepository> {
    @Override
    public SurveyRepository get() {
        return create();
    }

    public static SurveyRepository create() {
        return new SurveyRepository();
    }
}
