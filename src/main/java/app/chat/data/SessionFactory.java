/*
 * Each get() call creates a new Session. SessionInjector then sets its config field to the ChatApi
 * obtained from the sessionSource a_2 during that call.
 */
package app.chat.data;

import app.api.service.ChatApi;

import e9.a_2;

public final class SessionFactory implements a_2 {

  private final a_2<ChatApi> sessionSource;

  public SessionFactory(final a_2<ChatApi> sessionSourceProvider) {
    sessionSource = sessionSourceProvider;
  }

  public static SessionFactory create(final a_2<ChatApi> sessionSourceProvider) {
    return new SessionFactory(sessionSourceProvider);
  }

  @Override
  public Session get() {
    final Session session = new Session();
    SessionInjector.setConfig(session, sessionSource.get());
    return session;
  }
}
