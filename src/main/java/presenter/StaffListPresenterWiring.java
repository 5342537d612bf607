/*
 * Stores a StaffListFetcher in a StaffListPresenter's getInnerStaffUseCase field, replacing any
 * earlier one.
 */
package presenter;

import app.zalleno.StaffListPresenter;

import app.chat.attachment.StaffListFetcher;

public final class StaffListPresenterWiring {
    public static void injectInnerStaffUseCase(StaffListPresenter instance, StaffListFetcher innerStaffUseCase) {
        instance.getInnerStaffUseCase = innerStaffUseCase;
    }
}
