/*
 * Carries a shop's bank account details and money figures from the server: bank code and name,
 * account number and holder, payment info for another account, cash balance, withdrawable amount
 * and an update-block flag.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * shop_money is a long while withdrawable_money is an int, so withdrawable values above
 * 2,147,483,647 cannot be held.
 */
public class ObjPaymentInfo {
    @SerializedName("bank_code")
    public int bank_code = 0;

    @SerializedName("bank_name")
    public String bank_name = "";

    /**
     * The account number is a String, so leading zeros and separators survive.
     */
    @SerializedName("account_num")
    public String account_num = "";

    @SerializedName("account_onwer")
    public String account_onwer = "";

    //타인 계좌 입금 신청시의 계좌 정보
    @SerializedName("payment_info")
    public String payment_info = "";


    //shop의 계좌 캐시금액
    @SerializedName("shop_money")
    public long shop_money = 0;

    //출금가능 금액
    @SerializedName("withdrawable_money")
    public int withdrawable_money = 0;

    //송금 막기
    @SerializedName("is_info_update_block")
    public int is_info_update_block = 0;
}
