/*
 * Each newInstance call builds a separate ApprovePresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class ApprovePresenterFactory implements a_2 {
  public static ApprovePresenter newInstance() {
    return new ApprovePresenter();
  }
}
