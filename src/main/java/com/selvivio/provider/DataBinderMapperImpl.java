/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout.
 * getDataBinder first maps the resource id to a small local index through layoutIdMap. It then
 * checks the root view's tag against the one string that layout expects before it builds the
 * binding. getLayoutId works the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. layoutIdMap, the switch and InnerLayoutIdLookup each cover the same 23
 * layouts, so a layout added to one must be added to all three or the lookups disagree.
 */
package com.selvivio.provider;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.CounterItemBindingImpl;
import app.ui.binding.AvatarCardBindingImpl;
import app.ui.binding.BannerBindingImpl;
import binding.BannerImageBindingImpl;
import binding.BannerTextBindingImpl;
import app.ui.binding.DetailRowBindingImpl;
import app.ui.binding.EditFormBindingImpl;
import app.ui.binding.IconLayoutBinding;
import app.ui.binding.ImageListItemBindingImpl;
import app.ui.binding.ImageScrollLayoutBinding;
import app.ui.binding.InputLayoutBinding;
import app.ui.binding.LottieLayoutBinding;
import app.ui.binding.PickerDialogBindingImpl;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.ProgressLayoutBinding;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.ReferralContentLayoutBinding;
import binding.RouteReferralBinding;
import binding.SelectReferralTypeBinding;
import app.ui.binding.SummaryRowBindingImpl;
import binding.ToolbarLtrBindingImpl;
import binding.VerificationGuideBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices used by the switch in getDataBinder. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADUPDATE = 1;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYREFERRAL = 3;

  private static final int LAYOUT_ACTIVITYREFERRALCONTENT = 4;

  private static final int LAYOUT_ACTIVITYVERIFYACCOUNT = 5;

  private static final int LAYOUT_BOTTOMSHEETDATEPICKER = 6;

  private static final int LAYOUT_BOTTOMSHEETGENERAL = 7;

  private static final int LAYOUT_BOTTOMSHEETOTPPICKER = 8;

  private static final int LAYOUT_BOTTOMSHEETSELECTREFERRALTYPE = 9;

  private static final int LAYOUT_BOTTOMSHEETVERFICATIONGUIDE = 10;

  private static final int LAYOUT_CUSTOMBANNER = 11;

  private static final int LAYOUT_CUSTOMBANNERIMAGE = 12;

  private static final int LAYOUT_CUSTOMBANNERTEXT = 13;

  private static final int LAYOUT_CUSTOMEDITTEXT = 14;

  private static final int LAYOUT_CUSTOMIMAGES = 15;

  private static final int LAYOUT_CUSTOMVOICEDESC = 16;

  private static final int LAYOUT_DIALOGVERFICATIONSTATUS = 17;

  private static final int LAYOUT_DIALOGVERFICATIONSTATUSITEM = 18;

  private static final int LAYOUT_ITEMREFERRALROW = 19;

  private static final int LAYOUT_ITEMREFERRALUSER = 20;

  private static final int LAYOUT_ITEMROUTEREFERRAL = 21;

  private static final int LAYOUT_ROUTEREFERRAL = 22;

  private static final int LAYOUT_TOOLBARLTR = 23;

  /**
   * Maps an R.layout id to its local index. It is sized for the 23 entries the static block below
   * puts in when the class loads.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(23);

  static {
    // Each put links one layout resource to the constant of the same name. The constants are all
    // distinct, so no entry overwrites another.
    layoutIdMap.put(com.selvivio.provider.R.layout.activity_download_update, LAYOUT_ACTIVITYDOWNLOADUPDATE);
    layoutIdMap.put(com.selvivio.provider.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    layoutIdMap.put(com.selvivio.provider.R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    layoutIdMap.put(com.selvivio.provider.R.layout.activity_referral_content, LAYOUT_ACTIVITYREFERRALCONTENT);
    layoutIdMap.put(com.selvivio.provider.R.layout.activity_verify_account, LAYOUT_ACTIVITYVERIFYACCOUNT);
    layoutIdMap.put(com.selvivio.provider.R.layout.bottom_sheet_date_picker, LAYOUT_BOTTOMSHEETDATEPICKER);
    layoutIdMap.put(com.selvivio.provider.R.layout.bottom_sheet_general, LAYOUT_BOTTOMSHEETGENERAL);
    layoutIdMap.put(com.selvivio.provider.R.layout.bottom_sheet_otp_picker, LAYOUT_BOTTOMSHEETOTPPICKER);
    layoutIdMap.put(com.selvivio.provider.R.layout.bottom_sheet_select_referral_type, LAYOUT_BOTTOMSHEETSELECTREFERRALTYPE);
    layoutIdMap.put(com.selvivio.provider.R.layout.bottom_sheet_verfication_guide, LAYOUT_BOTTOMSHEETVERFICATIONGUIDE);
    layoutIdMap.put(com.selvivio.provider.R.layout.custom_banner, LAYOUT_CUSTOMBANNER);
    layoutIdMap.put(com.selvivio.provider.R.layout.custom_banner_image, LAYOUT_CUSTOMBANNERIMAGE);
    layoutIdMap.put(com.selvivio.provider.R.layout.custom_banner_text, LAYOUT_CUSTOMBANNERTEXT);
    layoutIdMap.put(com.selvivio.provider.R.layout.custom_edit_text, LAYOUT_CUSTOMEDITTEXT);
    layoutIdMap.put(com.selvivio.provider.R.layout.custom_images, LAYOUT_CUSTOMIMAGES);
    layoutIdMap.put(com.selvivio.provider.R.layout.custom_voice_desc, LAYOUT_CUSTOMVOICEDESC);
    layoutIdMap.put(com.selvivio.provider.R.layout.dialog_verfication_status, LAYOUT_DIALOGVERFICATIONSTATUS);
    layoutIdMap.put(com.selvivio.provider.R.layout.dialog_verfication_status_item, LAYOUT_DIALOGVERFICATIONSTATUSITEM);
    layoutIdMap.put(com.selvivio.provider.R.layout.item_referral_row, LAYOUT_ITEMREFERRALROW);
    layoutIdMap.put(com.selvivio.provider.R.layout.item_referral_user, LAYOUT_ITEMREFERRALUSER);
    layoutIdMap.put(com.selvivio.provider.R.layout.item_route_referral, LAYOUT_ITEMROUTEREFERRAL);
    layoutIdMap.put(com.selvivio.provider.R.layout.route_referral, LAYOUT_ROUTEREFERRAL);
    layoutIdMap.put(com.selvivio.provider.R.layout.toolbar_ltr, LAYOUT_TOOLBARLTR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list holding one instance of the data-binding library's base-adapters mapper,
    // the only dependency this mapper declares; capacity 1 matches that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. For example, R.layout.toolbar_ltr maps to 23, the tag
   * must equal "layout/toolbar_ltr_0", and a ToolbarLtrBindingImpl is returned. A layout id that
   * is not in the map yields 0 and goes straight to the null return without the view being
   * touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or any unknown id, yields 0 here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root has no tag is an error
      // rather than a null result, because every layout in the table expects a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name plus "_0". Any other tag throws
      // IllegalArgumentException naming the layout and the tag received. The binding class built
      // in each case is fixed per layout and need not share the layout's name;
      // activity_download_update, for example, produces a LottieLayoutBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADUPDATE: {
          // Calling equals on the literal keeps the comparison null-safe. A tag such as
          // "layout/activity_download_update_1" fails the check and reaches the throw.
          if("layout/activity_download_update_0".equals(tag)) {
            return new LottieLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if("layout/activity_message_detail_0".equals(tag)) {
            return new RecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRAL: {
          if("layout/activity_referral_0".equals(tag)) {
            return new ContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRALCONTENT: {
          if("layout/activity_referral_content_0".equals(tag)) {
            return new ReferralContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYACCOUNT: {
          if("layout/activity_verify_account_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_account is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDATEPICKER: {
          if("layout/bottom_sheet_date_picker_0".equals(tag)) {
            return new PickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGENERAL: {
          if("layout/bottom_sheet_general_0".equals(tag)) {
            return new ImageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_general is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETOTPPICKER: {
          if("layout/bottom_sheet_otp_picker_0".equals(tag)) {
            return new EditFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_otp_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTREFERRALTYPE: {
          if("layout/bottom_sheet_select_referral_type_0".equals(tag)) {
            return new SelectReferralTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_referral_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVERFICATIONGUIDE: {
          if("layout/bottom_sheet_verfication_guide_0".equals(tag)) {
            return new VerificationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_verfication_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBANNER: {
          if("layout/custom_banner_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBANNERIMAGE: {
          if("layout/custom_banner_image_0".equals(tag)) {
            return new BannerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_banner_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBANNERTEXT: {
          if("layout/custom_banner_text_0".equals(tag)) {
            return new BannerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_banner_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEDITTEXT: {
          if("layout/custom_edit_text_0".equals(tag)) {
            return new InputLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIMAGES: {
          if("layout/custom_images_0".equals(tag)) {
            return new ImageScrollLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_images is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVOICEDESC: {
          if("layout/custom_voice_desc_0".equals(tag)) {
            return new ProgressLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_voice_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERFICATIONSTATUS: {
          if("layout/dialog_verfication_status_0".equals(tag)) {
            return new IconLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verfication_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERFICATIONSTATUSITEM: {
          if("layout/dialog_verfication_status_item_0".equals(tag)) {
            return new DetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verfication_status_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFERRALROW: {
          if("layout/item_referral_row_0".equals(tag)) {
            return new SummaryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_referral_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFERRALUSER: {
          if("layout/item_referral_user_0".equals(tag)) {
            return new AvatarCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_referral_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEREFERRAL: {
          if("layout/item_route_referral_0".equals(tag)) {
            return new CounterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEREFERRAL: {
          if("layout/route_referral_0".equals(tag)) {
            return new RouteReferralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for route_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLTR: {
          if("layout/toolbar_ltr_0".equals(tag)) {
            return new ToolbarLtrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_ltr is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from layoutIdMap, because every matched case
    // either returns or throws.
    return null;
  }

  /**
   * Maps a root tag such as "layout/toolbar_ltr_0" back to its layout id; 0 for unknown tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check is needed because unboxing a null Integer into the int return value would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR name for an id; this module declares no variables, so only "_all" (0) is known.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no entry, so SparseArray.get returns null, and that null is passed
    // back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for a layout inflated as several root views. It needs at least one view and, for a
   * known layout, a tag on the first view. No case here builds a binding, so it returns null
   * whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; any further roots are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Id-to-name table behind convertBrIdToString. Because it is a nested class, it is loaded only
   * when that method first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry, which stands for every bindable variable at once.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table behind getLayoutId. Each key is the tag accepted by the matching
   * getDataBinder case, and each value is the R.layout id that leads to that case, so
   * "layout/custom_banner_0" gives R.layout.custom_banner. It loads only when getLayoutId first
   * runs.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_download_update_0", com.selvivio.provider.R.layout.activity_download_update);
      sKeys.put("layout/activity_message_detail_0", com.selvivio.provider.R.layout.activity_message_detail);
      sKeys.put("layout/activity_referral_0", com.selvivio.provider.R.layout.activity_referral);
      sKeys.put("layout/activity_referral_content_0", com.selvivio.provider.R.layout.activity_referral_content);
      sKeys.put("layout/activity_verify_account_0", com.selvivio.provider.R.layout.activity_verify_account);
      sKeys.put("layout/bottom_sheet_date_picker_0", com.selvivio.provider.R.layout.bottom_sheet_date_picker);
      sKeys.put("layout/bottom_sheet_general_0", com.selvivio.provider.R.layout.bottom_sheet_general);
      sKeys.put("layout/bottom_sheet_otp_picker_0", com.selvivio.provider.R.layout.bottom_sheet_otp_picker);
      sKeys.put("layout/bottom_sheet_select_referral_type_0", com.selvivio.provider.R.layout.bottom_sheet_select_referral_type);
      sKeys.put("layout/bottom_sheet_verfication_guide_0", com.selvivio.provider.R.layout.bottom_sheet_verfication_guide);
      sKeys.put("layout/custom_banner_0", com.selvivio.provider.R.layout.custom_banner);
      sKeys.put("layout/custom_banner_image_0", com.selvivio.provider.R.layout.custom_banner_image);
      sKeys.put("layout/custom_banner_text_0", com.selvivio.provider.R.layout.custom_banner_text);
      sKeys.put("layout/custom_edit_text_0", com.selvivio.provider.R.layout.custom_edit_text);
      sKeys.put("layout/custom_images_0", com.selvivio.provider.R.layout.custom_images);
      sKeys.put("layout/custom_voice_desc_0", com.selvivio.provider.R.layout.custom_voice_desc);
      sKeys.put("layout/dialog_verfication_status_0", com.selvivio.provider.R.layout.dialog_verfication_status);
      sKeys.put("layout/dialog_verfication_status_item_0", com.selvivio.provider.R.layout.dialog_verfication_status_item);
      sKeys.put("layout/item_referral_row_0", com.selvivio.provider.R.layout.item_referral_row);
      sKeys.put("layout/item_referral_user_0", com.selvivio.provider.R.layout.item_referral_user);
      sKeys.put("layout/item_route_referral_0", com.selvivio.provider.R.layout.item_route_referral);
      sKeys.put("layout/route_referral_0", com.selvivio.provider.R.layout.route_referral);
      sKeys.put("layout/toolbar_ltr_0", com.selvivio.provider.R.layout.toolbar_ltr);
    }
  }
}
