/*
 * Stores the given ChatApi in Session.config, overwriting any prior value.
 */
package app.chat.data;

import app.api.service.ChatApi;

public final class SessionInjector {

  public static void setConfig(final Session instance, final ChatApi config) {
    instance.config = config;
  }
}
