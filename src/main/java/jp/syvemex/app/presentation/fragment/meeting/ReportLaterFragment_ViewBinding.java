/*
 * Connects a ReportLaterFragment to the views of its inflated layout and routes their clicks to
 * the fragment's handler methods. The constructor first lets the base binding wire its own views.
 * It then looks up each id in the source view, casts the result to the type the fragment field
 * expects and stores it there. Clickable views also get a debounced listener that calls the
 * matching fragment method, and each is kept in a private field here so unbind can detach that
 * listener later. unbind may run only once; afterwards every bound fragment field is null and the
 * base binding is released last.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class ReportLaterFragment_ViewBinding
  extends BaseFragment_ViewBinding
{
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private ReportLaterFragment target;
  /**
   * Each view* field keeps a view that has a click listener so unbind can remove it. The
   * submit-to-manager and profile views have no fragment field, so these fields are the only
   * references to them.
   */
  private View viewTvVisitedDate;
  private View viewTvVisitedHour;
  private View viewTvStart;
  private View viewTvEnd;
  private View viewTvTypeMeeting;
  private View viewTvTypeWebMeeting;
  private View viewTvSelectPurpose;
  private View viewTvSelectDrug;
  private View viewTvSelectNumberVisitor;
  private View viewBtnAddNewQuestion;
  private View viewBtnTemplate;
  private View viewViewTemplate;
  private View viewTvTemplate;
  private View viewBtTemplate;
  private View viewSubmitToManager;
  private View viewProfile;

  /**
   * Must run on the main thread. A required lookup throws IllegalStateException, quoting its
   * description string, when the id is absent from source. castView throws the same way when the
   * view has a different type. A layout change that drops or retypes one of these ids therefore
   * fails here instead of leaving a null field.
   */
  @UiThread
  public ReportLaterFragment_ViewBinding(final ReportLaterFragment fragment, View source)
  {
    // Binds the views declared by the base fragment; super.unbind releases them at the very end of
    // unbind.
    super(fragment, source);
    this.target = fragment;
    // findRequiredViewAsType finds and casts in one call. It is used where no listener is
    // attached, so no plain View reference needs keeping.
    fragment.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lvQuestion'", RecyclerView.class);
    // A plain View is fetched first because the same reference feeds both the field cast and the
    // listener. Its description names both uses, so an error points at either.
    View view = Utils.findRequiredView(source, R.id.tv_visited_date, "field 'tvVisitedDate' and method 'onVisitedClick'");
    fragment.tvVisitedDate = Utils.castView(view, R.id.tv_visited_date, "field 'tvVisitedDate'", TextView.class);
    this.viewTvVisitedDate = view;
    // Clicks go through DebouncingOnClickListener, so a quick repeated tap does not open the date
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onVisitedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visited_hour, "field 'tvVisitedHour' and method 'onVisitedHour'");
    fragment.tvVisitedHour = Utils.castView(view, R.id.tv_visited_hour, "field 'tvVisitedHour'", TextView.class);
    this.viewTvVisitedHour = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances. A tap
    // here therefore also blocks taps on every other bound view until the flag is reset by the
    // next main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onVisitedHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onTvStartClick'");
    fragment.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    this.viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onTvStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onTvEndClick'");
    fragment.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    this.viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onTvEndClick();
      }
    });
    // tvTypeMeeting and tvTypeWebMeeting both call onMeetingTypeClick, so the tapped view is
    // passed along and the handler receives which of the two was pressed.
    view = Utils.findRequiredView(source, R.id.tv_type_meeting, "field 'tvTypeMeeting' and method 'onMeetingTypeClick'");
    fragment.tvTypeMeeting = Utils.castView(view, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView.class);
    this.viewTvTypeMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onMeetingTypeClick(clickedView);
      }
    });
    // Gets its own listener instance even though the handler is shared; unbind clears each of the
    // two separately.
    view = Utils.findRequiredView(source, R.id.tv_type_web_meeting, "field 'tvTypeWebMeeting' and method 'onMeetingTypeClick'");
    fragment.tvTypeWebMeeting = Utils.castView(view, R.id.tv_type_web_meeting, "field 'tvTypeWebMeeting'", TextView.class);
    this.viewTvTypeWebMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onMeetingTypeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_purpose, "field 'tvSelectPurpose' and method 'onSelectPurposeClick'");
    fragment.tvSelectPurpose = Utils.castView(view, R.id.tv_select_purpose, "field 'tvSelectPurpose'", TextView.class);
    this.viewTvSelectPurpose = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onSelectPurposeClick();
      }
    });
    fragment.layoutSelectDrug = Utils.findRequiredViewAsType(source, R.id.layout_select_drug, "field 'layoutSelectDrug'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_drug, "field 'tvSelectDrug' and method 'onSelectDrugClick'");
    fragment.tvSelectDrug = Utils.castView(view, R.id.tv_select_drug, "field 'tvSelectDrug'", TextView.class);
    this.viewTvSelectDrug = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onSelectDrugClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_number_visitor, "field 'tvSelectNumberVisitor' and method 'onSelectNumberVisitor'");
    fragment.tvSelectNumberVisitor = Utils.castView(view, R.id.tv_select_number_visitor, "field 'tvSelectNumberVisitor'", TextView.class);
    this.viewTvSelectNumberVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onSelectNumberVisitor();
      }
    });
    // The views bound from here through editDetail get no click listener, so this binding keeps no
    // reference to them.
    fragment.ivSelection = Utils.findRequiredViewAsType(source, R.id.imv_selection, "field 'ivSelection'", ImageView.class);
    fragment.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    fragment.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    // This is an optional lookup: it returns null when the layout has no v_avatar_container, so
    // vAvatarContainer may be null and code using it must check. Every other lookup in this
    // constructor throws instead.
    fragment.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    fragment.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    fragment.layoutCheckinOutTime = Utils.findRequiredViewAsType(source, R.id.layout_check_in_out_time, "field 'layoutCheckinOutTime'", LinearLayout.class);
    fragment.editPlace = Utils.findRequiredViewAsType(source, R.id.edit_place, "field 'editPlace'", EditText.class);
    fragment.layoutNumberVisitor = Utils.findRequiredViewAsType(source, R.id.layout_number_visitor, "field 'layoutNumberVisitor'", LinearLayout.class);
    // The field layoutPlace is bound from the id view_place, so a search by field name will not
    // find the id.
    fragment.layoutPlace = Utils.findRequiredViewAsType(source, R.id.view_place, "field 'layoutPlace'", LinearLayout.class);
    fragment.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_question, "field 'btnAddNewQuestion' and method 'addNewQuestion'");
    fragment.btnAddNewQuestion = Utils.castView(view, R.id.btn_add_new_question, "field 'btnAddNewQuestion'", TextView.class);
    this.viewBtnAddNewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.addNewQuestion();
      }
    });
    fragment.editSupplementPurpose = Utils.findRequiredViewAsType(source, R.id.edit_supplement_purpose_drug, "field 'editSupplementPurpose'", EditText.class);
    fragment.editInvestigation = Utils.findRequiredViewAsType(source, R.id.edit_investigation_drug, "field 'editInvestigation'", EditText.class);
    // viewFocus is a plain View, so findRequiredView needs no cast here.
    fragment.viewFocus = Utils.findRequiredView(source, R.id.view_focus, "field 'viewFocus'");
    // R.id.btnTemplate and R.id.btn_template are different ids. This one calls onTemplateClick,
    // and btn_template below calls onClickTemplate. The description names only the method, but
    // castView still reports "field 'btnTemplate'" on a type mismatch.
    view = Utils.findRequiredView(source, R.id.btnTemplate, "method 'onTemplateClick'");
    fragment.btnTemplate = Utils.castView(view, R.id.btnTemplate, "field 'btnTemplate'", TextView.class);
    this.viewBtnTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onTemplateClick();
      }
    });
    // view_template, tv_template and btn_template all call onClickTemplate, so a tap on any of
    // them has the same effect. Each has its own listener and binding field.
    view = Utils.findRequiredView(source, R.id.view_template, "method 'onClickTemplate'");
    // view_template is cast to RelativeLayout, not TextView like the two views that share its
    // handler.
    fragment.viewTemplate = Utils.castView(view, R.id.view_template, "field 'viewTemplate'", RelativeLayout.class);
    this.viewViewTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onClickTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template, "method 'onClickTemplate'");
    fragment.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    this.viewTvTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onClickTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_template, "method 'onClickTemplate'");
    fragment.btTemplate = Utils.castView(view, R.id.btn_template, "field 'btTemplate'", TextView.class);
    this.viewBtTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onClickTemplate();
      }
    });
    // No fragment field receives this view. viewSubmitToManager is the only place it is kept, so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.layout_submit_to_manager, "method 'onSubmitToManager'");
    this.viewSubmitToManager = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onSubmitToManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onProfileClick'");
    this.viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        fragment.onProfileClick();
      }
    });
  }

  /**
   * Releases the fragment's view fields and every listener set in the constructor. A second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind()
  {
    ReportLaterFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above rejects any later call.
    this.target = null;
    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // object itself stays alive.
    target.lvQuestion = null;
    target.tvVisitedDate = null;
    target.tvVisitedHour = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTypeMeeting = null;
    target.tvTypeWebMeeting = null;
    target.tvSelectPurpose = null;
    target.layoutSelectDrug = null;
    target.tvSelectDrug = null;
    target.tvSelectNumberVisitor = null;
    target.ivSelection = null;
    target.tvUserName = null;
    target.tvOfficeName = null;
    target.vAvatarContainer = null;
    target.ivUserAvatar = null;
    target.layoutCheckinOutTime = null;
    target.editPlace = null;
    target.layoutNumberVisitor = null;
    target.layoutPlace = null;
    target.editDetail = null;
    target.btnAddNewQuestion = null;
    target.editSupplementPurpose = null;
    target.editInvestigation = null;
    target.viewFocus = null;
    target.btnTemplate = null;
    target.viewTemplate = null;
    target.tvTemplate = null;
    target.btTemplate = null;
    // Each anonymous listener captures the fragment. Removing it breaks the path from a view back
    // to the fragment, and the view is then dropped from this binding.
    this.viewTvVisitedDate.setOnClickListener(null);
    this.viewTvVisitedDate = null;
    this.viewTvVisitedHour.setOnClickListener(null);
    this.viewTvVisitedHour = null;
    this.viewTvStart.setOnClickListener(null);
    this.viewTvStart = null;
    this.viewTvEnd.setOnClickListener(null);
    this.viewTvEnd = null;
    this.viewTvTypeMeeting.setOnClickListener(null);
    this.viewTvTypeMeeting = null;
    this.viewTvTypeWebMeeting.setOnClickListener(null);
    this.viewTvTypeWebMeeting = null;
    this.viewTvSelectPurpose.setOnClickListener(null);
    this.viewTvSelectPurpose = null;
    this.viewTvSelectDrug.setOnClickListener(null);
    this.viewTvSelectDrug = null;
    this.viewTvSelectNumberVisitor.setOnClickListener(null);
    this.viewTvSelectNumberVisitor = null;
    this.viewBtnAddNewQuestion.setOnClickListener(null);
    this.viewBtnAddNewQuestion = null;
    this.viewBtnTemplate.setOnClickListener(null);
    this.viewBtnTemplate = null;
    this.viewViewTemplate.setOnClickListener(null);
    this.viewViewTemplate = null;
    this.viewTvTemplate.setOnClickListener(null);
    this.viewTvTemplate = null;
    this.viewBtTemplate.setOnClickListener(null);
    this.viewBtTemplate = null;
    this.viewSubmitToManager.setOnClickListener(null);
    this.viewSubmitToManager = null;
    this.viewProfile.setOnClickListener(null);
    this.viewProfile = null;
    // The base binding is released last, after this class's own fields, the reverse of the
    // constructor where it was bound first.
    super.unbind();
  }
}
