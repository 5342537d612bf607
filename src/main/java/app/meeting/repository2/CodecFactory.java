package app.meeting.repository2;

import app.context.InstanceProvider;

import api.DrRequestApi;

public final class CodecFactory implements InstanceProvider<MeetingApprovalRepository> {
	private final InstanceProvider<DrRequestApi> instanceProvider;

	public CodecFactory(InstanceProvider<DrRequestApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new MeetingApprovalRepository and fills api with a fresh get() from the
	 * provider.
	 */
	@Override
	public MeetingApprovalRepository get() {
		MeetingApprovalRepository instance = new MeetingApprovalRepository();
		CodecInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static CodecFactory create(InstanceProvider<DrRequestApi> instanceProvider) {
		return new CodecFactory(instanceProvider);
	}
}
