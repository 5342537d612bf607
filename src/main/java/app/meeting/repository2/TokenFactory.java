package app.meeting.repository2;

import app.context.InstanceProvider;

import api.SurveyApi;

public final class TokenFactory implements InstanceProvider<SurveyListRepository> {
	private final InstanceProvider<SurveyApi> instanceProvider;

	public TokenFactory(InstanceProvider<SurveyApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new SurveyListRepository and fills api with a fresh get() from the
	 * provider.
	 */
	@Override
	public SurveyListRepository get() {
		SurveyListRepository instance = new SurveyListRepository();
		TokenInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static TokenFactory create(InstanceProvider<SurveyApi> instanceProvider) {
		return new TokenFactory(instanceProvider);
	}
}
