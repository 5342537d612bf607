/*
 * Static setters that write a RoomRepository into PageRepository.pageSource and a ChatApi into
 * PageRepository.entrySource, replacing any previous value.
 */
package app.chat.data;

import app.api.service.ChatApi;

import app.repository.RoomRepository;

public final class PageRepositoryInjector {

  public static void setPageSource(final PageRepository instance, final RoomRepository pageSource) {
    instance.pageSource = pageSource;
  }

  public static void setEntrySource(final PageRepository instance, final ChatApi entrySource) {
    instance.entrySource = entrySource;
  }
}
