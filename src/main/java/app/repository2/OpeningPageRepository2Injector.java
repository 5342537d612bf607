/*
 * Per the import, assigns an app.repository.OpeningPageRepository to OpeningPageRepository2's dao
 * field.
 */
package app.repository2;

import app.repository.OpeningPageRepository;

public final class OpeningPageRepository2Injector {
  public static void injectValue(OpeningPageRepository2 instance, OpeningPageRepository dao) {
    instance.dao = dao;
  }
}
