/*
 * A click opens a date picker preset to the activity's stored reservation year, month and day.
 * DateSetListener receives the pick and reaches both the activity and the text view through this
 * listener's fields.
 */
package melneren.shopuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public class DatePickerClickListener implements View.OnClickListener {
  public final OrderRequestAcitivty activity;
  public final TextView dateView;

  public DatePickerClickListener(OrderRequestAcitivty orderRequestAcitivty, TextView textView) {
    this.activity = orderRequestAcitivty;
    this.dateView = textView;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    new DatePickerDialog(activity, new DateSetListener(this), OrderRequestAcitivty.getReservationYear(activity), OrderRequestAcitivty.getReservationMonth(activity), OrderRequestAcitivty.getReservationDay(activity)).show();
  }
}
