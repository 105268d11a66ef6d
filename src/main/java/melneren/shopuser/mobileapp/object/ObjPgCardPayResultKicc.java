package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * PG reply. ret_cd is text, so compare it with equals rather than as a number, keeping any leading
 * zeros.
 */
public class ObjPgCardPayResultKicc {
    /*
    응답코드	  | string(2)   상세 응답 참조
    응답메시지 | string(2048)
    결제 일련번호| string(20)
    TradeId	   | string(30)  결제 일련번호
     */
    @SerializedName("ret_cd")
    public String ret_cd = ""; //응답코드

    @SerializedName("ret_msg")
    public String ret_msg = ""; //응답메시지

    @SerializedName("r_cno")
    public String r_cno = ""; //결제 일련번호
}
