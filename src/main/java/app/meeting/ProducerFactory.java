/*
 * Each newInstance call builds a separate ServiceHolder, the type that ProducerBinder configures.
 */
package app.meeting;

import e9.a_2;

public final class ProducerFactory implements a_2 {
  public static ServiceHolder newInstance() {
    return new ServiceHolder();
  }
}
