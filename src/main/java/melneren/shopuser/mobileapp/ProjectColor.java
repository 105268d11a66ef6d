/*
 * Maps an integer skin code to the themes, colour resources and colour values used across screens.
 * getLoadSkin turns a stored skin name into that code, e.g. "green" into 7, and the other methods
 * switch on the code. Several of them give dedicated resources only for codes 1, 7 and 15 and fall
 * back to defaults for the rest. setStatusBarColor and setButtonTint apply the chosen colour
 * directly to a window or view, while the others only return resource ids or ARGB values for the
 * caller to use.
 */
package melneren.shopuser.mobileapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.util.Objects;

import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ProjectColor {
    /**
     * Only codes 1, 7 and 15 have their own theme; e.g. code 2 ("lightblue") falls to the default
     * AppTheme.
     */
    public static int getTheme(int ss)
    {
        switch (ss)
        {
            case 1 : return R.style.AppTheme_blue;
            case 7 : return R.style.AppTheme_green;
            case 15: return R.style.AppTheme_night;
            default:
                return R.style.AppTheme;
        }
    }

    public static void setStatusBarColor(BaseActivity baseActivity, int ss) {
        // Starting with the default colour means any code without a case, such as 2, still gets
        // md_def_700; case 0 only restates it.
        int sColor = R.color.md_def_700;
        switch (ss){
            case 0:
                sColor = R.color.md_def_700;
                break;
            case 1:
                sColor = R.color.md_def_700_blue;
                break;
            case 7:
                sColor = R.color.md_def_700_green;
                break;
            case 15:
                sColor = R.color.md_def_700_night;
                break;
        }
        // The colour resource id is resolved to a colour int through the activity before it is set
        // on the activity's window.
        baseActivity.getWindow().setStatusBarColor(ContextCompat.getColor(baseActivity,sColor));
    }

    /**
     * Code 15 gets the night shape, and code 16 returns 0, which is no drawable id at all; every
     * other code gets the standard shape. getLoadSkin never returns 16.
     */
    public static int getFabBackgroundResource(int ss) {
        switch (ss){
            case 15:
                return R.drawable.shape_fab_backgound_night;
            case 16:
                return 0;
            default:
                return R.drawable.shape_fab_backgound;
        }
    }
//md_def_900
    public static int getBackButtonBackgroundColor(int ss){
        switch (ss)
        {
            case 1 :return R.color.md_def_900_blue;
            case 7 :return R.color.md_def_900_green;
            case 15:return R.color.md_def_900_night;
            default:return R.color.md_def_900;
        }
    }
    //def_brand_color
    public static int getBackButtonBackgroundTintColor(int ss){
        // Code 0 and unknown codes differ here: 0 gives def_title_color, while, say, 2 gives
        // def_brand_color.
        switch (ss)
        {
            case 0 :return R.color.def_title_color;
            case 1 :return R.color.def_title_color_blue;
            case 7 :return R.color.def_title_color_green;
            case 15:return R.color.def_title_color_night;
            default:return R.color.def_brand_color;
        }
    }
    @SuppressLint("RestrictedApi") //on API 21 the tint goes through the support background tint list
    public static void setButtonTint(Context context, AppCompatImageView view, int ss ) {
        // When view is null on API 21 this test fails and the ViewCompat branch runs instead; both
        // branches apply the same tint from getBackButtonBackgroundTintColor.
        if (Build.VERSION.SDK_INT == 21 && Objects.nonNull(view))
            view.setSupportBackgroundTintList(ContextCompat.getColorStateList(context, getBackButtonBackgroundTintColor(ss)));
        else
            ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(context, getBackButtonBackgroundTintColor(ss)));
    }

    /**
     * Matching is exact and case-sensitive, because a String switch uses equals; null, "Blue" or
     * any unlisted name gives 0.
     */
    static public int getLoadSkin(String value) {
        if (value == null)
            return 0;
        switch (value) {
            case "red":
                return 12;
            case "pink":
                return 10;
            case "purple":
                return 11;
            case "blue":
                return 1;
            case "lightblue":
                return 2;
            case "cyan":
                return 4;
            case "teal":
                return 13;
            case "green":
                return 7;
            case "lime":
                return 9;
            case "yellow":
                return 14;
            case "brown":
                return 3;
            case "grey":
                return 8;
            case "deeppurples":
                return 6;
            case "deeporange":
                return 5;
            case "night":
                return 15;
        }
        return 0;
    }

    @ColorInt
    public static int getFabMainColor(int ss) {
        // Code 0 and any code outside 0 to 15 share the first value. Codes 8 and 15 return the
        // same colour as getFabMainOpenedColor.
        switch (ss) {
            case 0:
            default:
                return 0xff303F9F;
            case 1: //blue
                return 0xff455EDE;
            case 2: //light blue
                return 0xff0288D1;
            case 3: //brown
                return 0xff5D4037;
            case 4: //cyan
                return 0xff0097A7;
            case 5: //deep_orange
                return 0xffE51C23;
            case 6: //purples
                return 0xFF512DA8;
            case 7: //green
                return 0xFF0A7E07;
            case 8: //grey
                return 0xff616161;
            case 9: //Lime
                return 0xffAFB42B;
            case 10://pink
                return 0xffC2185B;
            case 11://purple
                return 0xff7B1FA2;
            case 12://red
                return 0xffD01716;
            case 13://teal
                return 0xff00796B;
            case 14://yellow
                return 0xffFBC02D;
            case 15: //night mode
                return 0xFF616161;
        }
    }

    /**
     * Ignores the skin: the opened state has one colour for every code.
     */
    @ColorInt
    public static int getFabMainOpenedColor() {
        return 0xFF616161;
    }
}
