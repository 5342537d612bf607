package repository;

import datasource.IndustryRepository;
import app.repository.OfficeRepository;

import app.api.reception.MeetingPurposeApi;

/**
 * These setters map the api, office and industry values onto the fields named in each method.
 */
public final class MeetingPurposeRepositoryInjector {
  public static void setFirst(MeetingPurposeRepository instance, MeetingPurposeApi value) {
    instance.meetingPurposeApi = value;
  }

  public static void setSecond(MeetingPurposeRepository instance, OfficeRepository value) {
    instance.officeRepository = value;
  }

  /**
   * This field sits in the datasource package, unlike the other two dependencies.
   */
  public static void setThird(MeetingPurposeRepository instance, IndustryRepository value) {
    instance.industryRepository = value;
  }
}
