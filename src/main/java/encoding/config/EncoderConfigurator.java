package encoding.config;

import androidx.annotation.NonNull;

/**
 * Interface for classes that configure an {@link EncoderRegistry}.
 */
public interface EncoderConfigurator {
  /**
   * Configure the given encoder registry.
   *
   * @param registry the registry in which to register encoders
   */
  void configure(@NonNull EncoderRegistry<?> registry);
}
