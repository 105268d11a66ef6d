/*
 * Binds the list_item_menu layout: a LinearLayout root holding a menu icon and a title. inflate
 * inflates the layout detached, adds it to the parent only on request, and then calls bind. bind
 * looks up the icon and then the title, throwing a NullPointerException that names whichever id
 * first comes back null.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ListItemMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tvMenuImg;

  @NonNull
  public final TextView tvMenuTitle;

  public ListItemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tvMenuImg, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.tvMenuImg = tvMenuImg;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the inflater returns this layout's root, and attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.list_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_menu_img;
      // The icon is stored as an AppCompatImageView even though its field and id use a tv prefix,
      // so the view carrying that id must be of that class.
      AppCompatImageView tvMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImg == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      // If the icon was found but this title lookup fails, id is R.id.tv_menu_title, and the
      // message reports that resource.
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ListItemMenuBinding((LinearLayout) rootView, tvMenuImg, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
