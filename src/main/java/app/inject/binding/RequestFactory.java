/*
 * Builds a SuggestionRepository per get() call and injects into it a ShiftSuggestionApi drawn from
 * the wrapped factory through RequestInjector.setApi. The api is fetched at each call rather than
 * held, so the factory keeps only the provider; create() just wraps the constructor.
 */
package app.inject.binding;

import dagger.internal.Factory;

import app.api.shift.ShiftSuggestionApi;

public final class RequestFactory implements Factory<SuggestionRepository> {
    private final Factory<ShiftSuggestionApi> shiftSuggestionApi;
    public RequestFactory(Factory<ShiftSuggestionApi> shiftSuggestionApi) {
        this.shiftSuggestionApi = shiftSuggestionApi;
    }
    public static RequestFactory create(Factory<ShiftSuggestionApi> shiftSuggestionApi) {
        return new RequestFactory(shiftSuggestionApi);
    }
    @Override
    public SuggestionRepository get() {
        SuggestionRepository instance = new SuggestionRepository();
        RequestInjector.setApi(instance, this.shiftSuggestionApi.get());
        return instance;
    }
}
