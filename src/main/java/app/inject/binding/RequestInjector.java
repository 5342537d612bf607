/*
 * setApi assigns the ShiftSuggestionApi to the repository's api field, for use by RequestFactory.
 */
package app.inject.binding;

import app.api.shift.ShiftSuggestionApi;

public final class RequestInjector {
    public static void setApi(SuggestionRepository repository, ShiftSuggestionApi value) {
        repository.api = value;
    }
}
