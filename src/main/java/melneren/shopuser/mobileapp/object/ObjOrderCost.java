/*
 * Carries the server's delivery cost quote for an order as Gson-mapped fields: distances, delivery
 * cost and its tax amount, margin and its VAT, plus an info message.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjOrderCost {
    @SerializedName("delivery_distance")
    public int delivery_distance;

    @SerializedName("delivery_ratio_distance")
    public int delivery_ratio_distance;

    @SerializedName("delivery_cost")
    public int delivery_cost = 0;

    /**
     * This is the only String field and it has no default, so it is null rather than empty when
     * the reply omits it; the int fields read 0 either way.
     */
    @SerializedName("cost_info_message")
    public String cost_info_message;

    @SerializedName("margin_cost")
    public int margin_cost;

    @SerializedName("margin_vat")
    public int margin_vat;

    @SerializedName("delivery_cost_tax_amount")
    public int delivery_cost_tax_amount = 0;
}
