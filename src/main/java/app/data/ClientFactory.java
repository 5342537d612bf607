package app.data;

import provider.InstanceProvider;

/**
 * Returns a new SubmitUseCase with no fields set; ClientInjector fills them later.
 */
public final class ClientFactory implements InstanceProvider<SubmitUseCase> {
    @Override
    public SubmitUseCase get() {
        return newInstance();
    }
    public static SubmitUseCase newInstance() {
        return new SubmitUseCase();
    }
}
