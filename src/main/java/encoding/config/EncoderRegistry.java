package encoding.config;

import androidx.annotation.NonNull;

import encoding.Encoder;

/**
 * Interface from which the {@link EncoderConfigurator} registers encoders.
 *
 * @param <T> the type of this registry, for creating a fluent interface
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
  /**
   * Registers an {@link Encoder} for a specific class.
   *
   * @param clazz   the class for which to use the provided encoder
   * @param encoder the encoder to register
   * @param <U>     the type of data to be encoded
   * @return a EncoderRegistry for a fluent interface
   */
  @NonNull
  <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull Encoder<? super U> encoder);
}
