/*
 * Fills a DrugMeetingRepository's two fields, each through its own method: DrugApi goes to api,
 * ProductSearchRepository to dao.
 */
package repository;

import app.inject.factories.DrugMeetingRepository;

import app.repository.ProductSearchRepository;

import app.api.reception.DrugApi;

public final class DrugMeetingRepositoryInjector {
  public static void setFirst(DrugMeetingRepository instance, DrugApi value) {
    instance.api = value;
  }

  public static void setSecond(DrugMeetingRepository instance, ProductSearchRepository value) {
    instance.dao = value;
  }
}
