/*
 * Builds a new ProductRepository on each get() and sets its api field to the DrugApi the provider
 * returns, using ReaderInjector, after the constructor has run.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.DrugApi;

public final class ReaderFactory implements Factory<ProductRepository> {
	private final Factory<DrugApi> instanceProvider;

	public ReaderFactory(Factory<DrugApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public ProductRepository get() {
		ProductRepository instance = new ProductRepository();
		ReaderInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ReaderFactory create(Factory<DrugApi> instanceProvider) {
		return new ReaderFactory(instanceProvider);
	}
}
