/*
 * Each get() constructs a fresh MeetingApprovalRepository and hands it a DrRequestApi from the
 * stored provider through CodecInjector, which assigns the api field; nothing is cached, so every
 * call yields a distinct object.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.DrRequestApi;

public final class CodecFactory implements Factory<MeetingApprovalRepository> {
	private final Factory<DrRequestApi> instanceProvider;

	public CodecFactory(Factory<DrRequestApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public MeetingApprovalRepository get() {
		MeetingApprovalRepository instance = new MeetingApprovalRepository();
		CodecInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static CodecFactory create(Factory<DrRequestApi> instanceProvider) {
		return new CodecFactory(instanceProvider);
	}
}
