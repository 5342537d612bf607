/*
 * Gives a new SearchRepository per get() call, with its api field set afterwards to the
 * DrReportApi returned by the stored provider, by way of HandlerInjector; no instance is reused.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.DrReportApi;

public final class HandlerFactory implements Factory<SearchRepository> {
	private final Factory<DrReportApi> instanceProvider;

	public HandlerFactory(Factory<DrReportApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public SearchRepository get() {
		SearchRepository instance = new SearchRepository();
		HandlerInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static HandlerFactory create(Factory<DrReportApi> instanceProvider) {
		return new HandlerFactory(instanceProvider);
	}
}
