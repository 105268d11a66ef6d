/*
 * Second step of the reservation picker chain: it stores the chosen date on the activity, then
 * opens a time picker whose result goes to TimeSetListener, which reaches the activity back
 * through this listener.
 */
package melneren.shopuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final DatePickerClickListener listener;

  public DateSetListener(DatePickerClickListener datePickerClickListener) {
    this.listener = datePickerClickListener;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    OrderRequestAcitivty.setReservationYear(listener.activity, year);
    OrderRequestAcitivty.setReservationMonth(listener.activity, month);
    OrderRequestAcitivty.setReservationDay(listener.activity, dayOfMonth);
    // The stored month is the picker's zero-based value. The time dialog starts at the stored hour
    // and minute, and false selects a 12-hour clock.
    new TimePickerDialog(listener.activity, new TimeSetListener(this), OrderRequestAcitivty.getReservationHour(listener.activity), OrderRequestAcitivty.getReservationMinute(listener.activity), false).show();
  }
}
