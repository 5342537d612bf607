package app.meeting.repository2;

import app.context.InstanceProvider;

import api.DrugApi;

public final class ReaderFactory implements InstanceProvider<ProductRepository> {
	private final InstanceProvider<DrugApi> instanceProvider;

	public ReaderFactory(InstanceProvider<DrugApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new ProductRepository and sets its api from the provider; nothing is
	 * cached.
	 */
	@Override
	public ProductRepository get() {
		ProductRepository instance = new ProductRepository();
		ReaderInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ReaderFactory create(InstanceProvider<DrugApi> instanceProvider) {
		return new ReaderFactory(instanceProvider);
	}
}
