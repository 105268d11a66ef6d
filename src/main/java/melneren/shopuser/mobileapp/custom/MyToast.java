/*
 * Toast that shows its message in a custom inflated layout and can also be cancelled after a
 * chosen delay. The static helpers build a new instance for each call, set the text and duration
 * and show it. The int overloads resolve a string resource first.
 */
package melneren.shopuser.mobileapp.custom;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import melneren.shopuser.mobileapp.R;

public class MyToast extends Toast {

    public Context context;

    public MyToast(Context context) {
        super(context);
        this.context = context;
    }

    public void setMessage(int resId) {
        setMessage(context.getString(resId));
    }

    /**
     * Shows the toast, then posts a message that cancels it after the given delay. The toast's own
     * duration still applies if that is shorter.
     */
    public  void show(int millis)
    {
        this.show();
        dismissHandler.sendEmptyMessageDelayed(0, millis);
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that constructs the toast.
     */
    public Handler dismissHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            cancel();
            super.handleMessage(msg);
        }
    };

    public TextView mMessageView;

    public void setMessage(CharSequence s) {

        // The layout is inflated and set as the view only once. Later calls just change the text.
        if (mMessageView == null) {
            View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_toast, null);
            mMessageView = (TextView) v.findViewById(R.id.message);

            setView(v);
        }
        mMessageView.setText(s);
    }

    public static void show(Context context, CharSequence text, int duration) {
        MyToast mtoast = new MyToast(context);
        mtoast.setMessage(text);
        mtoast.setDuration(duration);
        mtoast.show();
    }

    public static void show(Context context, CharSequence text) {
        MyToast mtoast = new MyToast(context);
        mtoast.setMessage(text);
        // A duration of 0 equals Toast.LENGTH_SHORT.
        mtoast.setDuration(0);
        mtoast.show();
    }

    /**
     * Throws Resources.NotFoundException if resId does not resolve.
     */
    public static void show(Context context, int resId, int duration) throws Resources.NotFoundException {
        MyToast.show(context, context.getResources().getText(resId), duration);
    }

    public static void show(Context context, int resId) throws Resources.NotFoundException {
        MyToast.show(context, context.getResources().getText(resId));
    }
}
