/*
 * Connects the layout's views to the activity's annotated fields. The constructor looks up each
 * required view by id in the given root and stores it in the matching field of the target. unbind
 * clears the stored target and every view field. A second call to unbind throws, because the
 * target is already null by then.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {

  private PersonalInformationActivity target;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    // Each lookup names its field so that a missing view or wrong type fails with a message naming
    // that field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", TitleView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rlUsername = Utils.findRequiredViewAsType(source, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
    target.rlPersonalSex = Utils.findRequiredViewAsType(source, R.id.rl_personal_sex, "field 'rlPersonalSex'", RelativeLayout.class);
    target.rlPersonalBirthday = Utils.findRequiredViewAsType(source, R.id.rl_personal_birthday, "field 'rlPersonalBirthday'", RelativeLayout.class);
    target.rlPersonalHeight = Utils.findRequiredViewAsType(source, R.id.rl_personal_height, "field 'rlPersonalHeight'", RelativeLayout.class);
    target.rlPersonalWeight = Utils.findRequiredViewAsType(source, R.id.rl_personal_weight, "field 'rlPersonalWeight'", RelativeLayout.class);
    target.ivMineHeader = Utils.findRequiredViewAsType(source, R.id.mine_header, "field 'ivMineHeader'", CircleImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Guards against unbinding twice: the first call clears the target, so a later call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.rlHeader = null;
    target.rlUsername = null;
    target.rlPersonalSex = null;
    target.rlPersonalBirthday = null;
    target.rlPersonalHeight = null;
    target.rlPersonalWeight = null;
    target.ivMineHeader = null;
  }
}
