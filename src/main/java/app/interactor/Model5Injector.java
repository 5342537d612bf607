/*
 * Two independent setters fill a DoctorSearchUseCase: one stores an Android Context in context,
 * the other a RecordApi in repos, with no checks.
 */
package app.interactor;

import android.content.Context;
import app.data.source2.RecordApi;

public final class Model5Injector {
  public static void setContext(DoctorSearchUseCase instance, Context context) {
    instance.context = context;
  }

  public static void setSource(DoctorSearchUseCase instance, RecordApi source) {
    instance.repos = source;
  }
}
