/*
 * Fills fourteen view fields of a SearchMrFromConditionFragment from its layout. These are the
 * rows for industry, company, field, male and female, the text views beside them, the two gender
 * check images, a field title and its image, and two text inputs. Every lookup is required, so a
 * layout that lacks any of these ids, or holds a view of another class, fails when the binding is
 * built. No listeners are attached. unbind only clears the fields and then calls the base unbind.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SearchMrFromConditionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchMrFromConditionFragment target;

  @UiThread
  public SearchMrFromConditionFragment_ViewBinding(SearchMrFromConditionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each call finds the view by id, casts it to the given class, and throws on a missing id or a
    // wrong type, using the quoted string in the message.
    target.layoutChoseIndustry = Utils.findRequiredViewAsType(source, R.id.view_chose_industry, "field 'layoutChoseIndustry'", RelativeLayout.class);
    target.layoutChoseCompany = Utils.findRequiredViewAsType(source, R.id.view_chose_company, "field 'layoutChoseCompany'", RelativeLayout.class);
    target.layoutChoseField = Utils.findRequiredViewAsType(source, R.id.view_chose_field, "field 'layoutChoseField'", RelativeLayout.class);
    target.layoutChoseMale = Utils.findRequiredViewAsType(source, R.id.view_chose_male, "field 'layoutChoseMale'", RelativeLayout.class);
    target.layoutChoseFeMale = Utils.findRequiredViewAsType(source, R.id.view_chose_female, "field 'layoutChoseFeMale'", RelativeLayout.class);
    // tvProfessional is bound to the tv_industry id, so the field name and the id differ; search
    // by the id when tracing this view in the layout.
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvProfessional'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.imageMale = Utils.findRequiredViewAsType(source, R.id.iv_check_male, "field 'imageMale'", AppCompatImageView.class);
    // The female check image uses the id im_check_female, unlike iv_check_male above; the lookup
    // matches the layout only with the id as written.
    target.imageFeMale = Utils.findRequiredViewAsType(source, R.id.im_check_female, "field 'imageFeMale'", AppCompatImageView.class);
    target.tvTitleField = Utils.findRequiredViewAsType(source, R.id.tv_title_field, "field 'tvTitleField'", TextView.class);
    // imvChoseField is bound to the im_chose2 id.
    target.imvChoseField = Utils.findRequiredViewAsType(source, R.id.im_chose2, "field 'imvChoseField'", AppCompatImageView.class);
    target.editOfficeName = Utils.findRequiredViewAsType(source, R.id.edit_office_name, "field 'editOfficeName'", EditText.class);
    target.editStaffName = Utils.findRequiredViewAsType(source, R.id.edit_staff_name, "field 'editStaffName'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchMrFromConditionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null before the fields, so a second unbind is rejected by the check above.
    this.target = null;

    // Setting these fields to null keeps the old views from being reachable through the fragment
    // once its view hierarchy is gone.
    target.layoutChoseIndustry = null;
    target.layoutChoseCompany = null;
    target.layoutChoseField = null;
    target.layoutChoseMale = null;
    target.layoutChoseFeMale = null;
    target.tvProfessional = null;
    target.tvCompany = null;
    target.tvField = null;
    target.imageMale = null;
    target.imageFeMale = null;
    target.tvTitleField = null;
    target.imvChoseField = null;
    target.editOfficeName = null;
    target.editStaffName = null;

    super.unbind();
  }
}
