/*
 * Holds a "list" of per-order report rows for a shop's day, each with order ids, departure and
 * arrival places, driver and timing text, state and cost figures. It also defines REPORT_STATE, an
 * eight-constant enum whose fromOrdinal turns an int back into a constant by position.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjShopDailyReportList {
    @SerializedName("list")
    private ArrayList<Item> list;
    public ArrayList<Item> getList(){return list;}

    		/**
    		 * Constants are looked up by ordinal, so their order is the contract: inserting or
    		 * reordering one changes what every existing int maps to.
    		 */
    		public enum REPORT_STATE{
	  		PAY_TYPE_0,
	  		PAY_TYPE_1,
	  		PAY_TYPE_2,
	  		EMPTY_3,
	  		EMPTY_4,
	  		EMPTY_5,
	  		STATE_6,
	  		STATE_7;
	  		
	  		/**
	  		 * Caches values() once, because values() returns a fresh copy of the array on every
	  		 * call.
	  		 */
	  		private static REPORT_STATE[] g_all_values = REPORT_STATE.values();
	  		/**
	  		 * There is no range check: n from 0 to 7 returns the constant at that position, so
	  		 * fromOrdinal(6) gives STATE_6, while a negative n or an n of 8 or more throws
	  		 * ArrayIndexOutOfBoundsException.
	  		 */
	  		public static REPORT_STATE fromOrdinal(int n){return g_all_values[n];}
    }

    
    public ObjShopDailyReportList() {
        list = new ArrayList<Item>();
    }
    
    public static class Item {
    		public String num = "";
    		
        //주문번호 
        @SerializedName("order_num")
        public String order_num;

        /**
         * order_id is a long, while order_num is a String with no initializer, so order_num is
         * null when absent.
         */
        @SerializedName("order_id")
        public long order_id;
        
        //주문타입 : 0:일반, 1:주소지고정
        @SerializedName("order_type_cd")
        public int order_type_cd = 0;
        
        //출발지
        @SerializedName("dpt_locate_name")
        public String dpt_locate_name = "";
        
        @SerializedName("dpt_locate_address")
        public String dpt_locate_address = "";
        
        @SerializedName("dpt_locate_alternative_address")
	      public String dpt_locate_alternative_address = "";
        
        @SerializedName("dpt_locate_memo")
        public String dpt_locate_memo;
        
        @SerializedName("dpt_person_tel_num")
        public String dpt_person_tel_num;
        
        /**
         * The coordinate doubles have no initializers but still read 0.0 when missing, while
         * dpt_locate_memo, dpt_person_tel_num and arv_person_tel_num stay null.
         */
        @SerializedName("dpt_locate_crypt_x")
        public double dpt_locate_crypt_x;
        
        @SerializedName("dpt_locate_crypt_y")
        public double dpt_locate_crypt_y;
        
        //도착지
        @SerializedName("arv_locate_name")
        public String arv_locate_name = "";
				
				@SerializedName("arv_locate_address")
	      public String arv_locate_address = "";
        
        @SerializedName("arv_locate_alternative_address")
	      public String arv_locate_alternative_address = "";
				
				@SerializedName("arv_locate_memo")
				public String arv_locate_memo = "";

        @SerializedName("arv_person_memo")
        public String arv_person_memo = "";
        
        @SerializedName("arv_person_tel_num")
        public String arv_person_tel_num;
     
        @SerializedName("arv_locate_crypt_x")
        public double arv_locate_crypt_x;
     
        @SerializedName("arv_locate_crypt_y")
        public double arv_locate_crypt_y;
        
        //배송사 
        @SerializedName("req_time")
        public String req_time = "";
        
        @SerializedName("driver_name")
        public String driver_name = "";
        
        @SerializedName("driver_contact_num")
        public String driver_contact_num = "";
        
        @SerializedName("done_time")
				public String done_time = "";
        
				//주문정보 
        @SerializedName("state_cd")
        public int state_cd;

        //자가배송여부
        @SerializedName("driver_order_flag")
        public int driver_order_flag = 0;

				/**
				 * shop_cost, margin_cost and the customer cost fields are plain ints, so a missing
				 * key reads as 0, the same as a real zero amount.
				 */
				@SerializedName("shop_cost")
        public int shop_cost;
           
        @SerializedName("margin_cost")
        public int margin_cost;
        
        @SerializedName("customer_pay_type_cd")
        public int customer_pay_type_cd;
        
        @SerializedName("customer_taxfree_cost")
        public int customer_taxfree_cost;
        
        @SerializedName("customer_cost")
        public int customer_cost;
        
        /**
         * date is kept as raw text like req_time and done_time, but only date lacks a default and
         * can be null.
         */
        @SerializedName("date")
        public String date;
    }
}
