/*
 * Gson target for a JSON address-search response with a meta count and a documents list;
 * index-based getters read address text and x/y coordinates from one document. The document-level
 * getAddress(boolean) and getRoadAddress(boolean) fall back to the other address form when theirs
 * is empty, while the no-argument versions return the raw field. road_address and address are
 * mapped to empty classes, so their nested JSON content is not kept.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjKakaoAddressList {

    @SerializedName("meta")
    public meta meta = null;

    @SerializedName("documents")
    public List<documents> documents = new ArrayList<ObjKakaoAddressList.documents>();

    public ObjKakaoAddressList() {

    }

    /**
     * The null check covers only the list; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException, as it does in the other index getters.
     */
    public String getAddress(int index) {
        String ret_address = "";
        if (getDocuments() != null) {
            ret_address = getDocuments().get(index).address_name;
        }
        return ret_address;
    }

    public List<documents> getDocuments() {
        return documents;
    }

    public String getRoadAddress(int index) {
        String ret_address = "";
        if (getDocuments() != null) {
            ret_address = getDocuments().get(index).road_address_name;
        }
        return ret_address;
    }

    /**
     * Returns 0 when the list is null or the slot at index holds null; otherwise the parsed x
     * double.
     */
    public double getX(int index) {
        double ret_value = 0;
        if (getDocuments() != null && getDocuments().get(index) != null) {
            ret_value = getDocuments().get(index).x;
        }
        return ret_value;
    }

    public double getY(int index) {
        double ret_value = 0;
        if (getDocuments() != null && getDocuments().get(index) != null) {
            ret_value = getDocuments().get(index).y;
        }
        return ret_value;
    }

    /**
     * Inner class named after the JSON key; coordinates and address strings sit directly on it
     * rather than in the nested objects.
     */
    public class documents {

        @SerializedName("road_address")
        public road_address road_address = null;
        @SerializedName("address")
        public address address = null;
        @SerializedName("x")
        public double x = 0;
        @SerializedName("y")
        public double y = 0;
        @SerializedName("road_address_name")
        public String road_address_name = "";
        @SerializedName("building_name")
        public String building_name = "";

        @SerializedName("region_1depth_name")
        public String region_1depth_name = "";
        @SerializedName("region_2depth_name")
        public String region_2depth_name = "";
        @SerializedName("region_3depth_name")
        public String region_3depth_name = "";
        @SerializedName("address_name")
        public String address_name = "";

        public class road_address {

        }

        public class address {

        }

        // unless forced, falls back to the road address when empty
        public String getAddress(boolean force) {
            String ret_address = address_name;

            // Example: address_name "" and road_address_name "R 1" give "R 1" when force is false,
            // and "" when force is true. address_name must be non-null here, or equals throws. The
            // no-argument getRoadAddress is used, so there is no second fallback when both are
            // empty.
            if (force == false && address_name.equals("")) {
                ret_address = getRoadAddress();
            }

            return ret_address;
        }

        // unless forced, falls back to the lot address when empty
        public String getRoadAddress(boolean force) {
            String ret_address = road_address_name;

            // Mirror of getAddress(boolean): an empty road name yields address_name, which may
            // itself be empty.
            if (force == false && road_address_name.equals("")) {
                ret_address = getAddress();
            }

            return ret_address;
        }

        public String getAddress() {
            return address_name;
        }

        public String getRoadAddress() {
            return road_address_name;
        }
    }

    /**
     * meta stays null when the response has no meta object.
     */
    public class meta {
        @SerializedName("total_count")
        public int total_count = 0;
    }
}
