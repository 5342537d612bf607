// Stand-in: the made-up name provider.InstanceProvider for Dagger's dagger.internal.Factory<T> (javax.inject.Provider<T>);
// see e9.a_2, which it extends.
package provider;

public interface InstanceProvider<T> extends e9.a_2<T> {
}
