/*
 * Takes the text of a new delivery memo, posts it to the server, and on success appends the
 * server's returned memo to the ObjMemoList singleton. It then finishes with RESULT_OK, and
 * DeliveryMemoActivity reacts by showing the singleton's last item. Empty input is rejected in
 * place with an error on the input layout, and nothing is sent.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjMemoList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class DeliveryMemoEditActivity extends BaseActivity implements View.OnClickListener
{
    private static final String EXTRA_POSITION = "DeliveryMemoEditActivity";

    /**
     * Opens the screen for a new memo.
     */
    public static Intent getStartIntent(Context context)
    {
        return new Intent(context, DeliveryMemoEditActivity.class);
    }

    public static Intent getStartIntent(Context context, int argPosition)
    {
        Intent intent = getStartIntent(context);
        intent.putExtra(EXTRA_POSITION, argPosition);
        return intent;
    }

    private TextInputLayout inputLayout;
    private EditText memoInput;
    private Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_memo_edit);

        inputLayout = findViewById(R.id.edit_memo_body);
        memoInput = inputLayout.getEditText();

        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        setupToolbar();
    }

    private void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView txtTitle = toolbar.findViewById(R.id.toolbar_title);
            txtTitle.setText(R.string.title_activity_delivery_memo);

            LinearLayout txtBack = toolbar.findViewById(R.id.toolbar_btn_back);
            txtBack.setOnClickListener(this);

            AppCompatImageView imageBack = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, imageBack, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Sends shop_id, delivery_memo_id and delivery_memo as "key=value" strings. The reply is
     * handled by the inline Handler, which clears the loading state first.
     */
    private void saveMemo(final ObjMemoList.ObjMemo objMemo)
    {
        displayLoading(true);
        setWaitHttpRes(true);

        List<String> post_params = new ArrayList<>();

        post_params.add("shop_id=" + objMemo.shop_id);
        post_params.add("delivery_memo_id=" + objMemo.delivery_memo_id);
        post_params.add("delivery_memo=" + objMemo.delivery_memo);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DELIVERY_MEMO_SAVE, null,
                post_params.toArray(new String[post_params.size()]),
                null,
                false,
                new Handler()
                {
                    @Override
                    public void handleMessage(@NonNull Message msg)
                    {
                        displayLoading(false);
                        setWaitHttpRes(false);
                        // Only a success reply changes state or closes the screen, so after a
                        // failure the user stays here with the text intact.
                        if(msg.what == IAppNotify.APP_NOTIFY.WEB_RECV_JSON.ordinal())
                        {
                            // The memo stored is the one in ObjMemo.SERVER_RESULT, not the objMemo
                            // that was sent.
                            ObjMemoList.ObjMemo serverResult = ObjMemoList.ObjMemo.SERVER_RESULT;
                            ObjMemoList.getInstance().add(serverResult);
                            // RESULT_OK is what makes DeliveryMemoActivity append the singleton's
                            // last item.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_save:
            {
                String memo = memoInput.getText().toString();
                // Blank input shows an error and sends no request.
                if ((memo == null) || (memo.length() == 0))
                {
                    inputLayout.setError("저장할 수 없습니다.");
                }
                else
                {
                    // The new memo carries the logged-in shop's key. Only its text is set here
                    // before saving.
                    ObjMemoList.ObjMemo objMemo =
                            new ObjMemoList.ObjMemo(getAppCore().getAppDoc().mLoginInfoHttp.shop_key);
                    objMemo.delivery_memo = memo;
                    saveMemo(objMemo);
                }
                break;
            }
            case R.id.toolbar_btn_back:
            {
                onBackPressed();
                break;
            }
        }
    }
}
