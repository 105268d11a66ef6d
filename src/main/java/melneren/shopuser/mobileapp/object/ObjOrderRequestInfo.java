package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Both fields default to 0, so a missing key reads as an immediate order with 0 minutes.
 */
public class ObjOrderRequestInfo {
    //주문요청 시간구분. 0:즉시, 1:예약
    @SerializedName("req_order_time_flag")
    public int req_order_time_flag = 0;
    
    //기본 배송사를 지정하지 않을 경우, 주문요청 시 설정되어질 기본 배송 요청시간(분 단위)
    @SerializedName("default_req_order_time")
    public int default_req_order_time = 0;
}
