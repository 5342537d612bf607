package app.repository2;

import data.OpeningPageDao;

public final class OpeningPageRepository2Injector {
  /**
   * Overwrites the dao field with the given value.
   */
  public static void injectValue(OpeningPageRepository2 instance, OpeningPageDao dao) {
    instance.dao = dao;
  }
}
