/*
 * Connects a RequestMeetingFragment to the views of its inflated layout with Butterknife. The
 * constructor looks up each view by resource id, stores it in the fragment's fields and attaches
 * listeners that forward clicks and touches to the fragment's handlers, and unbind undoes all of
 * that. The base binding runs first in the constructor and last in unbind, so its fields are set
 * before these and cleared after them. Each view that got a listener is also kept in a private
 * field here, because unbind has to reach those views after the fragment's fields are already
 * null.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;

public class RequestMeetingFragment_ViewBinding extends BaseRequestMeetingFragment_ViewBinding {
  /**
   * Set for as long as the binding is live; null means unbind has already run.
   */
  private RequestMeetingFragment target;

  /**
   * Each View field like this keeps a view that received a listener, apart from the fragment's
   * typed field, so unbind can still detach the listener after it has nulled the fragment's
   * fields.
   */
  private View tvPurposeView;

  private View tvSupplementPurposeDrugView;

  private View etCommentView;

  private View tvRequesterView;

  private View tvNumberVisitsView;

  private View tvTypeMeetingView;

  private View tvTypeWebMeetingView;

  private View rlMeetingUrlView;

  private View btnEditUrlView;

  private View btnTemplateView;

  private View viewTemplateView;

  private View tvTemplateView;

  private View btTemplateView;

  /**
   * Must run on the main thread once the layout is inflated, with source as the root searched for
   * every id. A required id that is missing, or a view of the wrong class, throws with the quoted
   * field or method text, so the layout and the fragment's fields have to stay in step. The lint
   * suppression covers the raw touch listener set on the comment field.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RequestMeetingFragment_ViewBinding(final RequestMeetingFragment target, View source) {
    // The base binding runs first, so anything it binds is in place before the views below.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text only appears in the error if tv_purpose is missing; castView then checks
    // that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_purpose, "field 'tvPurpose' and method 'onClicked'");
    target.tvPurpose = Utils.castView(view, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    tvPurposeView = view;
    // The listeners come from DebouncingOnClickListener, so repeated taps in quick succession reach
    // onClicked as one call. All of these views share onClicked, which has to tell them apart by
    // the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Fields typed as plain View come back uncast, so any view class in the layout fits them.
    target.viewSupplementPurposeDrug = Utils.findRequiredView(source, R.id.view_supplement_purpose_drug, "field 'viewSupplementPurposeDrug'");
    view = Utils.findRequiredView(source, R.id.tv_supplement_purpose_drug, "field 'tvSupplementPurposeDrug' and method 'onClicked'");
    target.tvSupplementPurposeDrug = Utils.castView(view, R.id.tv_supplement_purpose_drug, "field 'tvSupplementPurposeDrug'", TextView.class);
    tvSupplementPurposeDrugView = view;
    // The debounce flag is shared by every DebouncingOnClickListener rather than kept per view, so
    // a tap here also drops a tap on any other bound view until the main thread has run the posted
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.editSupplementPurposeDrug = Utils.findRequiredViewAsType(source, R.id.edit_supplement_purpose_drug, "field 'editSupplementPurposeDrug'", EditText.class);
    target.editInvestigationalDrug = Utils.findRequiredViewAsType(source, R.id.edit_investigational_drug, "field 'editInvestigationalDrug'", EditText.class);
    // et_comment gets a touch listener rather than a click listener, so it is not debounced and
    // the fragment sees raw MotionEvents instead of completed clicks.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'handleNoteFieldTouch'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    etCommentView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the EditText's own touch handling, such as
        // focusing and placing the cursor, is skipped; false lets it run as usual.
        return target.handleNoteFieldTouch(v, event);
      }
    });
    target.viewRequester = Utils.findRequiredView(source, R.id.view_requester, "field 'viewRequester'");
    view = Utils.findRequiredView(source, R.id.tv_requester, "field 'tvRequester' and method 'onClicked'");
    target.tvRequester = Utils.castView(view, R.id.tv_requester, "field 'tvRequester'", TextView.class);
    tvRequesterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.viewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
    target.viewNumberVisits = Utils.findRequiredView(source, R.id.view_number_visits, "field 'viewNumberVisits'");
    view = Utils.findRequiredView(source, R.id.tv_number_visits, "field 'tvNumberVisits' and method 'onClicked'");
    target.tvNumberVisits = Utils.castView(view, R.id.tv_number_visits, "field 'tvNumberVisits'", TextView.class);
    tvNumberVisitsView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_type_web_meeting, "field 'tvTypeWebMeeting' and method 'onClicked'");
    target.tvTypeWebMeeting = Utils.castView(view, R.id.tv_type_web_meeting, "field 'tvTypeWebMeeting'", TextView.class);
    tvTypeWebMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.viewPhoneNumber = Utils.findRequiredView(source, R.id.view_phone_number, "field 'viewPhoneNumber'");
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.viewDocument = Utils.findRequiredView(source, R.id.view_document, "field 'viewDocument'");
    // The meeting URL row and the edit button below both call onClickWebMeetingUrl, which is
    // handed the tapped view if it needs to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_meeting_url, "method 'onClickWebMeetingUrl'");
    target.rlMeetingUrl = Utils.castView(view, R.id.rl_meeting_url, "field 'rlMeetingUrl'", RelativeLayout.class);
    rlMeetingUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWebMeetingUrl(v);
      }
    });
    // Optional lookups return null when the layout has no such id, so tvTypeWebMeetingUrl,
    // ivCheckedUrl and ivSelectUrl may be null and any code using them has to allow for that.
    target.tvTypeWebMeetingUrl = Utils.findOptionalViewAsType(source, R.id.tv_type_meeting_url, "field 'tvTypeWebMeetingUrl'", TextView.class);
    target.ivCheckedUrl = Utils.findOptionalViewAsType(source, R.id.iv_checked_meeting_url, "field 'ivCheckedUrl'", ImageView.class);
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
    // A plain findViewById with no required check: lineMeetingUrl is simply null when the id is
    // absent.
    target.lineMeetingUrl = source.findViewById(R.id.line_meeting_url);
    // Four template views all go to onClicked; btnTemplate and btTemplate come from two different
    // ids, btnTemplate and btn_template, and both are required.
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
   * Releases the binding: the fragment loses its view references and each view loses its listener,
   * which would otherwise keep the fragment reachable through the anonymous listener classes.
   */
  @Override
  public void unbind() {
    RequestMeetingFragment target = this.target;
    // A second call throws instead of doing nothing, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later step throws.
    this.target = null;

    target.tvPurpose = null;
    target.viewSupplementPurposeDrug = null;
    target.tvSupplementPurposeDrug = null;
    target.editSupplementPurposeDrug = null;
    target.editInvestigationalDrug = null;
    target.etComment = null;
    target.viewRequester = null;
    target.tvRequester = null;
    target.viewComment = null;
    target.viewNumberVisits = null;
    target.tvNumberVisits = null;
    target.tvTypeMeeting = null;
    target.tvTypeWebMeeting = null;
    target.edtPhoneNumber = null;
    target.viewPhoneNumber = null;
    target.viewPlace = null;
    target.etLocation = null;
    target.viewDocument = null;
    target.rlMeetingUrl = null;
    target.tvTypeWebMeetingUrl = null;
    target.ivCheckedUrl = null;
    target.btnEditUrl = null;
    target.ivSelectUrl = null;
    target.lineMeetingUrl = null;
    target.btnTemplate = null;
    target.viewTemplate = null;
    target.tvTemplate = null;
    target.btTemplate = null;

    // Only views that received listeners are touched here; the other bound views need nothing
    // beyond the nulled fields.
    tvPurposeView.setOnClickListener(null);
    tvPurposeView = null;
    tvSupplementPurposeDrugView.setOnClickListener(null);
    tvSupplementPurposeDrugView = null;
    // The comment field had a touch listener, not a click listener, so that is the one removed.
    etCommentView.setOnTouchListener(null);
    etCommentView = null;
    tvRequesterView.setOnClickListener(null);
    tvRequesterView = null;
    tvNumberVisitsView.setOnClickListener(null);
    tvNumberVisitsView = null;
    tvTypeMeetingView.setOnClickListener(null);
    tvTypeMeetingView = null;
    tvTypeWebMeetingView.setOnClickListener(null);
    tvTypeWebMeetingView = null;
    rlMeetingUrlView.setOnClickListener(null);
    rlMeetingUrlView = null;
    btnEditUrlView.setOnClickListener(null);
    btnEditUrlView = null;
    btnTemplateView.setOnClickListener(null);
    btnTemplateView = null;
    viewTemplateView.setOnClickListener(null);
    viewTemplateView = null;
    tvTemplateView.setOnClickListener(null);
    tvTemplateView = null;
    btTemplateView.setOnClickListener(null);
    btTemplateView = null;

    // The base class unbinds last, the reverse of the constructor where it bound first.
    super.unbind();
  }
}
