/*
 * Gson target for application and company info: a version number, company contact strings, an int
 * for is_allow_low_version and a download location. Keys missing from the JSON leave ints at 0 and
 * strings null, since no field has an initializer.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjApplicationInfo {
    @SerializedName("app_version")
    public int app_version;
    @SerializedName("company_name")
    public String company_name;
    @SerializedName("company_homepage")
    public String company_homepage;
    @SerializedName("center_tel_num")
    public String center_tel_num;
    @SerializedName("company_tel_num")
    public String company_tel_num;
    @SerializedName("is_allow_low_version")
    public int is_allow_low_version;
    @SerializedName("down_url")
    public String down_url;
    @SerializedName("down_file_name")
    public String down_file_name;
}
