/*
 * Returns a new DepartmentSelectPresenter on each create call; no instance is kept between calls.
 */
package presenter;

import app.zalleno.DepartmentSelectPresenter;
import app.context.NetworkModule;

public final class DepartmentSelectPresenterFactory implements NetworkModule {
    public static DepartmentSelectPresenter create() {
        return new DepartmentSelectPresenter();
    }
}
