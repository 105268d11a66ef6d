/*
 * Gson model for a JSON "list" array of card payment results, starting as an empty list.
 */
package melneren.shopuser.mobileapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;

public class ObjOrderCardPayMissingLogList {

    @SerializedName("list")
    public ArrayList<ObjOrderCardPayResult> list =  new ArrayList<ObjOrderCardPayResult>();
}
