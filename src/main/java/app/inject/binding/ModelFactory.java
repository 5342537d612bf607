package app.inject.binding;

import provider.InstanceProvider;

import app.api.shift.ShiftMemoApi;

/**
 * Every get() makes a new ShiftMemoRepository and sets its api before returning it.
 */
public final class ModelFactory implements InstanceProvider<ShiftMemoRepository> {
    private final InstanceProvider<ShiftMemoApi> shiftMemoApi;
    public ModelFactory(InstanceProvider<ShiftMemoApi> shiftMemoApi) {
        this.shiftMemoApi = shiftMemoApi;
    }
    public static ModelFactory create(InstanceProvider<ShiftMemoApi> shiftMemoApi) {
        return new ModelFactory(shiftMemoApi);
    }
    @Override
    public ShiftMemoRepository get() {
        ShiftMemoRepository instance = new ShiftMemoRepository();
        // Field injection must run before the instance is handed out, or api stays unset.
        ModelInjector.setValue(instance, this.shiftMemoApi.get());
        return instance;
    }
}
