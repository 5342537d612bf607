/*
 * Creates ShiftMemoRepository objects: get() constructs one, then sets its api field via
 * ModelInjector.setValue with a ShiftMemoApi taken from the injected factory at that moment, so
 * each call resolves the api afresh.
 */
package app.inject.binding;

import dagger.internal.Factory;

import app.api.shift.ShiftMemoApi;

public final class ModelFactory implements Factory<ShiftMemoRepository> {
    private final Factory<ShiftMemoApi> shiftMemoApi;
    public ModelFactory(Factory<ShiftMemoApi> shiftMemoApi) {
        this.shiftMemoApi = shiftMemoApi;
    }
    public static ModelFactory create(Factory<ShiftMemoApi> shiftMemoApi) {
        return new ModelFactory(shiftMemoApi);
    }
    @Override
    public ShiftMemoRepository get() {
        ShiftMemoRepository instance = new ShiftMemoRepository();
        ModelInjector.setValue(instance, this.shiftMemoApi.get());
        return instance;
    }
}
