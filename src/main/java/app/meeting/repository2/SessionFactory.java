/*
 * Creates a LogSession on each get() call and then sets its api field to the MrReportApi from the
 * provider through SessionInjector; every call returns a distinct object.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.MrReportApi;

public final class SessionFactory implements Factory<LogSession> {
	private final Factory<MrReportApi> instanceProvider;

	public SessionFactory(Factory<MrReportApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public LogSession get() {
		LogSession instance = new LogSession();
		SessionInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static SessionFactory create(Factory<MrReportApi> instanceProvider) {
		return new SessionFactory(instanceProvider);
	}
}
