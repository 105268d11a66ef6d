/*
 * Last step of the reservation picker chain: it stores the chosen hour and minute on the activity
 * and writes the full reservation into the text view held by the first listener, reached through
 * DateSetListener.
 */
package melneren.shopuser.mobileapp.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

  public final DateSetListener dateSetListener;

  public TimeSetListener(DateSetListener dateSetListener) {
    this.dateSetListener = dateSetListener;
  }

  @Override
  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
    OrderRequestAcitivty.setReservationHour(dateSetListener.listener.activity, hourOfDay);
    OrderRequestAcitivty.setReservationMinute(dateSetListener.listener.activity, minute);
    // The month is stored zero-based, so one is added for display, and a stored 0 prints as 1.
    // Hour and minute print without zero padding, so minute 5 shows as 5, and a line break
    // separates the day from the hour.
    dateSetListener.listener.dateView.setText(String.format("%d\ub144 %d\uc6d4 %d\uc77c\n%d\uc2dc %d\ubd84", new Object[]{Integer.valueOf(OrderRequestAcitivty.getReservationYear(dateSetListener.listener.activity)), Integer.valueOf(OrderRequestAcitivty.getReservationMonth(dateSetListener.listener.activity) + 1), Integer.valueOf(OrderRequestAcitivty.getReservationDay(dateSetListener.listener.activity)), Integer.valueOf(OrderRequestAcitivty.getReservationHour(dateSetListener.listener.activity)), Integer.valueOf(OrderRequestAcitivty.getReservationMinute(dateSetListener.listener.activity))}));
  }
}
