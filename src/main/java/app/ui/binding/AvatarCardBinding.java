/*
 * Holds typed references to the views of the item_referral_user layout as public final fields. A
 * concrete subclass fills them once through the protected constructor. The static inflate methods
 * build that layout unattached and return it as this type.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {

  public final ImageView avatar;

  public final RoundedImageView photo;

  public final LinearLayout header;

  public final TableLayout table;

  public final TextView name;

  public final TextView email;

  protected AvatarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, RoundedImageView photo, LinearLayout header, TableLayout table,
      TextView name, TextView email) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.photo = photo;
    this.header = header;
    this.table = table;
    this.name = name;
    this.email = email;
  }

  @Deprecated
  public static AvatarCardBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root belongs to no
    // view group until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_referral_user, null, false, component);
  }

  public static AvatarCardBinding inflate(LayoutInflater inflater) {
    // Supplies whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
