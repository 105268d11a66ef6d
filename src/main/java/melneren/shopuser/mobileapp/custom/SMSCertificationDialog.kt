/*
 * Shows an SMS code entry dialog with a countdown of mTimeoutMS. The countdown starts in show and
 * is cancelled in onStop or onFailTimeout. OK passes the trimmed input to
 * onCertificateButtonClicked. The caller then reports the outcome through onFailDiffNumber,
 * onFailTimeout or onRecvSMSCertificationSuccess. When the countdown runs out, the OK button is
 * hidden so that no further code can be submitted.
 */
package melneren.shopuser.mobileapp.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import melneren.shopuser.mobileapp.R
import java.text.SimpleDateFormat
import java.util.Date

class SMSCertificationDialog(
    private val mContext: Context,
    private val mTimeoutMS: Long,
    private val onCertificateButtonClicked: (number: String) -> Unit
) : Dialog(mContext), View.OnClickListener {
    private val tickIntervalMs = 1000

    private val numberInput by lazy { findViewById<EditText>(R.id.edt_sms_verify_number) }
    private val timerView by lazy { findViewById<TextView>(R.id.tv_timer) }
    private val warningView by lazy { findViewById<TextView>(R.id.tv_warning_wrong_certification_number) }
    /**
     * Created lazily on first use, after the layout is set. The same instance is kept, so cancel
     * stops the countdown that show started.
     */
    private val timer by lazy { object : CountDownTimer(
        mTimeoutMS, tickIntervalMs.toLong()) {
        /**
         * The remaining milliseconds are put in a Date and formatted as minutes and seconds. For
         * example, 90000 ms left shows 01:30.
         */
        val formatter = SimpleDateFormat("mm:ss")
        val date = Date()

        override fun onFinish() {
            date.time = 0
            timerView.text = formatter.format(date)
            findViewById<View>(R.id.btn_ok).visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            date.time = millisUntilFinished
            timerView.text = formatter.format(date)
        }
    } }

    /**
     * setCancelable(false) blocks cancelling by back or outside touch. Because this override
     * dismisses directly, back still closes the dialog.
     */
    override fun onBackPressed() {
        dismiss()
    }

    private fun hideWarning() {
        warningView.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Every click clears the warning, including a tap on the input field.
        hideWarning()
        when (v.id) {
            // An empty field is still sent, as an empty string.
            R.id.btn_ok -> numberInput.text?.toString()?.trim()?.let { onCertificateButtonClicked(it) }
            R.id.btn_cancel -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)

        // A new LayoutParams replaces the window attributes, dimming the screen behind the dialog
        // to 0.8.
        val params = WindowManager.LayoutParams()
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.8f

        window?.run {
            attributes = params
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        setContentView(R.layout.layout_sms_verify_dialog)

        findViewById<View>(R.id.btn_ok).setOnClickListener(this)
        findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        numberInput.setOnClickListener(this)
    }

    fun onFailDiffNumber() {
        warningView.text = mContext.getText(R.string.str_warning_wrong_certification_number)
        warningView.visibility = View.VISIBLE
    }

    fun onFailTimeout() {
        warningView.text = mContext.getText(R.string.str_warning_timeout)
        warningView.visibility = View.VISIBLE
        timer.cancel()
        // Set here directly because a cancelled timer never runs onFinish.
        timerView.text = "00:00"
    }

    fun onRecvSMSCertificationSuccess() {
        dismiss()
    }

    override fun onStop() {
        super.onStop()
        timer.cancel()
    }

    override fun show() {
        super.show()
        timer.start()
    }
}
