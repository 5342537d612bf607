/*
 * Assigns the CmsTemplateApi to ApiRepository's api field; ApiRepositoryFactory uses it.
 */
package app.repository2;

import api3.CmsTemplateApi;

public final class RepositoryInjector {
  public static void injectRepository(ApiRepository instance, CmsTemplateApi api) {
    instance.api = api;
  }
}
