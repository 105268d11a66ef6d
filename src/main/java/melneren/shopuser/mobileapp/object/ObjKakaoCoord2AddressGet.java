/*
 * Gson target for a coordinate-to-address JSON response; every getter reads only the first
 * document. getAddress and getRoadAddress return address_name from the nested address or
 * road_address object, or an empty string when that object is absent. The boolean overloads switch
 * to the other form only when the chosen name is null, not when it is empty.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjKakaoCoord2AddressGet {

    @SerializedName("meta")
    public meta meta = null;

    @SerializedName("documents")
    public List<documents> documents = new ArrayList<ObjKakaoCoord2AddressGet.documents>();

    public ObjKakaoCoord2AddressGet() {

    }

    /**
     * Example: address present with a null address_name and force false gives the road address;
     * with force true it returns null. An empty documents list throws IndexOutOfBoundsException at
     * get(0).
     */
    public String getAddress(boolean force) {
        String ret_address = "";
        if (getDocuments() != null && getDocuments().get(0).address != null) {
            ret_address = getDocuments().get(0).address.address_name;

            if (force == false && ret_address == null) {
                ret_address = getRoadAddress();
            }
        }
        return ret_address;
    }

    public List<documents> getDocuments() {
        return documents;
    }

    /**
     * Same fallback as getAddress(boolean) with the roles swapped; an absent road_address object
     * returns "" without trying the other form.
     */
    public String getRoadAddress(boolean force) {
        String ret_address = "";
        if (getDocuments() != null && getDocuments().get(0).road_address != null) {
            ret_address = getDocuments().get(0).road_address.address_name;

            if (force == false && ret_address == null) {
                ret_address = getAddress();
            }
        }
        return ret_address;
    }

    public String getAddress() {
        String ret_address = "";
        if (getDocuments() != null && getDocuments().get(0).address != null) {
            ret_address = getDocuments().get(0).address.address_name;
        }
        return ret_address;
    }

    public String getRoadAddress() {
        String ret_address = "";
        if (getDocuments() != null && getDocuments().get(0).road_address != null) {
            ret_address = getDocuments().get(0).road_address.address_name;
        }
        return ret_address;
    }

    /**
     * Unlike the search response, road_address and address here carry fields, so each form has its
     * own nested address_name.
     */
    public class documents {

        @SerializedName("road_address")
        public road_address road_address = null;
        @SerializedName("address")
        public address address = null;

        public class road_address {
            @SerializedName("address_name")
            public String address_name = "";
            @SerializedName("building_name")
            public String building_name = "";
        }

        public class address {
            @SerializedName("region_1depth_name")
            public String region_1depth_name = "";
            @SerializedName("region_2depth_name")
            public String region_2depth_name = "";
            @SerializedName("region_3depth_name")
            public String region_3depth_name = "";
            @SerializedName("address_name")
            public String address_name = "";
        }

    }

    public class meta {
        @SerializedName("total_count")
        public int total_count = 0;
    }
}
