/*
 * Builds a SurveyListRepository on every get() and sets its api field to a SurveyApi from the
 * stored provider using TokenInjector; no instance is reused between calls.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.SurveyApi;

public final class TokenFactory implements Factory<SurveyListRepository> {
	private final Factory<SurveyApi> instanceProvider;

	public TokenFactory(Factory<SurveyApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public SurveyListRepository get() {
		SurveyListRepository instance = new SurveyListRepository();
		TokenInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static TokenFactory create(Factory<SurveyApi> instanceProvider) {
		return new TokenFactory(instanceProvider);
	}
}
