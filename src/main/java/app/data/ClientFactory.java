/*
 * Supplies SubmitUseCase objects: get() and the static newInstance() both construct a fresh one
 * per call, with no dependencies supplied.
 */
package app.data;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<SubmitUseCase> {
    @Override
    public SubmitUseCase get() {
        return newInstance();
    }
    public static SubmitUseCase newInstance() {
        return new SubmitUseCase();
    }
}
