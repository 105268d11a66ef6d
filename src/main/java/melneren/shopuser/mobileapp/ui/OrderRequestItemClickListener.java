/*
 * Handles a tap on a row of request-time choices. It closes the open dialog, finds the choice
 * whose first value equals the row id, and shows that choice's second value in the request time
 * view. It then asks the activity, on the UI thread, to save the order with the saveOrder flag
 * given at construction.
 */
package melneren.shopuser.mobileapp.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import kotlin.Pair;

import melneren.shopuser.mobileapp.R;

public class OrderRequestItemClickListener implements AdapterView.OnItemClickListener {
  public final OrderRequestAcitivty activity;
  public final ArrayList items;
  public final boolean saveOrder;

  public OrderRequestItemClickListener(OrderRequestAcitivty activity, ArrayList arrayList, boolean saveOrder) {
    this.activity = activity;
    this.items = arrayList;
    this.saveOrder = saveOrder;
  }

  /**
   * A pair whose first value is null throws NullPointerException here, and a non-Integer first
   * value throws ClassCastException.
   */
  public static boolean matchesItemId(int itemId, Pair pair) {
    return ((Integer) pair.getFirst()).intValue() == itemId;
  }

  @Override // android.widget.AdapterView.OnItemClickListener
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The activity must already hold a dialog. A dialog that is not showing stays set.
    if (OrderRequestAcitivty.getCurrentDialog(activity).isShowing()) {
      OrderRequestAcitivty.getCurrentDialog(activity).dismiss();
      OrderRequestAcitivty.setCurrentDialog(activity, null);
    }
    int itemId = (int) id;
    // Example: row id 3 with choices (1, A) and (3, B) selects (3, B) and shows B. An id of -1
    // skips all of this and shows a failure message.
    if (itemId != -1) {
      try {
        // The first pair whose id equals the row id becomes the request time. No match or a
        // NullPointerException resets it to null.
        OrderRequestAcitivty.setRequestTimePair(activity, (Pair) items.stream().filter(pair -> matchesItemId(itemId, (Pair) pair)).findFirst().orElse(null));
      } catch (NullPointerException e) {
        OrderRequestAcitivty.setRequestTimePair(activity, null);
      }
      if (OrderRequestAcitivty.getRequestTimePair(activity) != null) {
        OrderRequestAcitivty.getRequestTimeView(activity).setText((CharSequence) OrderRequestAcitivty.getRequestTimePair(activity).getSecond());
        OrderRequestAcitivty.getRequestTimeView(activity).setVisibility(View.VISIBLE);
      }
      // The save runs even when no choice matched and the request time was reset to null.
      activity.getAppCore().getAppCurrentActivity().runOnUiThread(new SelectionUpdateTask(this));
        return;


    }
    activity.getAppCore().getAppCurrentActivity().showMessageBox(activity.getString(R.string.failed_sel_item));
  }
}
