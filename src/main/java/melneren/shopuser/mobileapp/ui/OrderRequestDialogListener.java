/*
 * Callbacks for a custom dialog on the order request screen: cancel unchecks the activity's
 * tax-free checkbox, while the center and OK buttons do nothing.
 */
package melneren.shopuser.mobileapp.ui;

import melneren.shopuser.mobileapp.custom.CustomDialogListener;

public class OrderRequestDialogListener implements CustomDialogListener {

  public final OrderRequestAcitivty activity;

  public OrderRequestDialogListener(OrderRequestAcitivty orderRequestAcitivty) {
    this.activity = orderRequestAcitivty;
  }

  @Override
  public void onCancelClickListener() {
    OrderRequestAcitivty.getTaxfreeCheck(activity).setChecked(false);
  }

  @Override
  public void onCenterClickListener() {
  }

  @Override
  public void onOkClickListener() {
  }
}
