/*
 * Shows a list of money entries in a RecyclerView. The constructor and addItem fill a single list,
 * and onCreateViewHolder inflates one row layout per holder. onBindViewHolder writes an entry's
 * type name, date, amount, remaining balance and memo, and picks a plus or minus badge from the
 * sign of the amount. The add, clear, lookup and bind methods share one lock. Row clicks go to the
 * listener present when the holder was created, with the view type and layout position.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjShopCallMoneyList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewShopCallMoneyAdapter extends RecyclerView.Adapter<RecycleViewShopCallMoneyAdapter.RecyclerItemViewHolder> {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /**
         * Holds the viewType onCreateViewHolder received; getItemViewType is not overridden, so
         * RecyclerView's default of 0 is what arrives.
         */
        public int viewType;
        public OnEntryClickListener clickListener;

        public TextView m_tvw_left_0;
        public TextView m_tvw_head;
        public TextView m_tvw_body_0;
        public TextView m_tvw_body_1;
        public TextView m_tvw_memo;
        public TextView m_tvw_remain_money;

        // BEGIN get
        public int getmViewType() {
            return viewType;
        }
        // END get

        public RecyclerItemViewHolder(View v, int viewType, OnEntryClickListener ecl) {
            super(v);
            this.viewType = viewType;
            clickListener = ecl;

            // The click handler is wired only if a listener existed when this holder was made.
            if (clickListener != null)
                v.setOnClickListener(this);

            m_tvw_left_0 = (TextView) v.findViewById(R.id.tvw_left_0);
            m_tvw_head = (TextView) v.findViewById(R.id.tvw_head);
            m_tvw_body_0 = (TextView) v.findViewById(R.id.tvw_body_0);
            m_tvw_body_1 = (TextView) v.findViewById(R.id.tvw_body_1);
            m_tvw_memo = (TextView) v.findViewById(R.id.tvw_memo);
            m_tvw_remain_money = (TextView) v.findViewById(R.id.tvw_remain_money);
        }

        @Override
        public void onClick(final View v) {
            if (clickListener != null)
                clickListener.onEntryClick(v, viewType, getLayoutPosition());
        }
    }































    //================= Class Members ==========================

    public final Object lock = new Object();

    // Provide a reference to the type of views you're using
    public ArrayList<ObjShopCallMoneyList.Item> items = new ArrayList<>();

    public BaseActivity activity;

    //================= Item 관련 변수들 ========================
    public OnEntryClickListener entryClickListener = null;
    //================= Item 관련 변수들 ======================




	//======================== Interface =========================
    /*
     *  Item click 시 처리할 task 정의
     */
    public interface OnEntryClickListener{
        /**
         * newsId receives the clicked holder's view type; position is its layout position.
         */
        void onEntryClick(View v, int newsId, int position);
    }
	//========================= Interface ==========================




    //================= constructor ===================
    /*
     *  초기화: 어댑터 생성자
     */
    public RecycleViewShopCallMoneyAdapter(BaseActivity activity, ArrayList<ObjShopCallMoneyList.Item> dataSet){
        this.activity = activity;
        items.clear();
        // A null dataSet leaves the list empty; otherwise the entries keep the given order.
        if(dataSet != null)
            items.addAll(dataSet);
    }
    //================= constructor ==========================




    //================= About Item ============================

    public void addItem(ObjShopCallMoneyList.Item item){
        synchronized (lock) {
            // Appends to the end with no duplicate check, so the same entry can appear twice.
            items.add(item);
        }
    }

    public void clearItem(){
        synchronized (lock) {
            items.clear();
        }
    }

    public ObjShopCallMoneyList.Item getItemAt(int position){
        synchronized (lock){
            // Returns null for a position at or past the end of the list.
            if(position < items.size()) {
                return items.get(position);
            }
            return null;
        }
    }
    //================= About Item ==============================

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnEntryClickListener(final OnEntryClickListener ecl){
        // Only holders created after this call pick up the new listener.
        entryClickListener = ecl;
    }




    // Create new views (invoked by the layout manager)
    @Override
    public RecycleViewShopCallMoneyAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View cv;
        cv = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_shop_call_money, parent, false);
        RecycleViewShopCallMoneyAdapter.RecyclerItemViewHolder vh = new RecycleViewShopCallMoneyAdapter.RecyclerItemViewHolder(cv, viewType, entryClickListener);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecycleViewShopCallMoneyAdapter.RecyclerItemViewHolder holder, int position) {
        // Runs under the lock shared with addItem and clearItem, so the entry read by position
        // cannot change during the bind.
        synchronized (lock) {
            ObjShopCallMoneyList.Item item = items.get(position);
            if (item == null || AppCore.getInstance() == null) return;
            int background;
            int title;
            // Zero counts as plus: an amount of 0 gets the plus badge and title, while -500 gets
            // the minus pair.
            if(item.amount >= 0){
                background = R.drawable.shape_deposit_plus;
                title = R.string.text_deposit_plus;
            }else{
                background = R.drawable.shape_deposit_minus;
                title = R.string.text_deposit_minus;
            }
            holder.m_tvw_left_0.setBackgroundResource(background);
            holder.m_tvw_left_0.setText(title);
            holder.m_tvw_head.setText(item.type_name);
            holder.m_tvw_body_0.setText(item.reg_date);
            holder.m_tvw_body_1.setText(TsUtil.formatMoney(item.amount));
            holder.m_tvw_remain_money.setText(TsUtil.formatMoney(item.remain));
            holder.m_tvw_memo.setText(item.memo);
        }
    }
}
