/*
 * Resolves inflated layout views to their generated binding classes for seven app layouts. A
 * layout resource id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * and then the view's tag picks the binding constructor; the tag must equal the expected
 * "layout/<name>_0" string. getLayoutId runs the other way, from tag string to resource id via
 * InnerLayoutIdLookup. convertBrIdToString turns a BR variable id into its name via InnerBrLookup.
 * All three tables are filled in static initializers, so they are ready before any method runs.
 */
package melneren.shopuser.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import melneren.shopuser.mobileapp.databinding.ActivityAccountManagementMenuBindingImpl;
import melneren.shopuser.mobileapp.databinding.ActivityMapKakaoV2BindingImpl;
import melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBindingImpl;
import melneren.shopuser.mobileapp.databinding.LayoutIdVerifyDialogBindingImpl;
import melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBindingImpl;
import melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoSelectDialogBindingImpl;
import melneren.shopuser.mobileapp.databinding.LayoutToolbarSubBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENTMENU = 1;

  private static final int LAYOUT_ACTIVITYMAPKAKAOV2 = 2;

  private static final int LAYOUT_LAYOUTIDVERIFYCHANNELBUTTON = 3;

  private static final int LAYOUT_LAYOUTIDVERIFYDIALOG = 4;

  private static final int LAYOUT_LAYOUTIDVERIFYMVNOCHECKBOX = 5;

  private static final int LAYOUT_LAYOUTIDVERIFYMVNOSELECTDIALOG = 6;

  private static final int LAYOUT_LAYOUTTOOLBARSUB = 7;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ codes above; the capacity of 7 matches the
   * seven entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(melneren.shopuser.mobileapp.R.layout.activity_account_management_menu, LAYOUT_ACTIVITYACCOUNTMANAGEMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melneren.shopuser.mobileapp.R.layout.activity_map_kakao_v2, LAYOUT_ACTIVITYMAPKAKAOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melneren.shopuser.mobileapp.R.layout.layout_id_verify_channel_button, LAYOUT_LAYOUTIDVERIFYCHANNELBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melneren.shopuser.mobileapp.R.layout.layout_id_verify_dialog, LAYOUT_LAYOUTIDVERIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melneren.shopuser.mobileapp.R.layout.layout_id_verify_mvno_checkbox, LAYOUT_LAYOUTIDVERIFYMVNOCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melneren.shopuser.mobileapp.R.layout.layout_id_verify_mvno_select_dialog, LAYOUT_LAYOUTIDVERIFYMVNOSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melneren.shopuser.mobileapp.R.layout.layout_toolbar_sub, LAYOUT_LAYOUTTOOLBARSUB);
  }

  public DataBinderMapperImpl() {
  }

  /**
   * Returns a one-element list holding the androidx base-adapters mapper as this mapper's single
   * dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id not in the table. Throws RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag names another layout; e.g. the id for
   * layout_toolbar_sub with tag "layout/layout_id_verify_dialog_0" reaches the throw in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 lookup result means the layout id is unknown, so control skips the switch and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTMANAGEMENTMENU: {
          if ("layout/activity_account_management_menu_0".equals(tag)) {
            return new ActivityAccountManagementMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_management_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPKAKAOV2: {
          if ("layout/activity_map_kakao_v2_0".equals(tag)) {
            return new ActivityMapKakaoV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_kakao_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYCHANNELBUTTON: {
          if ("layout/layout_id_verify_channel_button_0".equals(tag)) {
            return new LayoutIdVerifyChannelButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_channel_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYDIALOG: {
          if ("layout/layout_id_verify_dialog_0".equals(tag)) {
            return new LayoutIdVerifyDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYMVNOCHECKBOX: {
          if ("layout/layout_id_verify_mvno_checkbox_0".equals(tag)) {
            return new LayoutIdVerifyMvnoCheckboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_mvno_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYMVNOSELECTDIALOG: {
          if ("layout/layout_id_verify_mvno_select_dialog_0".equals(tag)) {
            return new LayoutIdVerifyMvnoSelectDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_mvno_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARSUB: {
          if ("layout/layout_toolbar_sub_0".equals(tag)) {
            // This binding's constructor takes an array of roots, so the single view is wrapped in
            // a one-element array.
            return new LayoutToolbarSubBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_sub is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. Only layout_toolbar_sub has a case here, so the other six known layouts
   * pass the switch unmatched and yield null, as do unknown ids and a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; it stands for the layout of the whole array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTOOLBARSUB: {
          if ("layout/layout_toolbar_sub_0".equals(tag)) {
            return new LayoutToolbarSubBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_sub is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null or unrecognised tags give 0; e.g. "layout/layout_toolbar_sub_0" gives
   * R.layout.layout_toolbar_sub.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for ids outside 0 to 4, so an unknown BR id comes back as null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mirrors the BR constants, e.g. key 1 is "ispTypeName" just as BR.ispTypeName is 1, so the two
   * must change together.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ispTypeName");
      sKeys.put(2, "itemImageSrc");
      sKeys.put(3, "itemTitleText");
      sKeys.put(4, "mvnoListText");
    }
  }

  /**
   * The tag strings here must match those compared in getDataBinder, or getLayoutId and
   * getDataBinder would disagree about a layout.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_account_management_menu_0", melneren.shopuser.mobileapp.R.layout.activity_account_management_menu);
      sKeys.put("layout/activity_map_kakao_v2_0", melneren.shopuser.mobileapp.R.layout.activity_map_kakao_v2);
      sKeys.put("layout/layout_id_verify_channel_button_0", melneren.shopuser.mobileapp.R.layout.layout_id_verify_channel_button);
      sKeys.put("layout/layout_id_verify_dialog_0", melneren.shopuser.mobileapp.R.layout.layout_id_verify_dialog);
      sKeys.put("layout/layout_id_verify_mvno_checkbox_0", melneren.shopuser.mobileapp.R.layout.layout_id_verify_mvno_checkbox);
      sKeys.put("layout/layout_id_verify_mvno_select_dialog_0", melneren.shopuser.mobileapp.R.layout.layout_id_verify_mvno_select_dialog);
      sKeys.put("layout/layout_toolbar_sub_0", melneren.shopuser.mobileapp.R.layout.layout_toolbar_sub);
    }
  }
}
