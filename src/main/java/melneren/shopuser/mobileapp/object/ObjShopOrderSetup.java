/*
 * Holds a shop's order setup and turns it into what the customer sees: which surcharges apply
 * right now and which pickup delays can be chosen. extra_cost_flag decides which surcharge kinds
 * are checked at all. Day and time surcharges come from the static lists ExtraCostByDay.result and
 * ExtraCostByTime.result, matched against the device clock. Weather, pickup and other surcharges
 * come from this object's own amount fields. getAdditionalCostDetail and hasExtraCost apply the
 * same tests, and getPickupTimePairList decodes req_order_time_flag into pickup options.
 */
package melneren.shopuser.mobileapp.object;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

public class ObjShopOrderSetup{

    /**
     * Shared static holder for a setup; it starts null, so readers must check it before use.
     */
    public static ObjShopOrderSetup result = null;

    public int shop_id;

    /**
     * Bits are the AdditionalCost values: 2 day, 4 time, 8 other, 16 weather, 32 pickup; e.g. 20
     * enables time and weather surcharges.
     */
    public int  extra_cost_flag = 0;//할증 종류 비트 플래그

    public boolean  extra_cost_by_weekday_is_percent = false;//요일 할증 %여부
    public boolean  extra_cost_by_time_is_percent = false;//시간 할증 %여부
    public boolean  extra_cost_by_weather_is_percent = false;//날씨 할증 %여부
    public boolean  extra_cost_by_pickup_is_percent = false;//픽업 할증 %여부
    public boolean  extra_cost_by_something_is_percent = false;//기타 할증 %여부

    public int  extra_cost_by_weekday_amount = 0;//요일 할증
    public int  extra_cost_by_time_amount = 0;//시간 할증
    public int  extra_cost_by_weather_amount = 0;//날씨 할증
    public int  extra_cost_by_pickup_amount = 0;//픽업 할증
    public int  extra_cost_by_something_amount = 0;//기타 할증

    /**
     * Bit 0 offers immediate pickup and bits 1 to 18 offer 5-minute steps, as decoded by
     * getPickupTimePairList.
     */
    public int req_order_time_flag;
    public ObjShopOrderSetup(){}


    //할증 종류
    public enum AdditionalCost{
        BY_EXTRA(       0b000000001000, "기타"),
        BY_PICKUP(      0b000000100000, "픽업"),
        BY_WEATHER(     0b000000010000, "날씨"),
        BY_TIME(        0b000000000100, "시간"),
        BY_DAY(         0b000000000010, "요일");
        /**
         * Mask tested against extra_cost_flag; each constant uses one distinct bit, and the
         * declaration order does not follow bit order.
         */
        public int bit;
        /**
         * Used as the prefix of a detail line, e.g. "시간" becomes "시간할증 : ...".
         */
        public String title;

        AdditionalCost(int bit, String title){
            this.bit = bit;
            this.title = title;
        }
    }

    //요일별 추가비용
    public static class ExtraCostByDay {
        private DayOfWeek weekday;
        public boolean is_percent = false;
        public int amount = 0;

        /**
         * Shared list of per-weekday surcharges read by getAdditionalCostDetail and hasExtraCost;
         * while it is null no day surcharge is shown.
         */
        public static List<ExtraCostByDay> result = null;

        public ExtraCostByDay(){}

        /**
         * Shifts the stored day back one, wrapping around the week, so a stored MONDAY is compared
         * as SUNDAY.
         */
        public DayOfWeek getWeekDay(){
            return weekday.minus(1);
        }
        /**
         * True when today's day on the device clock equals the shifted day from getWeekDay.
         */
        public boolean isExtraCostByDay(){
            LocalDate today = LocalDate.now();
            return today.getDayOfWeek().compareTo(getWeekDay()) == 0;
        }
    }

    //시간별 추가비용
    public static class ExtraCostByTime {
        /**
         * Times are packed as HHMM integers: dividing by 100 gives the hour and the remainder
         * gives the minute, e.g. 1430 is 14:30.
         */
        public int req_time_from;
        public int req_time_to;

        public boolean is_percent;
        public int amount;

        public static List<ExtraCostByTime> result = null;
        public ExtraCostByTime(){}

        /**
         * Builds today's date at the hour and minute of req_time_from, e.g. 905 gives 09:05.
         */
        public Calendar getExtraCostStart(){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,req_time_from/100);
            calendar.set(Calendar.MINUTE,req_time_from%100);
            return calendar;
        }

