/*
 * Shows a full-screen translucent dialog with a title, an optional scrolling body, up to three
 * buttons and an optional extra view. The constructor stores texts and visibility flags. The views
 * do not exist until onCreate inflates the layout, binds the stored values to them and then calls
 * addContent to size the window. Each button reports to the optional listener and then dismisses
 * the dialog. When enabled, a long press on the body copies its text to the clipboard.
 */
package melneren.shopuser.mobileapp.custom;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class CustomDialog extends Dialog implements View.OnClickListener, View.OnLongClickListener {
    public TextView titleView = null;
    public TextView bodyView = null;
    public Button okButton = null;
    public Button centerButton = null;
    public Button cancelButton = null;

    public String titleText = "";
    public String bodyText = "";
    public String cancelText = "";
    public String centerText = "";
    public String okText = "";

    public View customView = null;
    public Context context = null;
    public LinearLayout centerLayout = null;
    public boolean cancelHidden = false;
    public boolean centerVisible = false;
    public boolean hasCustomView = false;
    public boolean copyOnLongClick = false;
    public View cancelEmptyView = null;
    public View centerEmptyView = null;
    public LinearLayout contentLayout = null;

    /**
     * A null title or ok label falls back to string resources. Null cancel or center labels become
     * empty and also decide whether those buttons are shown.
     */
    public CustomDialog(Context context, String title, String body, String cancel, String center, String ok,
                        CustomDialogListener listener, View customView, boolean copyOnLongClick) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.titleText = title == null ? context.getString(R.string.alert) : title;
        this.bodyText = body == null ? "" : body;
        this.cancelText = cancel == null ? "" : cancel;
        this.centerText = center == null ? "" : center;
        this.okText = ok == null ? context.getString(R.string.ok) : ok;
        this.listener = listener;
        // A null cancel label hides the cancel button. A non-null center label shows the center
        // button.
        this.cancelHidden = cancel == null;
        this.centerVisible = center != null;
        this.hasCustomView = customView != null;
        this.customView = customView;
        this.copyOnLongClick = copyOnLongClick;
    }

    public CustomDialogListener listener = null;

    /**
     * Sizes the dialog window to 80% of the screen width. The height share depends on whether
     * there is a custom view or on how long the body is. Because contentLayout is only assigned in
     * onCreate, this must run after onCreate. Without a custom view, the given view is not added
     * and the content area is hidden.
     */
    public final void addContent(View view){
        float dialogHeightMult;
        if(hasCustomView) {
            contentLayout.addView(view);
            dialogHeightMult = 0.7f;
        } else {
            contentLayout.setVisibility(View.GONE);
            // Body length picks the height share. Under 30 characters gets 1.0 of the screen
            // height, so 45 characters gives 0.5, 70 gives 0.6, and 80 or more gives 0.7.
            if (30 > bodyText.length()) {
                dialogHeightMult = 1f;
            } else if (60 > bodyText.length()) {
                dialogHeightMult = 0.5f;
            } else if (80 > bodyText.length()) {
                dialogHeightMult = 0.6f;
            } else {
                dialogHeightMult = 0.7f;
            }
        }
        // The new attributes make the area behind the dialog dim at 0.8.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.8f;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
        getWindow().setSoftInputMode(19);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        float dialogWidthMult = 0.8f;
        // Below API level R the screen size comes from Display.getSize. From R on, the bounds of
        // getCurrentWindowMetrics are used instead. Both paths apply the same multipliers and
        // transparent background.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            Window dialogWindow = getWindow();
            dialogWindow.setLayout((int) (size.x * dialogWidthMult), (int) (size.y * dialogHeightMult));
            dialogWindow.setBackgroundDrawableResource(R.drawable.md_transparent);
        } else {
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = metrics.getBounds();
            Window dialogWindow = getWindow();
            dialogWindow.setLayout((int) (bounds.width() * dialogWidthMult), (int) (bounds.height() * dialogHeightMult));
            dialogWindow.setBackgroundDrawableResource(R.drawable.md_transparent);
        }
    }

    /**
     * Buttons are told apart by resource id. The listener is optional, but the dialog dismisses
     * for each of the three buttons either way.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_dlg_ok:
                if (listener != null) {
                    listener.onOkClickListener();
                }
                dismiss();
                break;
            case R.id.btn_dlg_cancel:
                if (listener != null) {
                    listener.onCancelClickListener();
                }
                dismiss();
                break;
            case R.id.btn_dlg_center:
                if (listener != null) {
                    listener.onCenterClickListener();
                }
                dismiss();
                break;
			default: break;
        }
    }

    /**
     * The view lookups must come before any code that reads the view fields. addContent is called
     * last, once contentLayout has been found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_dialog);
        titleView = (TextView) findViewById(R.id.tvw_dlg_title);
        bodyView = (TextView) findViewById(R.id.tvw_dlg_body);
        cancelButton = (Button) findViewById(R.id.btn_dlg_cancel);
        okButton = (Button) findViewById(R.id.btn_dlg_ok);
        centerButton = (Button) findViewById(R.id.btn_dlg_center);
        cancelEmptyView = findViewById(R.id.view_empty);
        centerEmptyView = findViewById(R.id.view_center_empty);
        centerLayout = findViewById(R.id.lay_dlg_center);
        contentLayout = findViewById(R.id.view_dlg);

        bodyView.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayout cancelLayout = findViewById(R.id.lay_dlg_cancel);
        LinearLayout okLayout= findViewById(R.id.lay_dlg_ok);

        // The spacer views are shown and hidden together with their buttons, so the layout keeps
        // no gap for a missing button.
        if (cancelHidden) {
            cancelLayout.setVisibility(View.GONE);
            cancelEmptyView.setVisibility(View.GONE);
        } else {
            cancelLayout.setVisibility(View.VISIBLE);
            cancelEmptyView.setVisibility(View.VISIBLE);
        }

        if (centerVisible) {
            centerEmptyView.setVisibility(View.VISIBLE);
            centerButton.setVisibility(View.VISIBLE);
            centerLayout.setVisibility(View.VISIBLE);
        } else {
            centerEmptyView.setVisibility(View.GONE);
            centerButton.setVisibility(View.GONE);
            centerLayout.setVisibility(View.GONE);
        }

        titleView.setText(titleText);
        bodyView.setText(bodyText);
        cancelButton.setText(cancelText);
        centerButton.setText(centerText);
        okButton.setText(okText);
        cancelButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // An empty body is hidden entirely rather than shown as a blank scrolling area.
        if (TsUtil.isEmptyString(bodyText)) {
            bodyView.setVisibility(View.GONE);
        } else
            bodyView.setVisibility(View.VISIBLE);
        // The long-click listener is attached only when copying was requested. copyBody checks the
        // same flag again.
        if(copyOnLongClick) bodyView.setOnLongClickListener(this);
        addContent(customView);
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tvw_dlg_body:
                copyBody();
                break;
            default: break;
        }
        return false;
    }

    /**
     * Goes through the same sizing path as onCreate, so it also resets the window size and dim
     * attributes.
     */
    public void addView(View view) {
        addContent(view);
    }

    /**
     * Copies nothing unless there is a context, a non-empty body and copying is enabled. The
     * package name is used as the clip label, and a toast confirms the copy.
     */
    public final void copyBody(){
        if(context != null && !TsUtil.isEmptyString(bodyText) && copyOnLongClick){
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getPackageName(), bodyText);

            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.text_copy_success), Toast.LENGTH_SHORT).show();
        }
    }
}
