package melneren.shopuser.mobileapp.object;

public class OrderCostDetail {
    /**
     * One shared instance, null until assigned.
     */
    public static OrderCostDetail result = null;
    long order_id;
    String shop_name;
    public String shop_cost_memo;
    public int shop_cost;

    public int basic_cost;
    public int added_cost;
    public int extra_cost;

    public int margin_cost;
    public int margin_vat;

    public boolean shop_request_option;
    String shop_request_memo;

    //추가 할증들
    public int weekday_extra_cost;  //요일 추가할증
    public int time_extra_cost;     //시간별 추가할증
    public int weather_extra_cost;  //날씨에 따른 추가할증
    public int pickup_extra_cost;   //픽업시간에 따른 추가할증    
    public int something_extra_cost; //기타이유에 따른 추가할증
    public String something_extra_cost_memo;//기타이유에 대한 메모
    public int goods_price_extra_cost; //상품 가격에 따른 추가할증

    //지역추가 할증
    public int area_added_cost;
    public int area_extra_cost;

    //가게설정 (할인금액, 결재수단 등)
    int shop_config_flag;

    int bind_discount_cost;
    int shop_order_fee;
    int shop_use_point;
    int shop_cost_pay_type_cd;
    int shop_cost_company_support_amount;
    int shop_cost_company_take_amount;
    int shop_cost_pay_step;
    int shop_cost_tax_withholding_amount;
    int shop_cost_tax_management_flag;
    int shop_cost_tax_amount;
    int shop_biz_person_type_cd;
    int shop_biz_person_id;

    int charged_as;
    int charged_by;

    //가게설정
    int shop_type_cd;
    int shop_id;

    //예약요청
    int shop_request_time;
}
