/*
 * Attaches the adjust-meeting screen's views to fields of AdjustRequestMeetingFragment and routes
 * their clicks and touches to the fragment's handler methods. The constructor first lets
 * BaseRequestMeetingFragment_ViewBinding bind the shared request-meeting views, then looks up each
 * screen-specific view by id in source, failing at once if one is missing or has the wrong type.
 * Every view that gets a listener is also kept in a private field so unbind can detach that
 * listener. unbind clears this class's fields and listeners first and then hands over to the
 * parent's unbind.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class AdjustRequestMeetingFragment_ViewBinding extends BaseRequestMeetingFragment_ViewBinding {
  /**
   * Set for the life of the binding; unbind nulls it and uses null as the cleared mark, so a
   * second unbind throws.
   */
  private AdjustRequestMeetingFragment target;

  /**
   * This and the other private View fields exist only so unbind can remove the listeners set on
   * them, since each anonymous listener holds target and would keep the fragment reachable from
   * the view.
   */
  private View numberVisitsView;

  private View commentView;

  private View btnTemplateView;

  private View templateLayoutView;

  private View templateTextView;

  private View templateButtonView;

  /**
   * ClickableViewAccessibility is suppressed because the comment field gets a touch listener that
   * passes events straight to the fragment without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AdjustRequestMeetingFragment_ViewBinding(final AdjustRequestMeetingFragment target,
      View source) {
    // The parent binds the shared schedule views first, so those fields are already set before the
    // lookups below run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source, and castView then checks the type, so a bad layout fails here rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_number_visits_1019, "field 'tvNumberVisits1019' and method 'onClickNumberVisit'");
    target.tvNumberVisits1019 = Utils.castView(view, R.id.tv_number_visits_1019, "field 'tvNumberVisits1019'", TextView.class);
    numberVisitsView = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable step it posts
    // to the main thread has run, so a quick double tap calls onClickNumberVisit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNumberVisit(v);
      }
    });
    target.tvPurpose1019 = Utils.findRequiredViewAsType(source, R.id.tv_purpose_1019, "field 'tvPurpose1019'", TextView.class);
    target.viewSupplementPurposeDrug1019 = Utils.findRequiredView(source, R.id.view_supplement_purpose_drug_1019, "field 'viewSupplementPurposeDrug1019'");
    target.tvSupplementPurposeDrug1019 = Utils.findRequiredViewAsType(source, R.id.tv_supplement_purpose_drug_1019, "field 'tvSupplementPurposeDrug1019'", TextView.class);
    target.etLocation1019 = Utils.findRequiredViewAsType(source, R.id.et_location_1019, "field 'etLocation1019'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_comment_1019, "field 'etComment1019' and method 'handleNoteFieldTouch'");
    target.etComment1019 = Utils.castView(view, R.id.et_comment_1019, "field 'etComment1019'", EditText.class);
    commentView = view;
    // The listener returns whatever handleNoteFieldTouch returns, so the fragment decides whether
    // the touch is consumed; returning false lets the EditText still run its own touch handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.handleNoteFieldTouch(v, event);
      }
    });
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.tvTypeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView.class);
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    target.viewNumberVisits = Utils.findRequiredView(source, R.id.view_number_visits, "field 'viewNumberVisits'");
    target.viewPhoneNumber = Utils.findRequiredView(source, R.id.view_phone_number, "field 'viewPhoneNumber'");
    target.edtMobilePhone = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtMobilePhone'", EditText.class);
    // btnTemplate goes to onTemplateClick, while the three views bound next all go to
    // onClickTemplate; the two handlers are separate methods on the fragment.
    view = Utils.findRequiredView(source, R.id.btnTemplate, "method 'onTemplateClick'");
    target.btnTemplate = Utils.castView(view, R.id.btnTemplate, "field 'btnTemplate'", TextView.class);
    btnTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTemplateClick();
      }
    });
    // view_template, tv_template and btn_template each get their own listener object but all call
    // onClickTemplate, so tapping any of them has the same effect.
    view = Utils.findRequiredView(source, R.id.view_template, "method 'onClickTemplate'");
    target.viewTemplate = Utils.castView(view, R.id.view_template, "field 'viewTemplate'", RelativeLayout.class);
    templateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template, "method 'onClickTemplate'");
    target.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    templateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_template, "method 'onClickTemplate'");
    target.btTemplate = Utils.castView(view, R.id.btn_template, "field 'btTemplate'", TextView.class);
    templateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
  }

  @Override
  public void unbind() {
    AdjustRequestMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are reset, so even if a step below throws, a later unbind still
    // hits the check above.
    this.target = null;

    target.tvNumberVisits1019 = null;
    target.tvPurpose1019 = null;
    target.viewSupplementPurposeDrug1019 = null;
    target.tvSupplementPurposeDrug1019 = null;
    target.etLocation1019 = null;
    target.etComment1019 = null;
    target.recyclerComment = null;
    target.tvTypeMeeting = null;
    target.viewPlace = null;
    target.viewNumberVisits = null;
    target.viewPhoneNumber = null;
    target.edtMobilePhone = null;
    target.btnTemplate = null;
    target.viewTemplate = null;
    target.tvTemplate = null;
    target.btTemplate = null;

    // Listeners are removed before the view fields are nulled, because the view field is the only
    // handle this binding has on each view.
    numberVisitsView.setOnClickListener(null);
    numberVisitsView = null;
    commentView.setOnTouchListener(null);
    commentView = null;
    btnTemplateView.setOnClickListener(null);
    btnTemplateView = null;
    templateLayoutView.setOnClickListener(null);
    templateLayoutView = null;
    templateTextView.setOnClickListener(null);
    templateTextView = null;
    templateButtonView.setOnClickListener(null);
    templateButtonView = null;

    // The parent unbind runs last and clears the shared fields; it keeps its own target field, so
    // its cleared check is separate from this one.
    super.unbind();
  }
}
