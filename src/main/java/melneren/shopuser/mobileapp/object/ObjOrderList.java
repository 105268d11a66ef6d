/*
 * Wraps a reply's "list" array of ObjOrder records; getList() returns that list itself, which is
 * empty if the key was absent.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOrderList {
    @SerializedName("list")
    private ArrayList<ObjOrder> list;

    public ArrayList<ObjOrder> getList(){return list;}


    public ObjOrderList() {
        list = new ArrayList<ObjOrder>();
    }
}
