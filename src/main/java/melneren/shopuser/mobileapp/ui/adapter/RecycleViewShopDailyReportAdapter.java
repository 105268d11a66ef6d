/*
 * Shows the rows of a shop's daily order report, each with numbers, dates, costs, pay type, state,
 * driver details and a destination address. The adapter owns an ArrayList of
 * ObjShopDailyReportList.Item, copied from the constructor argument and changed by clearItem,
 * addItem and sort under a shared lock that onBindViewHolder also holds. While binding, it picks
 * which of two address lines to show from the device setting read through AppCore, falls back to
 * the location name when both are empty, and picks the driver-payment text from a bit in the
 * order's driver flag. State text and background come from ObjOrder.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.object.ObjShopDailyReportList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewShopDailyReportAdapter extends RecyclerView.Adapter<RecycleViewShopDailyReportAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(View aView, int aViewType, int aIdx);
    }

    /**
     * Unlike the other adapters' holders this one is an inner class, so each holder keeps a
     * reference to its adapter.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView numView = null;
        public TextView orderNumView = null;
        public TextView dateView = null;
        public TextView reqTimeView = null;
        public TextView arvLocateAddressView = null;
        public TextView arvLocateAlternativeAddressView = null;
        public TextView doneTimeView = null;
        public TextView payTypeView = null;
        public TextView recvDriverCashView = null;
        public TextView customerCostView = null;
        public TextView customerTaxfreeCostView = null;
        public TextView shopCostView = null;
        public TextView stateNameView = null;
        public TextView driverNameView = null;
        public TextView driverContactNumView = null;
        public int viewType = 0;
        public OnEntryClickListener entryClickListener = null;

        public RecyclerItemViewHolder(View itemView, int viewType, OnEntryClickListener listener) {
            super(itemView);

            this.viewType = viewType;
            entryClickListener = listener;

            // The listener is taken only at construction; a holder made while none is set never
            // responds to taps.
            if(entryClickListener != null)
            {
                itemView.setOnClickListener(this);
            }

            numView = (TextView)itemView.findViewById(R.id.tvw_report_item_num);
            stateNameView = (TextView)itemView.findViewById(R.id.tvw_report_item_state_name);
            orderNumView = (TextView)itemView.findViewById(R.id.tvw_report_item_order_num);
            dateView = (TextView)itemView.findViewById(R.id.tvw_report_item_date);
            reqTimeView = (TextView)itemView.findViewById(R.id.tvw_report_item_date_2);
            arvLocateAddressView = (TextView)itemView.findViewById(R.id.tvw_report_item_arv);
            arvLocateAlternativeAddressView = (TextView)itemView.findViewById(R.id.tvw_report_item_arv_alternative);
            doneTimeView = (TextView)itemView.findViewById(R.id.tvw_report_item_date_6);
            payTypeView = (TextView)itemView.findViewById(R.id.tvw_report_item_pay_type);
            recvDriverCashView = (TextView)itemView.findViewById(R.id.tvw_report_item_recv_driver_cash);
            customerCostView = (TextView)itemView.findViewById(R.id.tvw_report_item_customer_cost);
            customerTaxfreeCostView = (TextView)itemView.findViewById(R.id.tvw_report_item_customer_taxfree_cost);
            shopCostView = (TextView)itemView.findViewById(R.id.tvw_report_item_shop_cost);
            driverNameView = (TextView)itemView.findViewById(R.id.tvw_report_item_driver_name);
            driverContactNumView = (TextView)itemView.findViewById(R.id.tvw_report_item_driver_contact_num);
        }

        public TextView getArvLocateAddressView() { return arvLocateAddressView; }

        public TextView getArvLocateAlternativeAddressView() { return arvLocateAlternativeAddressView; }

        public TextView getCustomerCostView() { return customerCostView; }

        public TextView getCustomerTaxfreeCostView() { return customerTaxfreeCostView; }

        public TextView getDateView() { return dateView; }

        public TextView getReqTimeView() { return reqTimeView; }

        public TextView getDoneTimeView() { return doneTimeView; }

        public TextView getDriverContactNumView() { return driverContactNumView; }

        public TextView getDriverNameView() { return driverNameView; }

        public TextView getNumView() { return numView; }

        public TextView getOrderNumView() { return orderNumView; }

        public TextView getPayTypeView() { return payTypeView; }

        public TextView getRecvDriverCashView() { return recvDriverCashView; }

        public TextView getShopCostView() { return shopCostView; }

        public TextView getStateNameView() { return stateNameView; }

        public int getmViewType() { return viewType; }

        @Override
        public void onClick(View view) {
            // The row index is read with getLayoutPosition when tapped, not cached at bind time.
            if (entryClickListener != null) entryClickListener.onEntryClick(view, viewType, getLayoutPosition());
        }
    }

    /**
     * Shared between the mutators, sort and onBindViewHolder so a row is never read while the list
     * is being changed under the lock.
     */
    public final Object lock = new Object();
    public BaseActivity activity = null;
    public ArrayList items = new ArrayList();

    public OnEntryClickListener entryClickListener = null;

    public void setOnEntryClickListener(OnEntryClickListener aListener) {
        entryClickListener = aListener;
    }

    /**
     * Copies the given items into the adapter's own list; passing null yields an empty report.
     */
    public RecycleViewShopDailyReportAdapter(BaseActivity aActivity, ArrayList<ObjShopDailyReportList.Item> aData) {
        activity = aActivity;
        items.clear();
        if (aData != null) items.addAll(aData);
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
        }
    }

    public ObjShopDailyReportList.Item getItemAt(int aIdx) {
        synchronized (lock) {
            // An index at or past the size returns null; only the upper bound is checked.
            if (aIdx < items.size()) {
                return (ObjShopDailyReportList.Item)items.get(aIdx);
            }
        }
        return null;
    }

    /**
     * Adds without notifying the RecyclerView; the caller must notify the adapter afterwards.
     */
    public void addItem(ObjShopDailyReportList.Item aItem) {
        synchronized (lock) {
            items.add(aItem);
        }
    }

    @Override
    public int getItemCount() {
        int aCnt = 0;
        aCnt = items.size();

        return aCnt;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.rv_item_main_report_list, parent, false);

        RecyclerItemViewHolder aRecyclerItemViewHolder = new RecyclerItemViewHolder(itemView, viewType, entryClickListener);

        return aRecyclerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder aHolder, int position) {

        synchronized (lock) {
            ObjShopDailyReportList.Item aData = (ObjShopDailyReportList.Item)items.get(position);
            // A null item or missing AppCore returns early, so the reused holder keeps the text it
            // was last bound to.
            if (aData == null || AppCore.getInstance() == null) return;

            aHolder.getNumView().setText(aData.num);
            aHolder.getOrderNumView().setText(aData.order_num);
            aHolder.getDateView().setText(aData.date);

            // Both address lines are hidden first because holders are reused; the steps below make
            // visible only the line or lines this row should show.
            aHolder.getArvLocateAddressView().setVisibility(View.GONE);
            aHolder.getArvLocateAlternativeAddressView().setVisibility(View.GONE);

            // Each non-empty address gets its label prefix; an empty one is set to empty text, so
            // the switch below can decide visibility alone.
            aHolder.getArvLocateAddressView().setText(TsUtil.isEmptyString(aData.arv_locate_address) ? "" : "(구주소)" + aData.arv_locate_address);
            aHolder.getArvLocateAlternativeAddressView().setText(TsUtil.isEmptyString(aData.arv_locate_alternative_address) ? "" : "(신주소)" + aData.arv_locate_alternative_address);

            // Without a device object both address lines stay hidden unless the name fallback
            // further down applies.
            if (AppCore.getInstance().getDevice() != null) {
                switch(AppCore.getInstance().getDevice().readAppAddressType()) {
                    // Old address first: it is shown when present, otherwise the alternative one
                    // is shown only if that is not empty.
                    case 0: // 구주소 우선
                        if (TsUtil.isEmptyString(aData.arv_locate_address)) {
                            if (!TsUtil.isEmptyString(aData.arv_locate_alternative_address)) {
                                aHolder.getArvLocateAlternativeAddressView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            aHolder.getArvLocateAddressView().setVisibility(View.VISIBLE);
                        }
                        break;

                    // New address first, the mirror of case 0: the alternative line wins, and the
                    // old one appears only when the alternative is empty.
                    case 1: // 신주소 우선
                        if (TsUtil.isEmptyString(aData.arv_locate_alternative_address)) {
                            if (!TsUtil.isEmptyString(aData.arv_locate_address)) {
                                aHolder.getArvLocateAddressView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            aHolder.getArvLocateAlternativeAddressView().setVisibility(View.VISIBLE);
                        }
                        break;

                    // Any other setting value shows every address line that is not empty, so a row
                    // may show two, one or none.
                    default: // 구주소, 신주소 모두 표시
                        if (!TsUtil.isEmptyString(aData.arv_locate_address)) {
                            aHolder.getArvLocateAddressView().setVisibility(View.VISIBLE);
                        }
                        if (!TsUtil.isEmptyString(aData.arv_locate_alternative_address)) {
                            aHolder.getArvLocateAlternativeAddressView().setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            // When both addresses are empty the old-address view is reused for the location name
            // and shown regardless of the setting; with name A and memo B it reads "A B", and with
            // an empty name the empty name alone is set.
            if (TsUtil.isEmptyString(aData.arv_locate_address) && TsUtil.isEmptyString(aData.arv_locate_alternative_address)) {
                aHolder.getArvLocateAddressView().setText(TsUtil.isEmptyString(aData.arv_locate_name) ? aData.arv_locate_name : aData.arv_locate_name + " " + aData.arv_locate_memo);
                aHolder.getArvLocateAddressView().setVisibility(View.VISIBLE);
            }

            // The shop cost shown is the sum of shop_cost and margin_cost; for example 3000 and
            // 500 are shown as the formatted 3500.
            aHolder.getShopCostView().setText(TsUtil.formatMoney(aData.shop_cost + aData.margin_cost));
            aHolder.getCustomerCostView().setText(TsUtil.formatMoney(aData.customer_cost));
            aHolder.getCustomerTaxfreeCostView().setText(TsUtil.formatMoney(aData.customer_taxfree_cost));

            aHolder.getReqTimeView().setText(aData.req_time);
            aHolder.getDoneTimeView().setText(aData.done_time);
            aHolder.getPayTypeView().setText(ObjOrder.getCustPayTypeName(aData.customer_pay_type_cd));

            // Made visible on every bind since holders are reused; the text below then depends on
            // the flag and order type.
            aHolder.getRecvDriverCashView().setVisibility(View.VISIBLE);
            // A negative flag or an order type of 1 shows a dash; otherwise the
            // CASH_ORDER_RECV_DIRVER_CASH bit picks the point text when set and the cash text when
            // clear.
            if(  aData.driver_order_flag >= 0 && aData.order_type_cd != 1) {
                if (( aData.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.getValue()) > 0) {
                    aHolder.getRecvDriverCashView().setText(activity.getString(R.string.driver_recv_point));
                } else {
                    aHolder.getRecvDriverCashView().setText(activity.getString(R.string.driver_recv_cash));
                }
            }
            else {
                aHolder.getRecvDriverCashView().setText("-");
            }
            // 상태표시
            aHolder.getStateNameView().setBackgroundResource(ObjOrder.getStateDrawableID(aData.state_cd));
            // The state code gives both a background drawable and a string resource id through
            // ObjOrder, and the id is resolved into text through the activity.
            aHolder.getStateNameView().setText(activity.getString(ObjOrder.getStateStringId(aData.state_cd)));

            aHolder.getDriverNameView().setText(aData.driver_name);
            aHolder.getDriverContactNumView().setText(aData.driver_contact_num);

        }
    }

    /**
     * Reorders the adapter's own list in place with the comparator; an empty list is skipped, and
     * redrawing is left to the caller.
     */
    public void sort(Comparator<ObjShopDailyReportList.Item> comparator) {
        synchronized (lock) {
            if (items.size() > 0) {
                Collections.sort(items, comparator);
            }
        }
    }
}
