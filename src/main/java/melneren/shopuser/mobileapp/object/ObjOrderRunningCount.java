package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * All counts default to 0, so a missing key reads as no orders in that state.
 */
public class ObjOrderRunningCount {
    //승인대기 오더수
    @SerializedName("wait_order_count")
    public int wait_order_count = 0;

    //진행 오더 수
    @SerializedName("running_order_count")
    public int running_order_count = 0;

    //종료 오더 수
    @SerializedName("complete_order_count")
    public int complete_order_count = 0;
}
