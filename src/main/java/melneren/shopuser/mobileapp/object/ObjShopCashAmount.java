/*
 * Maps a shop's cash amount as a long, which reads 0 when the key is absent.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjShopCashAmount {
    @SerializedName("shop_cash_amount")
    public long shop_cash_amount = 0;
}
