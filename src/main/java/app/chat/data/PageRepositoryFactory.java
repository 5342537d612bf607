/*
 * Produces a new PageRepository on each get() call. It first fills pageSource with a
 * RoomRepository and then entrySource with a ChatApi, fetching both from their a_2 fields during
 * the call and writing them through PageRepositoryInjector. Nothing is kept between calls, so two
 * calls return two separate repositories.
 */
package app.chat.data;

import app.api.service.ChatApi;

import app.repository.RoomRepository;

import e9.a_2;

public final class PageRepositoryFactory implements a_2 {

  private final a_2<RoomRepository> pageSource;

  private final a_2<ChatApi> entrySource;

  public PageRepositoryFactory(
      final a_2<RoomRepository> pageSourceProvider,
      final a_2<ChatApi> entrySourceProvider) {
    pageSource = pageSourceProvider;
    entrySource = entrySourceProvider;
  }

  public static PageRepositoryFactory create(final a_2<RoomRepository> pageSourceProvider,
      final a_2<ChatApi> entrySourceProvider) {
    return new PageRepositoryFactory(pageSourceProvider, entrySourceProvider);
  }

  @Override
  public PageRepository get() {
    final PageRepository pageRepository = new PageRepository();
    // The page source is injected before the entry source; each value comes from a separate get()
    // call on its own a_2.
    PageRepositoryInjector.setPageSource(pageRepository, pageSource.get());
    PageRepositoryInjector.setEntrySource(pageRepository, entrySource.get());
    return pageRepository;
  }
}
