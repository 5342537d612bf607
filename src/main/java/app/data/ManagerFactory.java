package app.data;

import provider.InstanceProvider;

/**
 * Returns a new WLFieldLoader with no fields set; ManagerInjector fills them later.
 */
public final class ManagerFactory implements InstanceProvider<WLFieldLoader> {
    @Override
    public WLFieldLoader get() {
        return newInstance();
    }
    public static WLFieldLoader newInstance() {
        return new WLFieldLoader();
    }
}
