package app.inject.binding;

import provider.InstanceProvider;

import app.api.shift.ShiftSuggestionApi;

/**
 * Every get() makes a new SuggestionRepository and sets its api from the provider before returning
 * it.
 */
public final class RequestFactory implements InstanceProvider<SuggestionRepository> {
    private final InstanceProvider<ShiftSuggestionApi> shiftSuggestionApi;
    public RequestFactory(InstanceProvider<ShiftSuggestionApi> shiftSuggestionApi) {
        this.shiftSuggestionApi = shiftSuggestionApi;
    }
    public static RequestFactory create(InstanceProvider<ShiftSuggestionApi> shiftSuggestionApi) {
        return new RequestFactory(shiftSuggestionApi);
    }
    @Override
    public SuggestionRepository get() {
        SuggestionRepository instance = new SuggestionRepository();
        // Must run before the instance is returned, or api stays unset.
        RequestInjector.setApi(instance, this.shiftSuggestionApi.get());
        return instance;
    }
}
