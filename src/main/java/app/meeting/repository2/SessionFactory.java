package app.meeting.repository2;

import app.context.InstanceProvider;

import api.MrReportApi;

public final class SessionFactory implements InstanceProvider<LogSession> {
	private final InstanceProvider<MrReportApi> instanceProvider;

	public SessionFactory(InstanceProvider<MrReportApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new LogSession and sets its api from the provider; nothing is cached.
	 */
	@Override
	public LogSession get() {
		LogSession instance = new LogSession();
		SessionInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static SessionFactory create(InstanceProvider<MrReportApi> instanceProvider) {
		return new SessionFactory(instanceProvider);
	}
}
