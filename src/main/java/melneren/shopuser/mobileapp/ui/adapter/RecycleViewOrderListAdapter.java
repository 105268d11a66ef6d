/*
 * Feeds a RecyclerView with order rows, keeping each order both in an ordered list read by
 * position and in an ID-keyed ContainerOrder used to find, update and remove orders; the add,
 * delete and clear methods change both under the shared lock so the two stay in step.
 * onCreateViewHolder inflates one row layout and applies the app's configured text size.
 * onBindViewHolder turns one order into row text: the order number tail, state, times, remaining
 * minutes, a destination address chosen by a device setting, driver, delivery cost, route or
 * bundle tag and flag icon. Rows whose order has ID 0, or no order at all, get view type 1 and are
 * not bound. Clicks reach the listener that was registered before the row was created, along with
 * the view type and position.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.manager.ContainerOrder;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * When filled through the constructor or addItem, both stores hold the same ObjOrder references,
 * so a change to an object found in orderContainer also shows in the visible list.
 */
public class RecycleViewOrderListAdapter extends RecyclerView.Adapter<RecycleViewOrderListAdapter.RecyclerItemViewHolder> {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder
                                        implements View.OnClickListener{
        /**
         * Each view field is looked up once in the constructor from the inflated row and then
         * reused by every later bind of this holder.
         */
        public LinearLayout orderStateLayout = null;
        public TextView orderNumView = null;
        public TextView orderStateView = null;
        public TextView payTypeView = null;
        public TextView timeView = null;
        public TextView remainTimeView = null;
        public TextView requestTimeView = null;
        public TextView arvNameView = null;
        public TextView arvNameAlternativeView = null;
        public TextView packView = null;
        public TextView driverNameView = null;
        public TextView driverContactView = null;
        public ImageView paymentMethodImage = null;
        public TextView customerCostView = null;
        public TextView customerPayStepMemoView = null;
        public TextView externDataView = null;
        public ImageView foodTypeImage = null;
        public TextView distanceView;
        public TextView deliveryCostView;
        public ImageView warnImage = null;

        /**
         * 0 for a normal order row and VIEW_TYPE_CUSTOM (1) otherwise, as chosen by
         * getItemViewType; onBindViewHolder binds only type 0, and onClick passes this value to
         * the listener.
         */
        public int viewType;
        public OnEntryClickListener clickListener;

        /**
         * These static getters return the matching field of the holder passed as the argument; the
         * adapter calls them through the same holder it passes in.
         */
        public static ImageView getPaymentMethodImage(RecyclerItemViewHolder viewHolder) {
            return viewHolder.paymentMethodImage;
        }
        public static ImageView getFoodTypeImage(RecyclerItemViewHolder viewHolder) {
            return viewHolder.foodTypeImage;
        }
        public static ImageView getWarnImage(RecyclerItemViewHolder viewHolder) {
            return viewHolder.warnImage;
        }
        public static LinearLayout getOrderStateLayout(RecyclerItemViewHolder viewHolder) {
            return viewHolder.orderStateLayout;
        }
        public static TextView getArvNameView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.arvNameView;
        }
        public static TextView getArvNameAlternativeView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.arvNameAlternativeView;
        }
        public static TextView getCustomerCostView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.customerCostView;
        }
        public static TextView getDriverNameView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.driverNameView;
        }
        public static TextView getExternDataView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.externDataView;
        }
        public static TextView getCustomerPayStepMemoView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.customerPayStepMemoView;
        }
        public static TextView getDeliveryCostView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.deliveryCostView;
        }
        public static TextView getDistanceView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.distanceView;
        }
        public static TextView getOrderNumView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.orderNumView;
        }
        public static TextView getPackView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.packView;
        }
        public static TextView getDriverContactView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.driverContactView;
        }
        public static TextView getTimeView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.timeView;
        }
        public static TextView getPayTypeView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.payTypeView;
        }
        public static TextView getRemainTimeView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.remainTimeView;
        }
        public static TextView getRequestTimeView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.requestTimeView;
        }
        public static TextView getOrderStateView(RecyclerItemViewHolder viewHolder) {
            return viewHolder.orderStateView;
        }

        // BEGIN get
        public int getmViewType() {
            return viewType;
        }
        // END get

        public RecyclerItemViewHolder(View v, int viewType, OnEntryClickListener ecl) {
            super(v);
            this.viewType = viewType;
            clickListener = ecl;

            // The click handler is attached only if a listener exists when the holder is built, so
            // a listener set on the adapter later reaches only holders created after that.
            if(clickListener != null)
                v.setOnClickListener(this);

                // The same lookups run for every view type, because onCreateViewHolder inflates
                // the same row layout whatever the type.
                orderStateLayout = (LinearLayout) v.findViewById(R.id.lay_order_state);
                orderNumView = (TextView) v.findViewById(R.id.tvw_order_item_num);
                orderStateView = (TextView) v.findViewById(R.id.tvw_order_item_state);
                payTypeView = (TextView) v.findViewById(R.id.tvw_order_item_pay_type);
                timeView = (TextView) v.findViewById(R.id.tvw_order_item_time);
                remainTimeView = (TextView)v.findViewById(R.id.tvw_order_item_remain_time);
                requestTimeView = (TextView)v.findViewById(R.id.tvw_order_item_request_time);
                arvNameView = (TextView) v.findViewById(R.id.tvw_order_arv_name);
                arvNameAlternativeView = v.findViewById(R.id.tvw_order_arv_name_alternative);
                packView = (TextView)v.findViewById(R.id.tvw_order_pack);
                driverNameView = (TextView) v.findViewById(R.id.tvw_order_driver_name);
                driverContactView = (TextView) v.findViewById(R.id.tvw_order_recv_driver_contact);
                paymentMethodImage = (ImageView)v.findViewById(R.id.img_shop_payment_method);
                customerCostView = (TextView) v.findViewById(R.id.tvw_customer_cost);
                customerPayStepMemoView = (TextView) v.findViewById(R.id.tvw_order_customer_pay_step_memo);
                externDataView = (TextView) v.findViewById(R.id.tvw_extern_data_string);
                foodTypeImage = (ImageView)v.findViewById(R.id.ivw_food_type);
                distanceView = (TextView)v.findViewById(R.id.tvw_order_distance);
                deliveryCostView = (TextView)v.findViewById(R.id.tvw_order_delivery_cost);
                warnImage = v.findViewById(R.id.ivw_warn);
        }

        @Override
        public void onClick(final View v) {
            // The second argument is the holder's view type, and getLayoutPosition gives the row's
            // position as of the latest layout pass.
            if(clickListener != null)
                clickListener.onEntryClick(v, viewType, getLayoutPosition());

        }

    }




    //================= Class Members ==========================

    public final Object lock = new Object();

    // Provide a reference to the type of views you're using
    public ArrayList visibleItems = new ArrayList<ObjOrder>();


    /**
     * Read in onBindViewHolder only to load the fixed label string used for order_type_cd 1.
     */
    public BaseActivity activity;

    //================= BEGIN Item 관련 변수들 ===================
    //  1. 아이템 관리: 표시용 리스트와 ID 기준 컨테이너를 함께 유지
    // 화면에 실제로 표시될 데이터 리스트는 visibleItems

    // 조작의 기준이 될 중앙 데이터 컨테이너
    public ContainerOrder orderContainer = new ContainerOrder();

    //  2. 이벤트 처리: 클릭 이벤트를 외부로 전달하기 위한 리스너
    public OnEntryClickListener entryClickListener = null;

    //  3. 뷰 타입 정의: 주문 ID가 없는 항목의 뷰 타입
    private static final int VIEW_TYPE_CUSTOM = 1;
    //================= END Item 관련 변수들 ======================





	//======================== BEGIN Interface =========================
    /*
     *  Order Item 안에 item click 시 처리할 task 정의
     */
    public interface OnEntryClickListener{
        /**
         * newsId receives the clicked row's view type (0 or 1), not an ID; position is the row's
         * layout position.
         */
        void onEntryClick(View v, int newsId, int position);
    }
	//========================= END Interface ==========================





    //================= BEGIN constructor ===================
    /*
     *  초기화: 어댑터 생성자
     */
    public RecycleViewOrderListAdapter(
                    BaseActivity activity,
                    ArrayList<ObjOrder> dataSet
                ) {

        // A null dataSet leaves both stores empty; otherwise both receive the same ObjOrder
        // references, and the list keeps the given order.
        this.activity = activity;

        // 초기 데이터를 두 리스트에 모두 추가
        visibleItems.clear();
        orderContainer.clear();
        if(dataSet != null) {
            visibleItems.addAll(dataSet);
            orderContainer.addAll(dataSet);
        }
    }
    //================= END constructor ==========================




    //================= BEGIN About Item ============================

    /**
     * 리스트에 항목을 추가합니다.
     * 이미 ID가 있으면 갱신하고, 없으면 리스트 젤 앞쪽에 추가합니다.
     * @param item 추가할 주문 객체
     */
    public void addItem(ObjOrder item) {
        // The lookup is by order_id. A known ID passes the new item to the stored object's
        // setData, so the row keeps its place and no second entry appears. An unknown ID goes to
        // the front of the list: adding order 7 to [3, 5] gives [7, 3, 5].
        synchronized (lock) {
            // 1. 중앙 저장소에 존재하는지 확인
            ObjOrder existingItem = orderContainer.get(item.order_id);

            if (existingItem != null) {
                // 2-1. 이미 존재하면 -> 데이터 갱신
                existingItem.setData(item);
            } else {
                // 2-2. 없으면 -> 신규 추가

                // (1) Visible List의 0번째(맨 앞)에 추가
                visibleItems.add(0, item);

                // (2) 중앙 저장소에도 추가
                orderContainer.add(item);
            }
        }
    }

    /**
     * 모든 데이터를 삭제합니다.
     */
    public void clearItem() {
        // Empties both stores together so that no ID stays findable after its row is gone.
        synchronized (lock) {
            // 1. 화면 리스트 초기화
            visibleItems.clear();

            // 2. 중앙 저장소 초기화
            orderContainer.clear();
        }
    }

    /**
     * ID를 이용해 특정 주문 아이템을 삭제합니다.
     * @param orderId 삭제할 주문의 ID
     */
    public void delItem(long orderId) {
        // The object found by ID is the one removed from the list. An ID that is not stored
        // changes nothing.
        synchronized (lock) {
            // 1. 중앙 저장소에서 객체 찾기
            ObjOrder targetItem = orderContainer.get(orderId);

            if (targetItem != null) {
                // 2. 화면 리스트에서 삭제
                visibleItems.remove(targetItem);

                // 3. 중앙 저장소에서도 삭제
                orderContainer.remove(orderId);
            }
        }
    }

    /**
     * Reads from the ID container rather than the visible list, under the same lock as the edits.
     */
    public ObjOrder getItem(long orderId) {
        synchronized (lock) {
            return orderContainer.get(orderId);
        }
    }

    /**
     * 객체를 직접 받아 삭제합니다. (내부적으로 ID를 사용)
     * @param item 삭제할 아이템
     */
    public void delItem(ObjOrder item) {
        // The ID check gates the removal, so an order whose order_id is not stored leaves both
        // stores untouched.
        synchronized (lock) {
            // 아이템이 저장소에 존재하는지 확인
            if (orderContainer.get(item.order_id) != null) {
                visibleItems.remove(item);
                orderContainer.remove(item.order_id);
            }
        }
    }

    /**
     * 특정 색인 위치(Position)의 Item 객체 반환
     */
    public ObjOrder getItemAt(int position){
        // Returns null for a position at or past the end, e.g. 3 in a three-item list;
        // getItemViewType relies on this null to pick VIEW_TYPE_CUSTOM.
        synchronized (lock){
            if(position < visibleItems.size()) {
                return (ObjOrder) visibleItems.get(position);
            }
            return null;
        }
    }

    /**
     * 아이템의 extraFlag를 설정합니다.
     * @param order_id 대상 주문 ID
     * @param flagValue 조작할 플래그 값 (OR 연산으로 적용됨)
     */
    public void setExtraFlag(long order_id, int flagValue) {
        // Bits are only added by OR, never cleared: extra_flag 2 with flagValue 4 becomes 6, and
        // repeating the call leaves 6. An unknown ID does nothing.
        synchronized (lock) {
            // orderContainer에서 해당 ID의 객체 참조를 가져옵니다.
            ObjOrder item = orderContainer.get(order_id);

            if (item != null) {
                // 객체의 extra_flag에 OR(|) 연산으로 플래그 추가
                item.extra_flag |= flagValue;

                // 변경된 데이터 설정
                item.setData(item);
            }
        }
    }
    //================= END About Item ==============================




    // Create new views (invoked by the layout manager)
    @Override
    public RecycleViewOrderListAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View cv;
        // Every view type uses this one row layout; attachToRoot is false because RecyclerView
        // attaches the row itself.
        cv = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_main_order_list, parent, false);

        // Hands the current entryClickListener to the holder, so setOnEntryClickListener must be
        // called before rows are created if their clicks are to be delivered.
        RecycleViewOrderListAdapter.RecyclerItemViewHolder vh = new RecycleViewOrderListAdapter.RecyclerItemViewHolder(cv, viewType, entryClickListener);

        if(AppCore.getInstance() != null) {
            int text_size = AppCore.getInstance().getAppDoc().mDptTextSize;
            // Only a positive configured size overrides the layout sizes, in dip units. The driver
            // contact, distance and delivery cost views keep the sizes from the layout.
            if(text_size > 0) {
                //텍스트 뷰 기본 글자 크기조절
                vh.getOrderNumView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getOrderStateView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getPayTypeView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getTimeView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getRemainTimeView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getRequestTimeView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getArvNameView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getArvNameAlternativeView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getPackView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getDriverNameView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getCustomerCostView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getCustomerPayStepMemoView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                vh.getExternDataView(vh).setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
            }
        }

        return vh;
    }










    /**
     * 리스트를 비교 기준(Comparator)에 따라 정렬합니다.
     * @param comparator 정렬 기준
     */
    public void sort(Comparator<ObjOrder> comparator) {
        // Sorts only the visible list in place; the ID container and lookups by ID are unaffected.
        synchronized (lock) {
            if (visibleItems.size() > 0) {
                // 수신된 컴퍼레이터를 사용하여 리스트 정렬
                Collections.sort(visibleItems, comparator);
            }
        }
    }








    /**
     * Binds under the same lock as the edit and sort methods, so the list is read by position
     * while none of them is running.
     */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        //  1. 일반 주문 뷰 타입이 아니면 처리하지 않음
        if(holder.getmViewType() != 0){
            // Type-1 rows are left as they were inflated.
            return;
        }

        synchronized (lock) {
            //  2. 일반 order item 으로 처리
            ObjOrder item = (ObjOrder) visibleItems.get(position);
            if(item == null || AppCore.getInstance() == null) return;

            // pass_min is the whole minutes since date_2_ticks_sec, and remainMinute is the
            // request time minus that. With now at 10000 s, date_2_ticks_sec at 9100 s and
            // shop_request_time 20, pass_min is 15 and remainMinute is 5; once the request time is
            // exceeded the value goes negative.
            int now_time = TsUtil.getCurrentTimeStampSecond();
            int pass_min = (now_time - item.date_2_ticks_sec)/60;
            int remainMinute = item.shop_request_time - pass_min;

            // Shows only the last four characters of order_num, e.g. A1B2C3D4 shows C3D4.
            holder.getOrderNumView(holder)
                    .setText(
                            item.order_num
                                    .substring(item.order_num.length()-4, item.order_num.length())
                    );

            // order_type_cd 1 shows a fixed label instead of the state name; the same value also
            // hides the delivery cost further down.
            if(item.order_type_cd == 1)
               holder.getOrderStateView(holder)
                    .setText(activity.getString(R.string.text_self));
            else
                holder.getOrderStateView(holder)
                        .setText(ObjOrder.getStateStringId(item.state_cd));

            holder.getPayTypeView(holder)
                    .setText("["+item.getCustPayTypeNameWithOriginal()+"]");


            String displayTimeText;

            // date_1 is read as date and time separated by a space, so parts[1] is the HH:mm part;
            // req_time is shown as it stands when date_1 is null or empty.
            if (item.date_1 != null && !item.date_1.isEmpty()) {
                // date_1이 있으면 공백 뒤의 시간 부분만 갖고옴
                String[] parts = item.date_1.split(" ");
                displayTimeText = parts[1];
            } else {
                // date_1이 null이거나 공백이면 -> req_time 값을 그대로 사용
                displayTimeText = item.req_time;
            }
            holder.getTimeView(holder).setText(displayTimeText);

            // Made visible first because the parse-failure branch below hides it and holders are
            // reused. Three cases follow. STATE_6, STATE_7 or a missing date_2 time shows
            // done_time for STATE_6 and "-" otherwise. Any other state apart from STATE_1 shows
            // remainMinute. STATE_1 shows the minutes until date_1 when it falls today, and its
            // month/day otherwise.
            holder.getRemainTimeView(holder).setVisibility(View.VISIBLE);

            // STATE_6, STATE_7 이거나 기준 시간이 없는 경우
            if(ObjOrder.ORDER_STATE.STATE_6.ordinal() == item.state_cd
                || ObjOrder.ORDER_STATE.STATE_7.ordinal() == item.state_cd
                || item.date_2_ticks_sec <= 0
            ) {
                // STATE_6 이면 완료 시간, 아니면 "-" 표시
                if(ObjOrder.ORDER_STATE.STATE_6.ordinal() == item.state_cd)
                    holder.getRemainTimeView(holder)
                            .setText(item.done_time);
                else holder.getRemainTimeView(holder)
                        .setText("-");

                // Every branch ends by showing the shop request time in parentheses with the
                // minute suffix, e.g. 20 gives (20분).
                holder.getRequestTimeView(holder)
                        .setText("("+item.shop_request_time+"분"+")");
            }
            // STATE_1 이 아닌 경우: 남은 시간 표시
            else if(ObjOrder.ORDER_STATE.STATE_1.ordinal() != item.state_cd) {
                // Can be negative, e.g. -3분 three minutes after the request time has run out.
                holder.getRemainTimeView(holder)
                        .setText((remainMinute)+"분");

                holder.getRequestTimeView(holder)
                        .setText("("+item.shop_request_time+"분"+")");
            }
            // STATE_1: date_1 기준으로 남은 시간 또는 날짜 표시
            else{
                // Parses date_1 with the full "yyyy-MM-dd HH:mm" layout in the device's default
                // time zone; any other layout leads to the catch branch.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                try {
                    Date reserve_date = sdf.parse(item.date_1);

                    Date currentTime = new Date();
                     //날짜(MM-dd) 추출
                    String today_or_date_10_10 = new SimpleDateFormat("MM-dd").format(currentTime);
                    // Characters 5 to 9 of date_1 are its MM-dd part, and that is what gets
                    // matched against today's MM-dd. A date not matched is shown with slashes,
                    // e.g. 03-15 becomes 03/15.
                    String reserve_date_10_10 = item.date_1.substring(5, 10);

                    //날짜가 오늘이면 남은 분으로 표시
                    if(reserve_date_10_10.contentEquals(today_or_date_10_10)) {

                        long reserve_date_sec = reserve_date.getTime()/1000; // date 값이 sec으로 치환

                        // Whole minutes from now to the reserved time: a reservation 600 s after
                        // now shows 10분 전.
                        int reserve_wait_min = ((int)reserve_date_sec - now_time)/60;

                        holder.getRemainTimeView(holder)
                                .setText(reserve_wait_min+"분 전");
                    }
                    else {
                        //날짜가 오늘이 아니면 날짜 표시
                        holder.getRemainTimeView(holder)
                                .setText(reserve_date_10_10.replace("-", "/"));
                    }
                } catch (ParseException e) {
                    // When parsing fails, the remain-time view is cleared and hidden; the request
                    // time is still set below.
                    e.printStackTrace();

                    holder.getRemainTimeView(holder)
                            .setText(null);
                    holder.getRemainTimeView(holder)
                            .setVisibility(View.GONE);
                }

                holder.getRequestTimeView(holder)
                        .setText("("+item.shop_request_time+"분"+")");
            }

            // Both address views start hidden, and only the rules below make them reappear. Either
            // address gets the memo appended after a space when the memo is not empty.
            holder.getArvNameView(holder).setVisibility(View.GONE);
            holder.getArvNameAlternativeView(holder).setVisibility(View.GONE);

            //도착지명 변경하기 - 도착지, 대체주소로 용도별 표기
            holder.getArvNameView(holder)
                    .setText(
                            TsUtil.isEmptyString(item.arv_locate_memo)?
                                    item.arv_locate_address:
                                    item.arv_locate_address+" "
                                            +item.arv_locate_memo
                    );
            holder.getArvNameAlternativeView(holder)
                    .setText(
                            TsUtil.isEmptyString(item.arv_locate_memo)?
                                    item.arv_locate_alternative_address:
                                    item.arv_locate_alternative_address+" "
                                            +item.arv_locate_memo
                    );
            if(AppCore.getInstance().getDevice() != null) {
                // Setting 0 prefers the destination address and 1 the alternative address, each
                // falling back to the other when empty; any other value shows every non-empty
                // address. With no device object both views stay hidden unless the fallback below
                // applies.
                int type_dest = AppCore.getInstance().getDevice().readAppAddressType();

                switch (type_dest) {
                    case 0:
                        // 도착지 주소 우선, 없으면 대체주소 표기
                        if (!TsUtil.isEmptyString(item.arv_locate_address))
                            holder.getArvNameView(holder).setVisibility(View.VISIBLE);
                        else if (!TsUtil.isEmptyString(item.arv_locate_alternative_address))
                            holder.getArvNameAlternativeView(holder).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // 대체주소 우선, 없으면 도착지 주소 표기
                        if (!TsUtil.isEmptyString(item.arv_locate_alternative_address))
                            holder.getArvNameAlternativeView(holder).setVisibility(View.VISIBLE);
                        else if (!TsUtil.isEmptyString(item.arv_locate_address))
                            holder.getArvNameView(holder).setVisibility(View.VISIBLE);
                        break;
                    default:
                        // 그 외에는 있는 주소를 모두 표기
                        if (!TsUtil.isEmptyString(item.arv_locate_address))
                            holder.getArvNameView(holder).setVisibility(View.VISIBLE);
                        if (!TsUtil.isEmptyString(item.arv_locate_alternative_address))
                            holder.getArvNameAlternativeView(holder).setVisibility(View.VISIBLE);
                        break;
                }
            }

            //주소가 모두 없으면 도착지명으로 표기
            if(TsUtil.isEmptyString(item.arv_locate_address) && TsUtil.isEmptyString(item.arv_locate_alternative_address)){
                // When both addresses are empty, the main view is reused for arv_locate_name plus
                // memo and forced visible, whatever the device setting says.
                holder.getArvNameView(holder)
                        .setText(
                                TsUtil.isEmptyString(item.arv_locate_memo)?
                                        item.arv_locate_name:
                                        item.arv_locate_name+" "
                                                +item.arv_locate_memo
                        );
                holder.getArvNameView(holder).setVisibility(View.VISIBLE);
            }

            //도착지 좌표가 없으면 경고표시
            if(item.arv_locate_crypt_x > 0 && item.arv_locate_crypt_y > 0)
                holder.getWarnImage(holder).setVisibility(View.GONE);
            else holder.getWarnImage(holder).setVisibility(View.VISIBLE);

            // A driver_id above 0 counts as assigned. Otherwise a fixed no-driver label is shown,
            // and the contact view is cleared and hidden so a reused row shows no earlier number.
            if(item.driver_id > 0){
                holder.getDriverNameView(holder)
                        .setText(item.driver_name);
                String tel = TsUtil.formatTelNo(item.driver_tel);
                holder.getDriverContactView(holder)
                        .setText(tel);
                holder.getDriverContactView(holder).setVisibility(View.VISIBLE);
            }
            else {
                holder.getDriverNameView(holder).setText("기사없음");
                holder.getDriverContactView(holder).setText(null);
                holder.getDriverContactView(holder).setVisibility(View.GONE);
            }

            //배달거리 설정하기
            String distanceText = TsUtil.formatDistance(item.locate_ratio_distance);

            holder.getDistanceView(holder)
                    .setText(distanceText);

            //배달비 설정하기
            String delivery_cost_text;
            // Hidden when shop_cost + margin_cost is negative or for order_type_cd 1, and the
            // payment-method image is cleared only on this path. Otherwise the sum is formatted
            // with 원, and extra_cost is added in parentheses only when it is above 0.
            if(item.shop_cost + item.margin_cost < 0 || item.order_type_cd == 1 ) {
                holder.getDeliveryCostView(holder).setVisibility(View.GONE);
                holder.getPaymentMethodImage(holder).setImageDrawable(null);
                holder.getDeliveryCostView(holder).setText(null);
            }
            else {
                // shop_cost + margin_cost, extra 비용이 있으면 괄호로 덧붙임
                holder.getDeliveryCostView(holder).setVisibility(View.VISIBLE);
                delivery_cost_text
                        = TsUtil.formatMoney(item.shop_cost + item.margin_cost)+"원";

                if (item.extra_cost > 0)
                    delivery_cost_text += String.format("(%s원)", TsUtil.formatMoney(item.extra_cost));

                holder.getDeliveryCostView(holder).setText(delivery_cost_text);
                // The red colour is read from the resources of the current activity held by
                // AppCore, not from the adapter's own activity field.
                holder.getDeliveryCostView(holder)
                        .setTextColor(
                                AppCore.getInstance().getAppCurrentActivity().getResources().getColor(R.color.md_red_700)
                        );
            }

            //경유지 포함주문 설정하기
            if(item.locate_route_count > 0){
                // A route count takes priority over bundling: 2 stops shows 연계(2). Only with no
                // route count does a bind_order_id above 0 show dpt_locate_pre; a bind_order_id of
                // 0 or less hides the tag.
                holder.getPackView(holder)
                        .setVisibility(View.VISIBLE);
                holder.getPackView(holder)
                        .setText(String.format("연계(%d)", item.locate_route_count));
            }
            else {
                //묶음 주문 설정하기
                if(0 >= item.bind_order_id) {
                    holder.getPackView(holder)
                            .setVisibility(View.GONE);
                    holder.getPackView(holder)
                            .setText("");
                }
                else {
                    holder.getPackView(holder)
                            .setVisibility(View.VISIBLE);
                    holder.getPackView(holder)
                            .setText(item.dpt_locate_pre);
                }
            }

            //고객 부담 금액 표시
            holder.getCustomerCostView(holder)
                    .setText(TsUtil.formatMoney(item.customer_cost) + "원");

            //주문상태 배경 설정하기
            int state_cd = item.state_cd;
            // States 1 and 2, or skin 15, get a transparent background. State 0, negative states
            // and states above 2 take their colour from getStateBackgroundColor.
            if((state_cd != 0 && 2 >= state_cd)
                    || 15 == AppCore.getInstance().getAppDoc().mSkin)
                holder.getOrderStateLayout(holder)
                        .setBackgroundResource(R.drawable.md_transparent);
            else
                holder.getOrderStateLayout(holder)
                    .setBackgroundResource(ObjOrder.getStateBackgroundColor(item.state_cd));

            // An empty memo is hidden entirely rather than shown blank.
            if(TsUtil.isEmptyString(item.customer_pay_step_memo))
                holder.getCustomerPayStepMemoView(holder)
                        .setVisibility(View.GONE);
            else {
                holder.getCustomerPayStepMemoView(holder)
                        .setVisibility(View.VISIBLE);

                holder.getCustomerPayStepMemoView(holder)
                        .setText(item.customer_pay_step_memo);
            }

            // Empty extern data shows "-", so this view stays in place.
            if(TsUtil.isEmptyString(item.extern_data_string))
                holder.getExternDataView(holder).setText("-");
            else holder.getExternDataView(holder).setText(item.extern_data_string);

            // STATE_0 과 STATE_5 사이 상태에서 extra_flag 이미지 표시
            if(ObjOrder.ORDER_STATE.STATE_0.ordinal() < item.state_cd && item.state_cd < ObjOrder.ORDER_STATE.STATE_5.ordinal()
                    && TsUtil.getExtraFlagImage(item.extra_flag) != 0) {
                // Shown only for a state_cd strictly between the ordinals of STATE_0 and STATE_5,
                // and only when getExtraFlagImage returns a non-zero resource; any other row hides
                // the image so a reused holder drops an old icon.
                holder.getFoodTypeImage(holder).setVisibility(View.VISIBLE);
                holder.getFoodTypeImage(holder).setImageResource(
                        TsUtil.getExtraFlagImage(item.extra_flag)
                );
            } else {
                holder.getFoodTypeImage(holder).setVisibility(View.GONE);
            }

        }
    }

    // END is for Adapter

























    // BEGIN click event

    public void setOnEntryClickListener(final OnEntryClickListener ecl){
        // Affects only holders created after this call, because each holder keeps the listener it
        // was built with.
        entryClickListener = ecl;
    }

    // END click event




    /**
     * 전체 아이템 개수 return
     * @return The total item count
     */

    @Override
    public int getItemCount() {
        // Counts the visible list, which RecyclerView uses for positions, not the ID container.
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        ObjOrder item = getItemAt(position);
        // An order_id of 0, or a position with no item, yields VIEW_TYPE_CUSTOM, which
        // onBindViewHolder skips.
        if(item != null && 0 != item.order_id)
            return 0;
        else return VIEW_TYPE_CUSTOM;
    }

}
