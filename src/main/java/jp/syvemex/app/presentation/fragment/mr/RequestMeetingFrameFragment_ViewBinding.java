/*
 * Binds a RequestMeetingFrameFragment to its layout with Butterknife: the constructor finds each
 * view by id, writes it into the fragment's fields and wires click and touch listeners that call
 * the fragment's handlers, and unbind reverses every step. Besides the meeting fields it covers a
 * submit button, a group of three description views and optional presentation and lunch controls
 * that a layout may lack. The superclass binding runs first in the constructor and last in unbind.
 * Views with listeners are also kept in private fields, so unbind can detach them after the
 * fragment's fields have been cleared.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class RequestMeetingFrameFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind and null afterwards, which unbind uses to reject a
   * second call.
   */
  private RequestMeetingFrameFragment target;

  /**
   * One private reference per view that got a listener; unbind nulls the fragment's own field for
   * the same view first, so these are what let the listeners be removed.
   */
  private View tvPurposeView;

  private View tvSupplementPurposeDrugView;

  private View tvTypeMeetingView;

  private View tvTypeWebMeetingView;

  private View tvNumberVisitsView;

  private View etCommentView;

  private View btnEditUrlView;

  private View rlMeetingUrlView;

  private View btSubmitView;

  private View tvDescriptionView;

  private View ivDescriptionView;

  private View viewDescriptionView;

  private View btnTemplateView;

  private View viewTemplateView;

  private View tvTemplateView;

  private View btTemplateView;

  /**
   * Call on the main thread with the inflated root as source. Every required lookup throws if its
   * id is missing or the view is not of the requested class, naming the field or method in the
   * message. The lint suppression silences the ClickableViewAccessibility warning raised for the
   * raw touch listener on the comment field.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RequestMeetingFrameFragment_ViewBinding(final RequestMeetingFrameFragment target,
      View source) {
    // Base bindings come first, so fields set there are in place before any listener below can
    // fire.
    super(target, source);

    this.target = target;

    View view;
    // tvTitleNameDr and tvTimeRequest are display-only: they are required but get no listener, so
    // unbind only nulls them.
    target.tvTitleNameDr = Utils.findRequiredViewAsType(source, R.id.tv_title_name_dr, "field 'tvTitleNameDr'", TextView.class);
    target.tvTimeRequest = Utils.findRequiredViewAsType(source, R.id.tv_time_request, "field 'tvTimeRequest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_purpose, "field 'tvPurpose' and method 'onClicked'");
    target.tvPurpose = Utils.castView(view, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    tvPurposeView = view;
    // All listeners of this kind share one debounce flag, so after a tap on any bound view,
    // further taps on any of them are ignored until the main thread runs the posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplement_purpose_drug, "field 'tvSupplementPurposeDrug' and method 'onClicked'");
    target.tvSupplementPurposeDrug = Utils.castView(view, R.id.tv_supplement_purpose_drug, "field 'tvSupplementPurposeDrug'", TextView.class);
    tvSupplementPurposeDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_meeting, "field 'tvTypeMeeting' and method 'onClicked'");
    target.tvTypeMeeting = Utils.castView(view, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView.class);
    tvTypeMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Only the method is named in the error text, but the view is still cast and stored in
    // tvTypeWebMeeting like the others.
    view = Utils.findRequiredView(source, R.id.tv_type_web_meeting, "method 'onClicked'");
    target.tvTypeWebMeeting = Utils.castView(view, R.id.tv_type_web_meeting, "field 'tvTypeWebMeeting'", TextView.class);
    tvTypeWebMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_visits, "field 'tvNumberVisits' and method 'onClicked'");
    target.tvNumberVisits = Utils.castView(view, R.id.tv_number_visits, "field 'tvNumberVisits'", TextView.class);
    tvNumberVisitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    // A touch listener rather than a click: there is no debouncing, and the fragment's handler
    // decides for each MotionEvent whether it is consumed.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'handleNoteFieldTouch'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    etCommentView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // A true result consumes the event, so the EditText's default handling, such as focusing
        // and cursor placement, does not run for it.
        return target.handleNoteFieldTouch(v, event);
      }
    });
    target.editSupplementPurposeDrug = Utils.findRequiredViewAsType(source, R.id.edit_supplement_purpose_drug, "field 'editSupplementPurposeDrug'", EditText.class);
    target.editInvestigationalDrug = Utils.findRequiredViewAsType(source, R.id.edit_investigational_drug, "field 'editInvestigationalDrug'", EditText.class);
    target.viewSupplementPurposeDrug = Utils.findRequiredView(source, R.id.view_supplement_purpose_drug, "field 'viewSupplementPurposeDrug'");
    // viewPlace is read from ln_view_place, so here the field name does not follow the id.
    target.viewPlace = Utils.findRequiredView(source, R.id.ln_view_place, "field 'viewPlace'");
    target.viewPhoneNumber = Utils.findRequiredView(source, R.id.view_phone_number, "field 'viewPhoneNumber'");
    target.viewNumberVisits = Utils.findRequiredView(source, R.id.view_number_visits, "field 'viewNumberVisits'");
    // Every view found with findOptionalViewAsType is null when the layout lacks its id: the two
    // URL text views, ivCheckedUrl, ivSelectUrl, tvCommentTitle, layoutPresentationTitle,
    // etPresentationTitle, layoutLunch and both lunch radio buttons. Code in the fragment that
    // touches them has to check for null.
    target.tvTypeWebMeetingUrl = Utils.findOptionalViewAsType(source, R.id.tv_type_meeting_url, "field 'tvTypeWebMeetingUrl'", TextView.class);
    target.tvTypeWebMeetingUrlPresentation = Utils.findOptionalViewAsType(source, R.id.tv_type_meeting_url_present, "field 'tvTypeWebMeetingUrlPresentation'", TextView.class);
    target.ivCheckedUrl = Utils.findOptionalViewAsType(source, R.id.iv_checked_meeting_url, "field 'ivCheckedUrl'", ImageView.class);
    // The edit button and the meeting URL row further down share onClickWebMeetingUrl, which is
    // handed the view that was tapped.
    view = Utils.findRequiredView(source, R.id.btn_edit_meeting_url, "method 'onClickWebMeetingUrl'");
    target.btnEditUrl = Utils.castView(view, R.id.btn_edit_meeting_url, "field 'btnEditUrl'", Button.class);
    btnEditUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWebMeetingUrl(v);
      }
    });
    target.ivSelectUrl = Utils.findOptionalViewAsType(source, R.id.iv_select_meeting_url, "field 'ivSelectUrl'", ImageView.class);
    target.tvCommentTitle = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tvCommentTitle'", TextView.class);
    target.layoutPresentationTitle = Utils.findOptionalViewAsType(source, R.id.view_presentation_title, "field 'layoutPresentationTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_meeting_url, "method 'onClickWebMeetingUrl'");
    target.rlMeetingUrl = Utils.castView(view, R.id.rl_meeting_url, "field 'rlMeetingUrl'", RelativeLayout.class);
    rlMeetingUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWebMeetingUrl(v);
      }
    });
    target.etPresentationTitle = Utils.findOptionalViewAsType(source, R.id.et_presentation_title, "field 'etPresentationTitle'", EditText.class);
    target.layoutLunch = Utils.findOptionalViewAsType(source, R.id.view_lunch, "field 'layoutLunch'", LinearLayout.class);
    // rbLunchYes and rbLunchNo are separate optional lookups, so one can be present while the
    // other is null.
    target.rbLunchYes = Utils.findOptionalViewAsType(source, R.id.rb_yes, "field 'rbLunchYes'", RadioButton.class);
    target.rbLunchNo = Utils.findOptionalViewAsType(source, R.id.rb_no, "field 'rbLunchNo'", RadioButton.class);
    // The submit button calls onClickRequestMeeting with no argument, unlike the other handlers
    // here, which receive the tapped view.
    view = Utils.findRequiredView(source, R.id.btn_request_meeting, "method 'onClickRequestMeeting'");
    target.btSubmit = Utils.castView(view, R.id.btn_request_meeting, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestMeeting();
      }
    });
    // tv_description, iv_description and ln_view_description all call onClickDescription, so
    // tapping the text, the icon or the surrounding row acts the same unless the handler checks
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_description, "method 'onClickDescription'");
    target.tvDescription = Utils.castView(view, R.id.tv_description, "field 'tvDescription'", TextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDescription(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_description, "method 'onClickDescription'");
    target.ivDescription = Utils.castView(view, R.id.iv_description, "field 'ivDescription'", ImageView.class);
    ivDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDescription(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_view_description, "method 'onClickDescription'");
    target.viewDescription = Utils.castView(view, R.id.ln_view_description, "field 'viewDescription'", RelativeLayout.class);
    viewDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDescription(v);
      }
    });
    // The four template views go to the shared onClicked; btnTemplate and btn_template are two
    // distinct ids, bound to btnTemplate and btTemplate.
    view = Utils.findRequiredView(source, R.id.btnTemplate, "method 'onClicked'");
    target.btnTemplate = Utils.castView(view, R.id.btnTemplate, "field 'btnTemplate'", TextView.class);
    btnTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_template, "method 'onClicked'");
    target.viewTemplate = Utils.castView(view, R.id.view_template, "field 'viewTemplate'", RelativeLayout.class);
    viewTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template, "method 'onClicked'");
    target.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    tvTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_template, "method 'onClicked'");
    target.btTemplate = Utils.castView(view, R.id.btn_template, "field 'btTemplate'", TextView.class);
    btTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches every listener and drops the private view
   * references, so neither side keeps the other reachable after the views are gone.
   */
  @Override
  public void unbind() {
    RequestMeetingFrameFragment target = this.target;
    // Throws on a second call, since a binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so the binding reads as released even if a later step throws.
    this.target = null;

    target.tvTitleNameDr = null;
    target.tvTimeRequest = null;
    target.tvPurpose = null;
    target.tvSupplementPurposeDrug = null;
    target.tvTypeMeeting = null;
    target.tvTypeWebMeeting = null;
    target.tvNumberVisits = null;
    target.tvPlace = null;
    target.edtPhoneNumber = null;
    target.etComment = null;
    target.editSupplementPurposeDrug = null;
    target.editInvestigationalDrug = null;
    target.viewSupplementPurposeDrug = null;
    target.viewPlace = null;
    target.viewPhoneNumber = null;
    target.viewNumberVisits = null;
    // Optional fields are nulled too; assigning null is harmless whether or not the view existed.
    target.tvTypeWebMeetingUrl = null;
    target.tvTypeWebMeetingUrlPresentation = null;
    target.ivCheckedUrl = null;
    target.btnEditUrl = null;
    target.ivSelectUrl = null;
    target.tvCommentTitle = null;
    target.layoutPresentationTitle = null;
    target.rlMeetingUrl = null;
    target.etPresentationTitle = null;
    target.layoutLunch = null;
    target.rbLunchYes = null;
    target.rbLunchNo = null;
    target.btSubmit = null;
    target.tvDescription = null;
    target.ivDescription = null;
    target.viewDescription = null;
    target.btnTemplate = null;
    target.viewTemplate = null;
    target.tvTemplate = null;
    target.btTemplate = null;

    // Listener removal covers only views that received one; these references are non-null here,
    // because the constructor would have thrown on a missing required view.
    tvPurposeView.setOnClickListener(null);
    tvPurposeView = null;
    tvSupplementPurposeDrugView.setOnClickListener(null);
    tvSupplementPurposeDrugView = null;
    tvTypeMeetingView.setOnClickListener(null);
    tvTypeMeetingView = null;
    tvTypeWebMeetingView.setOnClickListener(null);
    tvTypeWebMeetingView = null;
    tvNumberVisitsView.setOnClickListener(null);
    tvNumberVisitsView = null;
    // The comment field's touch listener is removed with setOnTouchListener, matching how it was
    // set.
    etCommentView.setOnTouchListener(null);
    etCommentView = null;
    btnEditUrlView.setOnClickListener(null);
    btnEditUrlView = null;
    rlMeetingUrlView.setOnClickListener(null);
    rlMeetingUrlView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    ivDescriptionView.setOnClickListener(null);
    ivDescriptionView = null;
    viewDescriptionView.setOnClickListener(null);
    viewDescriptionView = null;
    btnTemplateView.setOnClickListener(null);
    btnTemplateView = null;
    viewTemplateView.setOnClickListener(null);
    viewTemplateView = null;
    tvTemplateView.setOnClickListener(null);
    tvTemplateView = null;
    btTemplateView.setOnClickListener(null);
    btTemplateView = null;

    // Superclass cleanup runs last, the reverse of construction.
    super.unbind();
  }
}
