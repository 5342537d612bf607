package app.meeting.repository2;

import app.context.InstanceProvider;

import api.DrReportApi;

public final class HandlerFactory implements InstanceProvider<SearchRepository> {
	private final InstanceProvider<DrReportApi> instanceProvider;

	public HandlerFactory(InstanceProvider<DrReportApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new SearchRepository and fills api with a fresh get() from the provider.
	 */
	@Override
	public SearchRepository get() {
		SearchRepository instance = new SearchRepository();
		HandlerInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static HandlerFactory create(InstanceProvider<DrReportApi> instanceProvider) {
		return new HandlerFactory(instanceProvider);
	}
}
