/*
 * Three static setters each write one supplied dependency into a BaseFragment field: a drug
 * presenter, an error handler or the Firebase Analytics instance. They share no state, so they can
 * be called in any order and any of them can be skipped.
 */
package jp.syvemex.app.presentation.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.errors.ErrorHandler;

import app.group.contents.NewDrugPresenter;

public final class BaseFragmentInjector {
  public static void setBasePresenter(BaseFragment target, NewDrugPresenter basePresenter) {
    target.basePresenter = basePresenter;
  }

  public static void setErrorHandler(BaseFragment target, ErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }

  public static void setFirebaseAnalytics(BaseFragment target,
      FirebaseAnalytics firebaseAnalytics) {
    target.firebaseAnalytics = firebaseAnalytics;
  }
}
