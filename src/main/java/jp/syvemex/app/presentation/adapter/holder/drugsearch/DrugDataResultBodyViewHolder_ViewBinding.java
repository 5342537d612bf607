/*
 * Connects a drug-result detail view holder to its layout with ButterKnife. The constructor finds
 * each view by resource id and stores it in the holder's fields, and unbind later sets those
 * fields back to null. Six header rows (common, injection, rl_expandable, compatibility,
 * compatibility with condition, incompatibility) also get debounced click listeners that call the
 * matching toggle method on the holder. Those header views are remembered here so unbind can
 * remove the listeners. Every lookup is optional, so one holder class can be bound to layouts that
 * contain only some of these views. Construct once per holder on the UI thread and call unbind at
 * most once.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * An instance binds a single holder to a single view tree; after unbind it cannot be used again.
 */
public final class DrugDataResultBodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks for that null to reject a second call.
   */
  private DrugDataResultBodyViewHolder target;

  /**
   * Set only when rl_common_expandable exists, so unbind knows whether this view carries a
   * listener to detach.
   */
  private View commonExpandableView;

  /**
   * Injection header that received a listener, or null when the layout has no
   * rl_injection_expandable.
   */
  private View injectionExpandableView;

  /**
   * Header found under rl_expandable, tracked for the same listener cleanup.
   */
  private View expandableView;

  /**
   * Header found under rl_compatibility, tracked only when it was found.
   */
  private View compatibilityView;

  /**
   * Header found under rl_compatibility_with_condition; the field name drops the "with".
   */
  private View compatibilityConditionView;

  /**
   * Header found under rl_incompatibility, kept so unbind can remove its listener.
   */
  private View incompatibilityView;

  /**
   * Needs the UI thread because it reads views and attaches listeners. A missing view leaves its
   * field null rather than failing. A view of the wrong class makes ButterKnife throw
   * IllegalStateException with the quoted description in the message; for example, "field
   * 'tvName'" appears if tv_name were an ImageView. The holder must therefore cope with any of
   * these fields being null.
   */
  @UiThread
  public DrugDataResultBodyViewHolder_ViewBinding(final DrugDataResultBodyViewHolder target,
      View source) {
    this.target = target;

    // Scratch variable for each header. The raw View is needed twice: once for the cast into the
    // holder field and once to attach and remember the listener.
    View view;
    // Plain findViewById with the inferred generic type, so there is no descriptive error on a
    // wrong class, and the result is null when view_line is absent.
    target.vLine = source.findViewById(R.id.view_line);
    target.imvImageVideo = Utils.findOptionalViewAsType(source, R.id.imv_image_video, "field 'imvImageVideo'", ImageView.class);
    target.rvDrugDetail = Utils.findOptionalViewAsType(source, R.id.rv_drug_content, "field 'rvDrugDetail'", FullHeightRecyclerView.class);
    target.tvNoImages = Utils.findOptionalViewAsType(source, R.id.tv_no_images, "field 'tvNoImages'", TextView.class);
    target.layoutVideoDetail = Utils.findOptionalViewAsType(source, R.id.layout_video_detail, "field 'layoutVideoDetail'", RelativeLayout.class);
    target.rvDrugImages = Utils.findOptionalViewAsType(source, R.id.rv_drug_images, "field 'rvDrugImages'", FullHeightRecyclerView.class);
    target.tvNoClassification = Utils.findOptionalViewAsType(source, R.id.tv_no_classification, "field 'tvNoClassification'", TextView.class);
    target.rvDrugClassification = Utils.findOptionalViewAsType(source, R.id.rv_drug_classification, "field 'rvDrugClassification'", FullHeightRecyclerView.class);
    target.rvInjectionCompatibility = Utils.findOptionalViewAsType(source, R.id.rv_injection_compatibility, "field 'rvInjectionCompatibility'", FullHeightRecyclerView.class);
    target.btnGeneric = Utils.findOptionalViewAsType(source, R.id.btn_generic, "field 'btnGeneric'", Button.class);
    target.tvOfficialWebsite = Utils.findOptionalViewAsType(source, R.id.tv_official_website, "field 'tvOfficialWebsite'", TextView.class);
    target.tvInterviewForm = Utils.findOptionalViewAsType(source, R.id.tv_interview_form, "field 'tvInterviewForm'", TextView.class);
    target.tvRmp = Utils.findOptionalViewAsType(source, R.id.tv_rmp, "field 'tvRmp'", TextView.class);
    target.tvAttachment = Utils.findOptionalViewAsType(source, R.id.tv_attachment, "field 'tvAttachment'", TextView.class);
    // Same unchecked lookup as view_line; the same holds for view_line_header below.
    target.vButtonLine = source.findViewById(R.id.view_button_line);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGeneric = Utils.findOptionalViewAsType(source, R.id.tv_generic, "field 'tvGeneric'", TextView.class);
    target.tvPharmacyCompanyLabel = Utils.findOptionalViewAsType(source, R.id.tv_pharmacy_company_label, "field 'tvPharmacyCompanyLabel'", TextView.class);
    target.tvPharmacyCompany = Utils.findOptionalViewAsType(source, R.id.tv_pharmacy_company, "field 'tvPharmacyCompany'", TextView.class);
    target.tvSalesroomLabel = Utils.findOptionalViewAsType(source, R.id.tv_salesroom_label, "field 'tvSalesroomLabel'", TextView.class);
    target.tvSalesroom = Utils.findOptionalViewAsType(source, R.id.tv_salesroom, "field 'tvSalesroom'", TextView.class);
    target.tvSupplierLabel = Utils.findOptionalViewAsType(source, R.id.tv_supplier_label, "field 'tvSupplierLabel'", TextView.class);
    target.tvSupplier = Utils.findOptionalViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvPharmacyContactLabel = Utils.findOptionalViewAsType(source, R.id.tv_pharmacy_contact_label, "field 'tvPharmacyContactLabel'", TextView.class);
    target.tvPharmacyName = Utils.findOptionalViewAsType(source, R.id.tv_pharmacy_name, "field 'tvPharmacyName'", TextView.class);
    target.wvPharmacyPhone = Utils.findOptionalViewAsType(source, R.id.wv_pharmacy_phone, "field 'wvPharmacyPhone'", WebView.class);
    target.tvAntibacterialLabel = Utils.findOptionalViewAsType(source, R.id.tv_antibacterial_label, "field 'tvAntibacterialLabel'", TextView.class);
    target.ivAntibacterial = Utils.findOptionalViewAsType(source, R.id.iv_antibacterial, "field 'ivAntibacterial'", ImageView.class);
    target.ivGeneric = Utils.findOptionalViewAsType(source, R.id.iv_generic, "field 'ivGeneric'", ImageView.class);
    target.tvContentTitle = Utils.findOptionalViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.vLineHeader = source.findViewById(R.id.view_line_header);
    target.llNoData = Utils.findOptionalViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvNoDataMarked = Utils.findOptionalViewAsType(source, R.id.tv_no_data_marked, "field 'tvNoDataMarked'", TextView.class);
    target.tvInjectionCompatibilityNoData = Utils.findOptionalViewAsType(source, R.id.tv_injection_compatibility_no_data, "field 'tvInjectionCompatibilityNoData'", TextView.class);
    target.llInjectionCompatibility = Utils.findOptionalViewAsType(source, R.id.ll_injection_compatibility, "field 'llInjectionCompatibility'", LinearLayout.class);
    target.ivCommonDropDown = Utils.findOptionalViewAsType(source, R.id.iv_common_dropdown, "field 'ivCommonDropDown'", ImageView.class);
    target.expCommonDetail = Utils.findOptionalViewAsType(source, R.id.exp_common_detail, "field 'expCommonDetail'", ExpandableLayout.class);
    // Headers are found first and cast separately. castView passes a null view through and throws
    // only when the view exists with the wrong class.
    view = source.findViewById(R.id.rl_common_expandable);
    target.rlCommonExpandable = Utils.castView(view, R.id.rl_common_expandable, "field 'rlCommonExpandable'", RelativeLayout.class);
    // Example: a layout without rl_common_expandable gives view == null, so rlCommonExpandable and
    // commonExpandableView both stay null and no listener is set.
    if (view != null) {
      commonExpandableView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has processed the
      // current one, so a quick double tap runs the toggle once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Reaches the holder through the captured final target; this capture is why unbind must
          // clear the listener.
          target.onCommonExpandableClicked();
        }
      });
    }
    // The injection section binds its arrow icon and expandable body before its header, and the
    // header gets the same listener treatment.
    target.ivInjectionDropDown = Utils.findOptionalViewAsType(source, R.id.iv_injection_dropdown, "field 'ivInjectionDropDown'", ImageView.class);
    target.expInjectionDetail = Utils.findOptionalViewAsType(source, R.id.exp_injection_detail, "field 'expInjectionDetail'", ExpandableLayout.class);
    // view is reassigned for each header; the previous header is already saved in its own tracking
    // field.
    view = source.findViewById(R.id.rl_injection_expandable);
    target.rlInjectionExpandable = Utils.castView(view, R.id.rl_injection_expandable, "field 'rlInjectionExpandable'", RelativeLayout.class);
    if (view != null) {
      injectionExpandableView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onInjectionExpandableClicked();
        }
      });
    }
    // Bound without a listener, unlike the rl_ headers on either side of it.
    target.rlContentTitle = Utils.findOptionalViewAsType(source, R.id.rl_content_title, "field 'rlContentTitle'", RelativeLayout.class);
    target.ivDropDown = Utils.findOptionalViewAsType(source, R.id.iv_dropdown, "field 'ivDropDown'", ImageView.class);
    target.expDetail = Utils.findOptionalViewAsType(source, R.id.exp_detail, "field 'expDetail'", ExpandableLayout.class);
    // rl_expandable routes to onExpandableClicked, the only header callback whose name has no
    // section prefix.
    view = source.findViewById(R.id.rl_expandable);
    target.rlExpandable = Utils.castView(view, R.id.rl_expandable, "field 'rlExpandable'", RelativeLayout.class);
    if (view != null) {
      expandableView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onExpandableClicked();
        }
      });
    }
    target.rvCompatibility = Utils.findOptionalViewAsType(source, R.id.rv_compatibility, "field 'rvCompatibility'", FullHeightRecyclerView.class);
    target.ivCompatibilityDropDown = Utils.findOptionalViewAsType(source, R.id.iv_compatibility_dropdown, "field 'ivCompatibilityDropDown'", ImageView.class);
    target.expCompatibility = Utils.findOptionalViewAsType(source, R.id.exp_compatibility, "field 'expCompatibility'", ExpandableLayout.class);
    // Compatibility header; its list rv_compatibility and its empty-state text
    // tv_no_data_compatibility are bound on either side of it.
    view = source.findViewById(R.id.rl_compatibility);
    target.rlCompatibility = Utils.castView(view, R.id.rl_compatibility, "field 'rlCompatibility'", RelativeLayout.class);
    if (view != null) {
      compatibilityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCompatibilityExpandableClicked();
        }
      });
    }
    target.tvNoDataCompatibility = Utils.findOptionalViewAsType(source, R.id.tv_no_data_compatibility, "field 'tvNoDataCompatibility'", TextView.class);
    target.rvCompatibilityCondition = Utils.findOptionalViewAsType(source, R.id.rv_compatibility_condition, "field 'rvCompatibilityCondition'", FullHeightRecyclerView.class);
    // The ids for this section say compatibility_with_condition while the fields say
    // CompatibilityCondition, so match the layout by id.
    target.ivCompatibilityConditionDropDown = Utils.findOptionalViewAsType(source, R.id.iv_compatibility_with_condition_dropdown, "field 'ivCompatibilityConditionDropDown'", ImageView.class);
    target.expCompatibilityCondition = Utils.findOptionalViewAsType(source, R.id.exp_compatibility_with_condition, "field 'expCompatibilityCondition'", ExpandableLayout.class);
    view = source.findViewById(R.id.rl_compatibility_with_condition);
    target.rlCompatibilityWithCondition = Utils.castView(view, R.id.rl_compatibility_with_condition, "field 'rlCompatibilityWithCondition'", RelativeLayout.class);
    if (view != null) {
      compatibilityConditionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCompatibilityConditionExpandableClicked();
        }
      });
    }
    target.tvNoDataCompatibilityWithCondition = Utils.findOptionalViewAsType(source, R.id.tv_no_data_compatibility_with_condition, "field 'tvNoDataCompatibilityWithCondition'", TextView.class);
    target.rvIncompatibility = Utils.findOptionalViewAsType(source, R.id.rv_incompatibility, "field 'rvIncompatibility'", FullHeightRecyclerView.class);
    target.ivIncompatibilityDropDown = Utils.findOptionalViewAsType(source, R.id.iv_incompatibility_dropdown, "field 'ivIncompatibilityDropDown'", ImageView.class);
    target.expIncompatibility = Utils.findOptionalViewAsType(source, R.id.exp_incompatibility, "field 'expIncompatibility'", ExpandableLayout.class);
    view = source.findViewById(R.id.rl_incompatibility);
    target.rlIncompatibility = Utils.castView(view, R.id.rl_incompatibility, "field 'rlIncompatibility'", RelativeLayout.class);
    // Last clickable header; only the incompatibility empty-state lookup follows it.
    if (view != null) {
      incompatibilityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onIncompatibilityExpandableClicked();
        }
      });
    }
    // Empty-state text for the incompatibility list; like every lookup here, it may stay null.
    target.tvNoDataIncompatibility = Utils.findOptionalViewAsType(source, R.id.tv_no_data_incompatibility, "field 'tvNoDataIncompatibility'", TextView.class);
  }

  /**
   * Releases the holder's view references and the header listeners; a second call throws.
   */
  @Override
  public void unbind() {
    // Local copy lets the field be cleared before the holder's fields are reset.
    DrugDataResultBodyViewHolder target = this.target;
    // Guards against a double unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, including ones that were never found. A
    // new binding added to the constructor needs its matching null here too.
    target.vLine = null;
    target.imvImageVideo = null;
    target.rvDrugDetail = null;
    target.tvNoImages = null;
    target.layoutVideoDetail = null;
    target.rvDrugImages = null;
    target.tvNoClassification = null;
    target.rvDrugClassification = null;
    target.rvInjectionCompatibility = null;
    target.btnGeneric = null;
    target.tvOfficialWebsite = null;
    target.tvInterviewForm = null;
    target.tvRmp = null;
    target.tvAttachment = null;
    target.vButtonLine = null;
    target.tvName = null;
    target.tvGeneric = null;
    target.tvPharmacyCompanyLabel = null;
    target.tvPharmacyCompany = null;
    target.tvSalesroomLabel = null;
    target.tvSalesroom = null;
    target.tvSupplierLabel = null;
    target.tvSupplier = null;
    target.tvPharmacyContactLabel = null;
    target.tvPharmacyName = null;
    target.wvPharmacyPhone = null;
    target.tvAntibacterialLabel = null;
    target.ivAntibacterial = null;
    target.ivGeneric = null;
    target.tvContentTitle = null;
    target.vLineHeader = null;
    target.llNoData = null;
    target.tvNoData = null;
    target.tvNoDataMarked = null;
    target.tvInjectionCompatibilityNoData = null;
    target.llInjectionCompatibility = null;
    target.ivCommonDropDown = null;
    target.expCommonDetail = null;
    target.rlCommonExpandable = null;
    target.ivInjectionDropDown = null;
    target.expInjectionDetail = null;
    target.rlInjectionExpandable = null;
    target.rlContentTitle = null;
    target.ivDropDown = null;
    target.expDetail = null;
    target.rlExpandable = null;
    target.rvCompatibility = null;
    target.ivCompatibilityDropDown = null;
    target.expCompatibility = null;
    target.rlCompatibility = null;
    target.tvNoDataCompatibility = null;
    target.rvCompatibilityCondition = null;
    target.ivCompatibilityConditionDropDown = null;
    target.expCompatibilityCondition = null;
    target.rlCompatibilityWithCondition = null;
    target.tvNoDataCompatibilityWithCondition = null;
    target.rvIncompatibility = null;
    target.ivIncompatibilityDropDown = null;
    target.expIncompatibility = null;
    target.rlIncompatibility = null;
    target.tvNoDataIncompatibility = null;

    // Listeners are detached only from headers found at bind time. Clearing them removes each
    // view's reference to the anonymous listener and, through it, to the holder.
    if (commonExpandableView != null) {
      commonExpandableView.setOnClickListener(null);
      commonExpandableView = null;
    }
    if (injectionExpandableView != null) {
      injectionExpandableView.setOnClickListener(null);
      injectionExpandableView = null;
    }
    if (expandableView != null) {
      expandableView.setOnClickListener(null);
      expandableView = null;
    }
    if (compatibilityView != null) {
      compatibilityView.setOnClickListener(null);
      compatibilityView = null;
    }
    if (compatibilityConditionView != null) {
      compatibilityConditionView.setOnClickListener(null);
      compatibilityConditionView = null;
    }
    if (incompatibilityView != null) {
      incompatibilityView.setOnClickListener(null);
      incompatibilityView = null;
    }
  }
}
