/*
 * Shows the receipt for the order that the shared app document currently has selected, and can
 * share that receipt as an image. onCreate fetches the receipt, then initViews finds the views and
 * bindReceiptData fills them; a missing receipt shows a toast and leaves the screen. Sharing
 * renders the scroll view's content into a bitmap and writes it as a JPEG in app-private storage.
 * It then offers the file through a share chooser, and when the chooser returns the activity
 * closes.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.MyToast;
import melneren.shopuser.mobileapp.object.ObjOrderReceipt;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ReceiptActivity extends BaseActivity implements View.OnClickListener
{
    public static final String TAG = "ReceiptActivity";


    public TextView shopNameView, totalAmountView, cardTypeView;
    public TextView tranDateTitleView, tranDateView, approvalNumView, installmentView;
    public TextView amountView, vatView, taxFreeView, totalAmountContentView;
    public TextView shopNameContentView, shopBizNumView, shopPhoneView, shopOwnerView, shopAddressView;

    public ScrollView scrollView;
    /**
     * Selected receipt read from the app document in onCreate; every formatting method
     * dereferences it, so they run only after onCreate found it non-null.
     */
    public ObjOrderReceipt.Item receipt = null;

    private void initViews()
    {
        scrollView = (ScrollView)findViewById(R.id.recipt_layout);

        shopNameView           = (TextView)findViewById(R.id.tvw_top_shop_name);
        totalAmountView        = (TextView)findViewById(R.id.tvw_top_total_amount);
        cardTypeView           = (TextView)findViewById(R.id.tvw_card_type);
        tranDateTitleView      = (TextView)findViewById(R.id.tvw_tran_date_time_title);
        tranDateView           = (TextView)findViewById(R.id.tvw_tran_date_time_content);
        approvalNumView        = (TextView)findViewById(R.id.tvw_approval_num_content);
        installmentView        = (TextView)findViewById(R.id.tvw_installment_content);
        amountView             = (TextView)findViewById(R.id.tvw_amount_content);
        vatView                = (TextView)findViewById(R.id.tvw_vat_content);
        taxFreeView            = (TextView)findViewById(R.id.tvw_taxfree_content);
        totalAmountContentView = (TextView)findViewById(R.id.tvw_total_amount_content);
        shopNameContentView    = (TextView)findViewById(R.id.tvw_shop_name_content);
        shopBizNumView         = (TextView)findViewById(R.id.tvw_shop_biz_num_content);
        shopPhoneView          = (TextView)findViewById(R.id.tvw_shop_phone_num_content);
        shopOwnerView          = (TextView)findViewById(R.id.tvw_shop_owner_name_content);
        shopAddressView        = (TextView)findViewById(R.id.tvw_shop_address_content);
    }


    /**
     * Uses the first child's size rather than the ScrollView's own size, so the whole scrolled
     * content is captured and not just the visible part.
     */
    public final void saveAndShareReceipt()
    {

        int totalHeight = scrollView.getChildAt(0).getHeight();
        int totalWidth  = scrollView.getChildAt(0).getWidth();

        Bitmap bitmap = getBitmapFromView(scrollView, totalHeight, totalWidth);

        String path = getApplicationContext().getFilesDir().toString();
        // The fixed name means each share overwrites the previous receipt image.
        File file = new File(path, "receipt.jpg");

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);

            // Quality 100 is the highest JPEG quality; the white fill from getBitmapFromView
            // stands in for the alpha channel that JPEG drops.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try { fileOutputStream.close(); } catch (IOException ignored) { }
            }
            getAppCore().showToast("영수증 이미지를 생성하는 도중 오류가 발생했습니다.");
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        final Uri uri;
        // From API 24 on, a plain file Uri cannot be handed to another app, so a content Uri from
        // FileProvider is used along with a read grant; older versions share the file path
        // directly.
        if ( 24 <= Build.VERSION.SDK_INT) {
            uri = FileProvider.getUriForFile(this, "infradriverapp.melneren.shopuser.mobileapp.provider", file);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }


        if (uri != null)
        {
            shareIntent.setType("image/*");
            // Passes the customer's phone number under the "address" extra, which a receiving
            // messaging app may use as the recipient.
            shareIntent.putExtra("address", receipt.customer_tel);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            // start share app selector activity
            startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.button_request_receipt)), 100);
        }
    }

    /**
     * Picks a format string from the transaction type: the approval type gets the plain won unit
     * and the cancellation type gets the minus variant. Any other type returns null, and
     * bindReceiptData passes that result straight to String.format.
     */
    public final String getCurrencyUnit()
    {
        if ( receipt.res_tran_type.equals("결제 승인") ) {
            return getString(R.string.currency_unit_won);
        } else if ( receipt.res_tran_type.equals("결제 취소") ) {
            return getString(R.string.currency_unit_won_minus);
        }

        return null;
    }

    /**
     * Builds "<card_name> (<last four digits>)". For example, a card_num of "1234567812345678"
     * gives "<card_name> (5678)". An empty name, an empty number or a number shorter than 4
     * characters each give an empty label.
     */
    public final String getCardLabel()
    {
        if ( receipt.card_name.isEmpty() ) {
            Log.e(TAG, "getFormattedDate: parameter card_name is null");
            return "";
        }

        if ( receipt.card_num.isEmpty() ) {
            Log.e(TAG, "getFormattedDate: parameter card_num is null");
            return "";
        }

        int length = receipt.card_num.length();

        if ( length < 4) {
            Log.e(TAG, "getFormattedDate: parameter card_num's length is lower then 4");
            return "";
        }

        String last4Digit = receipt.card_num.substring(length-4, length);

        return String.format("%s (%s)", receipt.card_name, last4Digit);
    }

    /**
     * Requires initViews to have run first, because it writes into the view fields that initViews
     * assigns.
     */
    public final void bindReceiptData()
    {
        scrollView.setDrawingCacheEnabled(true);

        findViewById(R.id.btn_request_receipt).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        String currencyUnitFormat = getCurrencyUnit();

        shopNameView.setText(receipt.res_shop_name);
        totalAmountView.setText(String.format(currencyUnitFormat,
                TsUtil.formatMoney(receipt.res_total_amount)));

        cardTypeView.setText(getCardLabel());

        // The date row's title depends on the type. A cancellation shows cancel_date, or falls
        // back to approval_date when cancel_date is null or empty.
        if ( receipt.res_tran_type.equals("결제 승인") ) {
            tranDateTitleView.setText("승인 일시");
            tranDateView.setText(receipt.approval_date);
        } else if ( receipt.res_tran_type.equals("결제 취소") ) {
            tranDateTitleView.setText("취소 일시");
            if ( receipt.cancel_date != null && !receipt.cancel_date.isEmpty() )
                tranDateView.setText(receipt.cancel_date);
            else
                tranDateView.setText(receipt.approval_date);
        }

        approvalNumView.setText(receipt.approval_num);
        installmentView.setText(receipt.res_installment);

        // Empty or null amount strings count as 0.
        int amount        = (receipt.res_total_amount != null && !receipt.res_total_amount.isEmpty()) ?
                            Integer.parseInt(receipt.res_total_amount) : 0;
        int vat           = (receipt.res_amount_tax != null && !receipt.res_amount_tax.isEmpty()) ?
                            Integer.parseInt(receipt.res_amount_tax) : 0;
        int tax_free      = (receipt.res_amount_taxfree != null && !receipt.res_amount_taxfree.isEmpty()) ?
                            Integer.parseInt(receipt.res_amount_taxfree) : 0;
        // Net supply amount is the total minus the tax-free part and the VAT. For example, a total
        // of 11000 with VAT 1000 and tax-free 0 gives 10000.
        int total_amount  = (amount - tax_free) - vat;

        amountView.setText(String.format(currencyUnitFormat, TsUtil.formatMoney(total_amount)));
        vatView.setText(String.format(currencyUnitFormat, TsUtil.formatMoney(vat)));
        taxFreeView.setText(String.format(currencyUnitFormat, TsUtil.formatMoney(tax_free)));
        totalAmountContentView.setText(String.format(currencyUnitFormat, TsUtil.formatMoney(amount)));

        shopNameContentView.setText(receipt.res_shop_name);
        shopBizNumView.setText(TsUtil.formatBizNum(receipt.res_shop_biz_num));
        shopPhoneView.setText(TsUtil.formatTelNo(receipt.res_shop_phone_num));
        shopOwnerView.setText(receipt.res_shop_owner);
        shopAddressView.setText(receipt.res_shop_address);
    }

    /**
     * A new ARGB bitmap starts fully transparent, so it is painted white before the view draws
     * onto it; otherwise transparent areas would come out dark in the JPEG.
     */
    public Bitmap getBitmapFromView(View view, int height, int width)
    {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // transparent background replaced with white color
        canvas.drawColor(Color.WHITE);

        view.draw(canvas);

        return bitmap;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the share chooser's code 100 is handled: returning from sharing closes the receipt
        // screen.
        switch(requestCode) {
            case 100:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        switch ( v.getId() )
        {
            case R.id.btn_close:
            case R.id.toolbar_btn_back: {
                super.onBackPressed();
            }
            break;

            case R.id.btn_request_receipt: {
                saveAndShareReceipt();
            }
            break;
        }
    } 

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receipt);

        // If the app core is not alive, the error-exit path runs and nothing is bound.
        if ( !checkAppLife() ) {
            checkAppErrorExit();
            return;
        }


        if ( (receipt = getAppCore().getAppDoc().getSelOrderReceipt()) == null )
        {
            MyToast.show(this, R.string.failed_order_detail);
            this.onBackPressed();
        }
        else
        {
            initViews();
            bindReceiptData();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if ( !checkAppLife() ) {
            checkAppErrorExit();
        }
    }
}
