/*
 * Supplies a fresh DoctorInterestPresenter on each get() or newInstance() call, with nothing
 * injected by the factory itself.
 */
package app.ui.module;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<DoctorInterestPresenter> {
    @Override
    public DoctorInterestPresenter get() {
        return newInstance();
    }
    public static DoctorInterestPresenter newInstance() {
        return new DoctorInterestPresenter();
    }
}
