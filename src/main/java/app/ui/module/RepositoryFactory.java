package app.ui.module;

import provider.InstanceProvider;

/**
 * Returns a bare DoctorInterestPresenter; RepositoryInjector sets webLectureRepos afterwards.
 */
public final class RepositoryFactory implements InstanceProvider<DoctorInterestPresenter> {
    @Override
    public DoctorInterestPresenter get() {
        return newInstance();
    }
    public static DoctorInterestPresenter newInstance() {
        return new DoctorInterestPresenter();
    }
}
