/*
 * Fills the two use-case fields of a DepartmentSelectPresenter, a DepartmentInteractor and a
 * DepartmentTreeInteractor, by direct assignment.
 */
package presenter;

import app.zalleno.DepartmentSelectPresenter;
import app.chat.attachment.DepartmentInteractor;
import app.chat.attachment.DepartmentTreeInteractor;

public final class DepartmentSelectPresenterWiring {
    public static void injectDepartmentSettingUseCase(DepartmentSelectPresenter instance, DepartmentInteractor departmentSettingUseCase) {
        instance.departmentSettingUseCase = departmentSettingUseCase;
    }

    /**
     * departmentUseCase takes the DepartmentTreeInteractor, while departmentSettingUseCase above
     * takes the plain DepartmentInteractor.
     */
    public static void injectDepartmentUseCase(DepartmentSelectPresenter instance, DepartmentTreeInteractor departmentUseCase) {
        instance.departmentUseCase = departmentUseCase;
    }
}