        /**
         * Seconds 59 and milliseconds 999 make the whole end minute count, e.g. 1800 matches up to
         * 18:00:59.999.
         */
        public Calendar getExtraCostEnd(){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,req_time_to/100);
            calendar.set(Calendar.MINUTE,req_time_to%100);
            calendar.set(Calendar.SECOND,59);
            calendar.set(Calendar.MILLISECOND,999);
            return calendar;
        }

        /**
         * Inclusive on both ends, comparing now with the start and end built for today.
         */
        public boolean isExtraCostByTime(){
            Calendar from = getExtraCostStart();
            Calendar to = getExtraCostEnd();
            Calendar c = Calendar.getInstance();
            if(c.compareTo(from) >= 0 && c.compareTo(to) <= 0){
                return true;
            }else{
                return false;
            }
        }
    }

    //고객이 실제 적용된 추가비용을 자세히 보는 부분
    public String getAdditionalCostDetail(){
        // Each matched surcharge adds one line of title, "할증 : ", amount and then % or 원, with a
        // newline only between lines; the result is empty when nothing applies.
        StringBuilder sb = new StringBuilder();
        //요일별 할증할때
        if((extra_cost_flag & AdditionalCost.BY_DAY.bit) > 0){
            // A null static list skips day surcharges; every matching entry with a positive amount
            // adds its own line.
            if(ExtraCostByDay.result != null){
                for (ExtraCostByDay extraCostByDay : ExtraCostByDay.result){
                    if(extraCostByDay.isExtraCostByDay() && extraCostByDay.amount > 0){
                        String head = sb.length() > 0 ? "\n" : "";
                        sb.append(head).append(AdditionalCost.BY_DAY.title).append("할증 : ")
                            .append(extraCostByDay.amount).append(extraCostByDay.is_percent ? "%" : "원");
                    }
                }
            }
        }

        //시간별 할증할때
        if((extra_cost_flag & AdditionalCost.BY_TIME.bit) > 0){
            if(ExtraCostByTime.result != null){
                for (ExtraCostByTime extraCostByTime : ExtraCostByTime.result){
                    if(extraCostByTime.isExtraCostByTime() && extraCostByTime.amount > 0){
                        String head = sb.length() > 0 ? "\n" : "";
                        sb.append(head).append(AdditionalCost.BY_TIME.title).append("할증 : ")
                            .append(extraCostByTime.amount).append(extraCostByTime.is_percent ? "%" : "원");
                    }
                }
            }
        }

        //날씨
        if((extra_cost_flag & AdditionalCost.BY_WEATHER.bit) > 0) {
            if (extra_cost_by_weather_amount > 0) {
                String head = sb.length() > 0 ? "\n" : "";
                sb.append(head).append(AdditionalCost.BY_WEATHER.title).append("할증 : ").append(extra_cost_by_weather_amount).append(extra_cost_by_weather_is_percent ? "%" : "원");
            }
        }
        //픽업
        if((extra_cost_flag & AdditionalCost.BY_PICKUP.bit) > 0) {
            if (extra_cost_by_pickup_amount > 0) {
                String head = sb.length() > 0 ? "\n" : "";
                sb.append(head).append(AdditionalCost.BY_PICKUP.title).append("할증 : ").append(extra_cost_by_pickup_amount).append(extra_cost_by_pickup_is_percent ? "%" : "원");
            }
        }
        //기타
        if((extra_cost_flag & AdditionalCost.BY_EXTRA.bit) > 0) {
            if (extra_cost_by_something_amount > 0) {
                String head = sb.length() > 0 ? "\n" : "";
                sb.append(head).append(AdditionalCost.BY_EXTRA.title).append("할증 : ").append(extra_cost_by_something_amount).append(extra_cost_by_something_is_percent ? "%" : "원");
            }
        }
        // E.g. flag 20 with a matching time entry of 500 (not percent) and weather 10 percent
        // returns "시간할증 : 500원\n날씨할증 : 10%".
        return sb.toString();
    }

    /**
     * Uses the same flag, list and positive-amount tests as getAdditionalCostDetail, so it returns
     * true exactly when that text would be non-empty.
     */
    public boolean hasExtraCost(){

        boolean isExtraCostDay = false;
        //요일 할증
        if((extra_cost_flag & AdditionalCost.BY_DAY.bit) > 0) {
            if(ExtraCostByDay.result != null){
                for(ExtraCostByDay extraCostByDay : ExtraCostByDay.result){
                    if(extraCostByDay.isExtraCostByDay() && extraCostByDay.amount > 0) {
                        isExtraCostDay = true;
                        break;
                    }
                }
            }
        }
        //시간 할증
        boolean isExtraCostTime = false;
        if((extra_cost_flag & AdditionalCost.BY_TIME.bit) > 0) {
            if(ExtraCostByTime.result != null){
                for(ExtraCostByTime extraCostByTime : ExtraCostByTime.result){
                    if(extraCostByTime.isExtraCostByTime() && extraCostByTime.amount > 0){
                        isExtraCostTime = true;
                    }
                }
            }
        }


        //날씨
        boolean isExtraCostWeather = false;
        if((extra_cost_flag & AdditionalCost.BY_WEATHER.bit) > 0) {
            if (extra_cost_by_weather_amount > 0) {
                isExtraCostWeather = true;
            }
        }
        //픽업
        boolean isExtraCostPickup = false;
        if((extra_cost_flag & AdditionalCost.BY_PICKUP.bit) > 0) {
            if (extra_cost_by_pickup_amount > 0) {
                isExtraCostPickup = true;
            }
        }
        //기타
        boolean isExtraCostOthers = false;
        if((extra_cost_flag & AdditionalCost.BY_EXTRA.bit) > 0) {
            if (extra_cost_by_something_amount > 0) {
                isExtraCostOthers = true;
            }
        }


        return isExtraCostDay ||
                isExtraCostTime ||
                isExtraCostWeather ||
                isExtraCostPickup ||
                isExtraCostOthers;
    }

    /**
     * Lists selectable pickup delays in ascending minutes, each paired with its label; the list is
     * empty when the flag is 0.
     */
    public List<Pair<Integer, String>> getPickupTimePairList(){
        List<Pair<Integer,String>> result = new ArrayList<>();

        //0번 비트가 켜져 있을 때만 즉시 픽업을 넣어준다.
        if ((req_order_time_flag & (1)) > 0) {
            result.add(new Pair<>(0, "즉시 픽업"));//0분=즉시
        }

        //1~18번 비트 = 5분 단위 픽업 시간
        for (int idx = 1; idx<=18; idx++) {
            // Bit idx means idx*5 minutes, so bits 1 to 18 cover 5 to 90 minutes; e.g. flag 11
            // (bits 0, 1, 3) yields 0, 5 and 15.
            if ((req_order_time_flag & (1 << idx)) > 0) {
                result.add(new Pair<>(idx * 5, idx * 5 + "분 후 픽업"));
            }
        }

        return result;
    }
}
