/*
 * Shows the delivery memos held in the shared ObjMemoList singleton and lets the user build a memo
 * text from them, then hands that text back to the caller as the activity result. On start it asks
 * the server for the list if the singleton is empty. The reply reaches onRecvControllerEvent,
 * which copies the singleton into the adapter. New memos are added through
 * DeliveryMemoEditActivity, started for a result, and then read back as the singleton's last item.
 * Deletion posts a request and, on success, removes the entry from both the singleton and the
 * adapter, which must be kept in step.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Context;
import android.content.DialogInterface;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppDoc;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjMemoList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.adapter.DeliveryMemoAdapter;
import melneren.shopuser.mobileapp.ui.adapter.viewholder.DeliveryMemoViewHolder;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class DeliveryMemoActivity extends BaseActivity implements View.OnClickListener,
                                                                  DeliveryMemoViewHolder.OnEntryClickListener
{
    /**
     * Extra key that carries text to prefill the memo input; onStart reads it.
     */
    private static final String EXTRA_MEMO_TEXT = "DeliveryMemoActivity";

    // Request code used when opening DeliveryMemoEditActivity to add a new memo
    private static final int REQUEST_ADD_MEMO = 657;

    /**
     * Opens the screen with an empty memo input.
     */
    public static Intent getStartIntent(Context context)
    {
        return new Intent(context, DeliveryMemoActivity.class);
    }

    /**
     * The given text is applied in onStart, and only while the input is still empty.
     */
    public static Intent getStartIntent(Context context, String memoArg)
    {
        Intent intent = getStartIntent(context);
        intent.putExtra(EXTRA_MEMO_TEXT, memoArg);
        return intent;
    }

    private AppDoc appDoc;
    /**
     * Displayed entries, filled from the ObjMemoList singleton and trimmed when deletions succeed.
     */
    private DeliveryMemoAdapter mAdapter;

    private Button okButton;

    private EditText memoInput;
    private TextInputLayout inputLayout;
    private Button editModeButton;

    private TextView emptyMessageView;

    /**
     * Only wires views and listeners; the adapter stays empty until onStart or the list response
     * fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_memo);

        emptyMessageView = findViewById(R.id.msg_empty_memo);

        RecyclerView memoListView = findViewById(R.id.list_memo);

        memoListView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new DeliveryMemoAdapter();
        mAdapter.setOnEntryClickListener(this);

        memoListView.setAdapter(mAdapter);

        inputLayout = findViewById(R.id.layout_edit_memo);
        memoInput = inputLayout.getEditText();

        okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

        editModeButton = findViewById(R.id.btn_edit_mode);
        editModeButton.setOnClickListener(this);

        setupToolbar();
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        appDoc = getAppCore().getAppDoc();

        // Recycler view 강제 로드
        if ((ObjMemoList.getInstance().getList() == null)
            || (ObjMemoList.getInstance().getList().size() == 0))
        {
            // The request is asynchronous, so the fill below may still see an empty list; the real
            // fill happens in onRecvControllerEvent when the DELIVERY_MEMO_LIST reply arrives.
            requestMemoList();
        }

        // onStart also runs again after DeliveryMemoEditActivity returns, and this check stops the
        // entries from being added a second time.
        if (mAdapter.getItemCount() == 0)
        {
            mAdapter.addItem(ObjMemoList.getInstance().getList());
            updateEmptyView();
        }

        // Prefills only an empty input, so text the user typed survives a stop and restart of the
        // activity.
        if(memoInput.getText().toString().length() == 0)
        {
            Intent intent = getIntent();
            if(intent.hasExtra(EXTRA_MEMO_TEXT))
            {
                String memo = intent.getStringExtra(EXTRA_MEMO_TEXT);
                memoInput.setText(memo);
            }
        }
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

            TextView mTxtTitle = toolbar.findViewById(R.id.toolbar_title);
            mTxtTitle.setText(R.string.title_activity_delivery_memo);

            LinearLayout mTxtBack = toolbar.findViewById(R.id.toolbar_btn_back);

            mTxtBack.setOnClickListener(this);

            AppCompatImageView imageBack = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, imageBack, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Sends shop_id and delivery_memo_id for the chosen memo. The reply is handled by the inline
     * Handler rather than onRecvControllerEvent.
     */
    private void deleteMemo(final ObjMemoList.ObjMemo deleteMemo)
    {
        displayLoading(true);
        setWaitHttpRes(true);

        List<String> post_params = new ArrayList<>();

        post_params.add("shop_id=" + deleteMemo.shop_id);
        post_params.add("delivery_memo_id=" + deleteMemo.delivery_memo_id);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DELIVERY_MEMO_DEL, null,
                post_params.toArray(new String[post_params.size()]),
                null,
                false,
                new Handler()
                {
                    @Override
                    public void handleMessage(@NonNull Message msg)
                    {
                        super.handleMessage(msg);
                        // The loading state is cleared for every reply, whether or not the request
                        // succeeded.
                        displayLoading(false);
                        setWaitHttpRes(false);
                        List<ObjMemoList.ObjMemo> memoList = ObjMemoList.getInstance().getList();
                        // Only the success message removes entries; any other message leaves the
                        // singleton and adapter unchanged.
                        if(msg.what == IAppNotify.APP_NOTIFY.WEB_RECV_JSON.ordinal())
                        {
                            for (int index = 0; index < memoList.size(); index++)
                            {
                                ObjMemoList.ObjMemo item = memoList.get(index);
                                if (item.delivery_memo_id == deleteMemo.delivery_memo_id)
                                {
                                    ObjMemoList.ObjMemo delMemo = memoList.remove(index);
                                    mAdapter.deleteItem(delMemo);
                                }
                            }
                            // Shows the empty message once the last memo is gone.
                            updateEmptyView();
                        }
                    }
                });
    }

    /**
     * Passes no Handler, so the reply comes back through onRecvControllerEvent. The login's
     * shop_key is sent as shop_id.
     */
    private void requestMemoList()
    {
        displayLoading(true);
        setWaitHttpRes(true);

        List<String> post_params = new ArrayList<>();

        post_params.add("shop_id=" + getAppCore().getAppDoc().mLoginInfoHttp.shop_key);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DELIVERY_MEMO_LIST, null,
                post_params.toArray(new String[post_params.size()]),
                null, false, null);
    }

    /**
     * Toggles the empty-list message from the adapter count, so call it after each change to the
     * adapter.
     */
    private void updateEmptyView()
    {
        if (mAdapter.getItemCount() == 0)
        {
            emptyMessageView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results return here before the super call is reached.
        if (!(resultCode == RESULT_OK))
        {
            return;
        }

        if (requestCode == REQUEST_ADD_MEMO)
        {
            // DeliveryMemoEditActivity appends the saved memo to the singleton before returning
            // RESULT_OK, so the last item is the new memo.
            mAdapter.addItem(ObjMemoList.getInstance().getLastItem());
            updateEmptyView();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Returns the composed text to the caller under ObjMemo.TAG, attached to this
            // activity's own launching intent.
            case R.id.btn_ok:
            {
                String memo = memoInput.getText().toString();
                Intent intent = getIntent();
                intent.putExtra(ObjMemoList.ObjMemo.TAG, memo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.btn_edit_mode:
            {
                Intent intent = DeliveryMemoEditActivity.getStartIntent(this);
                startActivityForResult(intent, REQUEST_ADD_MEMO);
                break;
            }
            case R.id.toolbar_btn_back:
            {
                onBackPressed();
                break;
            }
        }
    }

    /**
     * Tapping an entry appends its text, with a space only when the input is not empty. For
     * example, "Ring bell" plus a tapped "Leave at door" gives "Ring bell Leave at door".
     */
    @Override
    public void onClick(View view, int position)
    {
        ObjMemoList.ObjMemo item = mAdapter.getItem(position);

        String text = memoInput.getText().toString();

        if(text.length() > 0)
        {
            text += " ";
        }

        text += item.delivery_memo;

        memoInput.setText(text);
    }

    @Override
    public void onDeleteClick(View view, int position)
    {
        // The memo is captured here so the dialog's callback deletes the entry that was tapped.
        // Cancel does nothing.
        final ObjMemoList.ObjMemo memo = mAdapter.getItem(position);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("메모를 삭제하시겠습니까?")
                .setPositiveButton("확인",
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                deleteMemo(memo);
                            }
                        })
                .setNegativeButton("취소", null)
                .create();

        dialog.show();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY noti, Object param)
    {
        // Any notification ends the loading state.
        displayLoading(false);
        setWaitHttpRes(false);

        if (noti == IAppNotify.APP_NOTIFY.WEB_RECV_JSON)
        {
            ProtocolHttpRest httpRest = (ProtocolHttpRest) param;
            switch (httpRest.getProcName())
            {
                case DELIVERY_MEMO_LIST:
                {
                    // Appends the whole singleton list that the DELIVERY_MEMO_LIST reply filled.
                    mAdapter.addItem(ObjMemoList.getInstance().getList());
                    updateEmptyView();
                    break;
                }
            }
        }
        super.onRecvControllerEvent(noti, param);
    }
}
