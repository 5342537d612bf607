/*
 * Fills three separate fields of a HospitalMeetingPresenter, one per static method:
 * getAllHospitalUserCase, masterDataUseCase and meetingsCheckInUserCase. Each method assigns only
 * its own field, so they can run in any order, and calling one twice keeps the later value.
 */
package reception;

import app.di.factory.HospitalMeetingUseCase;
import app.di.factory.OfficeBeaconUseCase;
import app.di.factory.ReceptionCheckInUseCase;

public final class HospitalMeetingPresenterInjector {
  public static void injectGetAllHospitalUseCase(HospitalMeetingPresenter instance,
      HospitalMeetingUseCase getAllHospitalUseCase) {
    instance.getAllHospitalUserCase = getAllHospitalUseCase;
  }

  public static void injectMasterDataUseCase(HospitalMeetingPresenter instance,
      OfficeBeaconUseCase masterDataUseCase) {
    instance.masterDataUseCase = masterDataUseCase;
  }

  public static void injectMeetingsCheckInUseCase(HospitalMeetingPresenter instance,
      ReceptionCheckInUseCase meetingsCheckInUseCase) {
    instance.meetingsCheckInUserCase = meetingsCheckInUseCase;
  }
}
