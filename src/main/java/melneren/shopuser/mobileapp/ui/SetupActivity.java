/*
 * Settings screen that shows the stored preferences held in the shared AppDoc and writes each
 * change back to AppDoc and to the device store through getDevice(). onCreate runs initToolbar,
 * initViews, loadSettingValues and initVolumeSeekBar in that order, because loading fills the
 * views that initViews finds. The choice settings open one list dialog at a time through the
 * shared messageDialog field. The TTS switches are bits in AppDoc.mOption, kept in step by
 * onCheckedChanged. Server requests go out through onRequestJsonData, and their replies return as
 * WEB_RECV_JSON events that handleWebJson routes by procedure name.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDoc;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.custom.SMSCertificationDialog;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.manager.SoundManager;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPair;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjMyInfo;
import melneren.shopuser.mobileapp.object.ObjProcedureResult;
import melneren.shopuser.mobileapp.object.VanInfo;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyQuickMenuAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * Serves as the single click listener and checked-change listener for its own views. onClick and
 * onCheckedChanged dispatch on the view id, so a new row or switch needs a case there as well as
 * its registration in initViews.
 */
public class SetupActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Row containers and label views looked up in initViews. Most rows get this activity as their
     * click listener. The TextViews show the label of the current selection for each setting.
     */
    public LinearLayout textSizeLayout = null;
    public LinearLayout skinLayout = null;
    public LinearLayout mapLayout = null;
    public LinearLayout quickMenuLayout = null;
    public LinearLayout alternativeAddressLayout = null;
    public LinearLayout ttsLayout = null;
    public LinearLayout ttsContinueLayout = null;
    public LinearLayout orderSoundLayout = null;
    public LinearLayout defaultPayTypeLayout = null;
    public LinearLayout baeminLayout = null;
    public TextView textSizeText = null;
    public TextView skinText = null;
    public TextView mapText = null;
    public TextView ttsContinueText = null;
    public TextView orderSoundText = null;
    public TextView defaultPayTypeText = null;
    public TextView baeminSkinText = null;
    /**
     * Filled only when a SHOP_INFO_GET reply matches an entry of the order-open-time list, or when
     * the user picks an entry in showOrderOpenTimeDialog.
     */
    public TextView orderOpenTimeText;
    public TextView addressText = null;
    public LinearLayout vanCompanyLayout = null;
    /**
     * Shows mLoginInfoHttp.van_company_name when it is neither null nor empty, or the name picked
     * in showVanCompanyDialog.
     */
    public TextView vanCompanyText = null;
    public CheckBox ttsCheckBox = null;
    public CheckBox ttsContinueCheckBox = null;
    /**
     * Gets no checked-change listener. Its state comes only from bit 0x800000 of shop_config_flag
     * through syncServerInterlockState, and tapping its row sends a server request rather than
     * flipping the box.
     */
    public CheckBox serverInterlockCheckBox = null;
    public LinearLayout altAddressLayout = null;
    /**
     * Maps directly onto the STREAM_MUSIC volume, from 0 to that stream's maximum; see
     * initVolumeSeekBar.
     */
    public SeekBar volumeSeekBar = null;

    /**
     * The currently selected entry of each choice list. Each stays null until loadSettingValues
     * looks it up from the stored key or the matching dialog replaces it. Once set,
     * loadSettingValues does not look it up again.
     */
    public ObjKeyObjectPair skinPair = null;
    public ObjKeyStringPair addressTypePair = null;
    public ObjKeyStringPair mapTypePair = null;
    public ObjKeyStringPair textSizePair = null;
    public ObjKeyObjectPair orderSoundPair = null;
    public ObjKeyStringPair defaultPayTypePair = null;


    /**
     * The one list dialog that may be open. Every show…Dialog except the van dialog returns at
     * once while this is non-null. It is cleared on OK, on an item click while the dialog is
     * showing, and in onResume.
     */
    public CustomDialog messageDialog = null;

    /**
     * Click targets for the per-event TTS rows. In onClick a tap only flips the matching checkbox
     * while the master ttsCheckBox is checked.
     */
    public FrameLayout assignTtsLayout = null;
    public FrameLayout pickUpTtsLayout = null;
    public FrameLayout doneTtsLayout = null;
    public FrameLayout cancelTtsLayout = null;
    public FrameLayout reReceiptTtsLayout = null;
    public FrameLayout orderModifiedTtsLayout = null;
    public FrameLayout pickUpTimeChangedTtsLayout = null;
    public FrameLayout additionalCostTtsLayout = null;

    /**
     * Per-event TTS switches. Checked means the event's bit in mOption is clear. The bits are
     * 0x80, 0x400, 0x800, 0x1000, 0x2000, 0x4000, 0x8000 and 0x10000, read in loadSettingValues
     * and written in onCheckedChanged.
     */
    public AppCompatCheckBox reReceiptTtsCheckBox = null;
    public AppCompatCheckBox assignTtsCheckBox = null;
    public AppCompatCheckBox pickUpTtsCheckBox = null;
    public AppCompatCheckBox cancelTtsCheckBox = null;
    public AppCompatCheckBox doneTtsCheckBox = null;
    public AppCompatCheckBox orderModifiedTtsCheckBox = null;
    public AppCompatCheckBox pickUpTimeChangedTtsCheckBox = null;
    public AppCompatCheckBox additionalCostTtsCheckBox = null;

    public LinearLayout accountMenuLayout = null;
    /**
     * Created by showSmsCertification and used by handleSmsCertificationResult. A confirm reply is
     * only handled after this dialog has been created.
     */
    public SMSCertificationDialog smsCertificationDialog = null;

    /**
     * Tints the checkbox button with the back-button colour for the current mSkin. A null box is
     * skipped.
     */
    private void applyCheckBoxTint(CheckBox checkBox) {
        if (checkBox != null) {
            checkBox.setButtonTintList(ContextCompat.getColorStateList(this,
                    ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
        }
    }

    /**
     * Gives the same skin colour to the two main TTS boxes and to the seek bar's progress and
     * thumb; the per-event boxes are not tinted here. mSkin is read at call time, so applySkinItem
     * calls this after it updates mSkin.
     */
    public final void applyCheckBoxTints() {
        applyCheckBoxTint(ttsCheckBox);
        applyCheckBoxTint(ttsContinueCheckBox);
        if (volumeSeekBar != null) {
            volumeSeekBar.setProgressTintList(ContextCompat.getColorStateList(this,
                    ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
            volumeSeekBar.setThumbTintList(ContextCompat.getColorStateList(this,
                    ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
        }
    }

    /**
     * Reached when the certification-check reply arrives; the reply itself is not inspected here.
     * It ends the loading state that requestCertificationCheck started, then opens a fresh dialog
     * and stores it in the field. The dialog's callback passes the number the user entered to
     * requestSmsCertification.
     */
    private void showSmsCertification() {
        displayLoading(false);
        setWaitHttpRes(false);

        smsCertificationDialog = new SMSCertificationDialog(this, 300000L, verifyNumber -> requestSmsCertification(verifyNumber));
        smsCertificationDialog.show();
    }

    /**
     * Starts the loading and wait state again and sends the confirm request. Its reply comes back
     * through handleWebJson as SMS_CERTIFICATION_CONFIRM_CERTIFICATION2.
     */
    private Unit requestSmsCertification(String verifyNumber) {
        displayLoading(true);
        setWaitHttpRes(true);

        // Both parameters are passed as key=value strings. The device id is sent with the code so
        // the server can match this confirm request to the earlier check for the same device.
        String deviceUniqueId = "device_unique_id=" + TsUtil.getDeviceUUID(this);
        String confirmNumber =  "cert_auth_token=" + verifyNumber;

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SMS_CERTIFICATION_CONFIRM_CERTIFICATION2,
                null, new String[]{deviceUniqueId, confirmNumber}, null, false, null);
        // Returns null as its Unit result, which the lambda in showSmsCertification hands back to
        // the dialog.
        return null;
    }

    /**
     * Returns the shared quick-menu selection list from AppDoc as a raw List. showQuickMenuDialog
     * builds its adapter from this list.
     */
    private List getQuickMenuList()
    {
        return getAppCore().getAppDoc().mDlgSelListQuickMenu.getList();
    }

    /**
     * Shows a checkable list of quick-menu entries. On OK it rebuilds the mQuickMenu bitmask from
     * the checked rows, rejects more than six, and saves the mask to the device store.
     */
    private void showQuickMenuDialog()
    {
        final String title = getString(R.string.text_setup_quick_menu);
        final List list = getQuickMenuList();
        AppCompatActivity activity = this;
        final DlgKeyQuickMenuAdapter adapter;
        String m_title;
        String str_btn;
        String str_btn2;
        // Only when both the company withdraw flag and the shop cash-point withdraw flag are
        // enabled is the payment-transfer entry kept. Otherwise it is removed from the shared list
        // before the adapter is built, so it is not offered. List.remove on an entry that is
        // already absent changes nothing.
        if ((ObjLoginInfoHttp.COMPANY_CONFIG_FLAG.WITHDRAW_ABLE.isEnabled(getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag))
            && (ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_SHOP_CASH_POINT_WITHDRAW.isEnabled(getAppCore().getAppDoc().mLoginInfoHttp.company_shop_config_flag))) {
        } else {
            getAppCore().getAppDoc().mDlgSelListQuickMenu.getList().remove(getAppCore().getAppDoc().mObjPaymentTransfer);
        }

        // The layout is inflated with no parent and handed to showMessageBox as the dialog body.
        final View layout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) layout.findViewById(R.id.lvw_item);
        adapter = new DlgKeyQuickMenuAdapter(activity, list);
        listView.setAdapter(adapter);
        
        m_title = title;
        str_btn = getString(R.string.close);
        str_btn2 = getString(R.string.ok);
        showMessageBox(m_title, "", str_btn, str_btn2, new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                // Snapshot of the mask taken before the loop edits it, so a rejected selection can
                // restore it.
                int tmpQuickMenu = getAppCore().getAppDoc().mQuickMenu;
                int quickAppMenuCount = 0;

                // Each row updates the mask through applyQuickMenuFlag and adds one to the count
                // if it is checked. Rows with a negative key change nothing and are not counted.
                for (int i=0; i < adapter.getCount(); i++)
                {
                    boolean bSet = adapter.isCheckd(i);
                    int id = adapter.getItemKey(i);
                    if (applyQuickMenuFlag(bSet, id)) {
                        quickAppMenuCount++;
                    }
                }

                // 퀵메뉴는 최대 6개까지 선택 가능
                if(6<quickAppMenuCount)
                {
                    // With, say, seven rows checked, the count is 7 and 6 < 7 holds. The toast
                    // formats the limit 6 into its message, the mask goes back to the snapshot,
                    // and the dialog reopens so the user can uncheck one. Nothing is written to
                    // the device in this path.
                    getAppCore().showToast(String.format(getString(R.string.please_quick_menu_max), 6));
                    getAppCore().getAppDoc().mQuickMenu = tmpQuickMenu;
                    showQuickMenuDialog();
                    return;
                }

                // An empty mask only triggers a warning. It is still saved below.
                if(getAppCore().getAppDoc().mQuickMenu<=0) {
                    getAppCore().showToast(getString(R.string.please_quick_menu));
                }

                // Marks the menu as changed in AppDoc before the new mask is stored on the device.
                getAppCore().getAppDoc().setMenuCHnage(true);
                getAppCore().getDevice().writeQuickMenu(getAppCore().getAppDoc().mQuickMenu);
            }

            @Override
            public void onCenterClickListener(){}
            @Override
            public void onCancelClickListener(){}
        }, layout);
    }

    /**
     * Sets or clears one quick-menu bit in mQuickMenu and stores the checked state in the list
     * entry's obj. Returns whether the row counts as selected, which is bSet for any id of zero or
     * more. A negative id is ignored and returns false.
     */
    private boolean applyQuickMenuFlag(boolean bSet, int id)
    {
        if (id < 0)
        {
            return false;
        }
        
        boolean result = bSet;
        // TsUtil maps the menu id to its single bit in the mask.
        int flag = TsUtil.getQuickMenuFlag(id);
        getAppCore().getAppDoc().mDlgSelListQuickMenu.getObject(id).obj = bSet;

        if (bSet)
        {
            // Example: if the flag is 4 and mQuickMenu is 3, setting gives 3 | 4 = 7.
            getAppCore().getAppDoc().mQuickMenu |= flag;
        }
        else
        {
            // Example: clearing flag 4 from 7 gives 7 & ~4 = 3. Bits that were already clear stay
            // clear.
            getAppCore().getAppDoc().mQuickMenu &= ~flag;
        }

        return result;
    }

    /**
     * Installs the layout's Toolbar as the action bar, hides the default title, logo and home
     * views, and uses its own title view and back row instead. If the action bar is null, none of
     * this wiring happens and the back row has no listener.
     */
    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            
            TextView textView = (TextView)toolbar.findViewById(R.id.toolbar_title);
            textView.setText(R.string.title_activity_setup);
            
            // The back row's click reaches onClick as toolbar_btn_back.
            LinearLayout linearLayout = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            linearLayout.setOnClickListener(this);

            // 툴바 스킨 셋팅
            ProjectColor.setButtonTint(this,
                    (AppCompatImageView)findViewById(R.id.view_btn_back),
                    getAppCore().getAppDoc().mSkin);
        }
    }
    
    /**
     * Looks up every settings view and registers this activity as its listener. It then tints the
     * boxes and syncs the server-interlock box.
     */
    private void initViews()
    {
        textSizeLayout = (LinearLayout)findViewById(R.id.lay_setting_dpt_text_size);
        baeminLayout = (LinearLayout)findViewById(R.id.lay_setting_baemin);
        // The server-interlock row gets its listener before the AppCore check below, together with
        // the order-open-time row at the next listener call.
        findViewById(R.id.lay_server_interlock_state_0).setOnClickListener(this);

        skinLayout = (LinearLayout)findViewById(R.id.lay_setting_skin);
        mapLayout = (LinearLayout)findViewById(R.id.lay_setting_map);
        quickMenuLayout = (LinearLayout)findViewById(R.id.lay_setting_quick_menu);
        alternativeAddressLayout = (LinearLayout)findViewById(R.id.lay_setting_alternative_address);
        ttsLayout = (LinearLayout)findViewById(R.id.lay_setting_tts);
        ttsContinueLayout = (LinearLayout)findViewById(R.id.lay_setting_tts_continue);

        orderSoundLayout = (LinearLayout)findViewById(R.id.lay_setting_order_sound);
        defaultPayTypeLayout = (LinearLayout)findViewById(R.id.lay_setting_default_pay_type_cd);
        findViewById(R.id.lay_setting_order_open_time).setOnClickListener(this);

        textSizeText = (TextView)findViewById(R.id.tvw_setting_dpt_text_size);
        skinText = (TextView)findViewById(R.id.tvw_setting_cur_skin);

        mapText = (TextView)findViewById(R.id.tvw_setting_map);
        ttsContinueText = (TextView)findViewById(R.id.tvw_setting_tts_continue);

        orderSoundText = (TextView)findViewById(R.id.tvw_setting_order_sound);
        defaultPayTypeText = (TextView)findViewById(R.id.tvw_setting_default_pay_type_cd);
        baeminSkinText  = (TextView)findViewById(R.id.tvw_setting_baemin_skin);
        orderOpenTimeText  = (TextView)findViewById(R.id.tvw_setting_order_open_time);
        // Looks up the same id as alternativeAddressLayout, so both fields hold one view. Setting
        // its click listener twice leaves a single listener.
        altAddressLayout = (LinearLayout)findViewById(R.id.lay_setting_alternative_address);
        addressText = (TextView)findViewById(R.id.tvw_setting_alternative_address);

        ttsCheckBox = (CheckBox)findViewById(R.id.chk_setting_tts);
        ttsContinueCheckBox = (CheckBox)findViewById(R.id.chk_setting_tts_continue);
        serverInterlockCheckBox = (CheckBox)findViewById(R.id.chk_server_interlock_state_0);
        volumeSeekBar = (SeekBar)  findViewById(R.id.seek_bar);

        // Without AppCore the views are found but get no listeners, and the remaining setup is
        // skipped.
        if(null == getAppCore())
            return;

        textSizeLayout.setOnClickListener(this);
        baeminLayout.setOnClickListener(this);
        skinLayout.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        quickMenuLayout.setOnClickListener(this);
        alternativeAddressLayout.setOnClickListener(this);
        ttsLayout.setOnClickListener(this);
        orderSoundLayout.setOnClickListener(this);
        ttsContinueLayout.setOnClickListener(this);
        defaultPayTypeLayout.setOnClickListener(this);
        altAddressLayout.setOnClickListener(this);
        // These listeners are attached before loadSettingValues runs. Any setChecked there that
        // changes a box's state therefore goes through onCheckedChanged and setOrderOption.
        ttsCheckBox.setOnCheckedChangeListener(this);
        ttsContinueCheckBox.setOnCheckedChangeListener(this);

        vanCompanyLayout = (LinearLayout)findViewById(R.id.lay_setting_van_company);
        vanCompanyText = (TextView)findViewById(R.id.setting_van_company);
        vanCompanyLayout.setOnClickListener(this);

        assignTtsLayout = findViewById(R.id.layoutAssignTTS);
        pickUpTtsLayout = findViewById(R.id.layoutPickUpTTS);
        doneTtsLayout = findViewById(R.id.layoutDoneTTS);
        cancelTtsLayout = findViewById(R.id.layoutCancelTTS);
        reReceiptTtsLayout = findViewById(R.id.layoutReReceiptTTS);
        orderModifiedTtsLayout = findViewById(R.id.layoutOrderModifiedTTS);
        pickUpTimeChangedTtsLayout = findViewById(R.id.layoutPickUpTimeChangedTTS);
        additionalCostTtsLayout = findViewById(R.id.layoutAdditionalCostAppliedTTS);

        // Row clicks go to onClick, which flips the matching checkbox only while the master TTS
        // box is checked.
        assignTtsLayout.setOnClickListener(this);
        pickUpTtsLayout.setOnClickListener(this);
        doneTtsLayout.setOnClickListener(this);
        cancelTtsLayout.setOnClickListener(this);
        reReceiptTtsLayout.setOnClickListener(this);
        orderModifiedTtsLayout.setOnClickListener(this);
        pickUpTimeChangedTtsLayout.setOnClickListener(this);
        additionalCostTtsLayout.setOnClickListener(this);

        assignTtsCheckBox = findViewById(R.id.cbAssignTTS);
        pickUpTtsCheckBox = findViewById(R.id.cbPickUpTTS);
        doneTtsCheckBox = findViewById(R.id.cbDoneTTS);
        cancelTtsCheckBox = findViewById(R.id.cbCancelTTS);
        reReceiptTtsCheckBox = findViewById(R.id.cbReReceiptTTS);
        orderModifiedTtsCheckBox = findViewById(R.id.cbOrderModifiedTTS);
        pickUpTimeChangedTtsCheckBox = findViewById(R.id.cbPickUpTimeChangedTTS);
        additionalCostTtsCheckBox = findViewById(R.id.cbAdditionalCostAppliedTTS);

        // Each per-event box writes its own mOption bit through onCheckedChanged.
        assignTtsCheckBox.setOnCheckedChangeListener(this);
        pickUpTtsCheckBox.setOnCheckedChangeListener(this);
        doneTtsCheckBox.setOnCheckedChangeListener(this);
        cancelTtsCheckBox.setOnCheckedChangeListener(this);
        reReceiptTtsCheckBox.setOnCheckedChangeListener(this);
        orderModifiedTtsCheckBox.setOnCheckedChangeListener(this);
        pickUpTimeChangedTtsCheckBox.setOnCheckedChangeListener(this);
        additionalCostTtsCheckBox.setOnCheckedChangeListener(this);
        // Needs the views above and the current mSkin.
        applyCheckBoxTints();

        // Reads mLoginInfoHttp.shop_config_flag, so login info must already be loaded in AppDoc.
        syncServerInterlockState();

        accountMenuLayout = findViewById(R.id.lay_setting_account_management_menu);
        accountMenuLayout.setOnClickListener(this);
    }

    /**
     * Sets the seek bar range to the maximum STREAM_MUSIC volume and its position to the current
     * volume. Dragging it then sets that volume directly.
     */
    public final void initVolumeSeekBar(){
        if(volumeSeekBar != null){
            final AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
            final int audioMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int audioCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeSeekBar.setMax(audioMax);
            // The position is set before the listener is attached, so the initial sync does not
            // write the volume back.
            volumeSeekBar.setProgress(audioCurrent);
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Called for user drags and for programmatic progress changes alike. Flags 0
                    // means the system volume UI is not shown.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

    }

    // 서버 연동 설정 플래그(0x800000)를 체크박스에 반영
    public final void syncServerInterlockState() {
        // The mask test gives true when bit 0x800000 is set. Because that bit lies below the sign
        // bit, the result stays positive and the > 0 test holds.
        serverInterlockCheckBox.setChecked((getAppCore().getAppDoc().mLoginInfoHttp.shop_config_flag & 0x800000) > 0);
    }
    
    /**
     * Shows the stored value of every setting. For each choice list, the stored AppDoc key is used
     * as the lookup key, once per pair field. It then sets the TTS boxes from mOption and asks the
     * server for shop info, whose reply fills the order-open-time label.
     */
    public final void loadSettingValues()
    {
        if (null == skinPair)
        {
            skinPair = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getObject(getAppCore().getAppDoc().mSkin);
        }

        if (null == mapTypePair)
        {
            mapTypePair = getAppCore().getAppDoc().mDlgSelListMapType.getObject(getAppCore().getAppDoc().mMapType);
        }

        if (null == addressTypePair)
        {
            addressTypePair = getAppCore().getAppDoc().mDlgSelListAddressType.getObject(getAppCore().getAppDoc().mAddressType);
        }

        if (null == textSizePair)
        {
            textSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(getAppCore().getAppDoc().mDptTextSize);
        }

        if (null == orderSoundPair)
        {
            orderSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject(getAppCore().getAppDoc().mOrderSound);
        }

        if (null == defaultPayTypePair)
        {
            defaultPayTypePair = getAppCore().getAppDoc().mDlgSelListDefaultPayType.getObject(getAppCore().getAppDoc().mOrderDefaultPayType);
        }

        // A pair the lookup did not find stays null, and its label keeps the text from the layout.
        if(skinPair != null)
            skinText.setText(skinPair.value);

        if(mapTypePair != null)
            mapText.setText(mapTypePair.value);

        if(addressTypePair != null)
            addressText.setText(addressTypePair.value);

        if(textSizePair != null)
            textSizeText.setText(textSizePair.value);

        // The sound label is formatted through a string resource rather than shown as the bare
        // value.
        if(orderSoundPair != null)
            orderSoundText.setText(String.format(getString(R.string.text_setup_sound_selected), orderSoundPair.value));

        if(defaultPayTypePair != null)
            defaultPayTypeText.setText(defaultPayTypePair.value);

        // mOption 비트가 켜져 있으면 해당 TTS 미사용
        ttsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x8) > 0) ? false : true);
        // Example: if mOption is 0x18, bits 0x8 and 0x10 are set, so both the TTS box and the
        // continue box end up unchecked.
        ttsContinueCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x10) > 0) ? false : true);

        // Each setChecked that changes a box's state runs onCheckedChanged. That writes the bit it
        // was read from back into mOption and the device, leaving the value unchanged.
        reReceiptTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x80) > 0) ? false : true);
        assignTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x400) > 0) ? false : true);
        pickUpTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x800) > 0) ? false : true);
        doneTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x1000) > 0) ? false : true);
        cancelTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x2000) > 0) ? false : true);
        orderModifiedTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x4000) > 0) ? false : true);
        pickUpTimeChangedTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x8000) > 0) ? false : true);
        additionalCostTtsCheckBox.setChecked(((getAppCore().getAppDoc().mOption & 0x10000) > 0) ? false : true);

        // The label and enabled states follow the master box, matching what onCheckedChanged does
        // when the master box is toggled by the user.
        if (ttsCheckBox.isChecked())
        {
            ttsContinueText.setText(getString(R.string.text_setup_tts_continue_content));
        }
        else
        {
            ttsContinueText.setText(getString(R.string.text_setup_tts_uncheck));
            // Unchecking the continue box here fires onCheckedChanged with isChecked false. The
            // branch there sets bit 0x10 in mOption, so with TTS off the continue option is stored
            // as off too.
            ttsContinueCheckBox.setChecked(false);
            reReceiptTtsCheckBox.setEnabled(false);
            assignTtsCheckBox.setEnabled(false);
            pickUpTtsCheckBox.setEnabled(false);
            doneTtsCheckBox.setEnabled(false);
            cancelTtsCheckBox.setEnabled(false);
            orderModifiedTtsCheckBox.setEnabled(false);
            pickUpTimeChangedTtsCheckBox.setEnabled(false);
            additionalCostTtsCheckBox.setEnabled(false);
        }

        // A null or empty name leaves the label as it is.
        String vanCompanyName = getAppCore().getAppDoc().mLoginInfoHttp.van_company_name;
        
        if (null != vanCompanyName)
        {
            if (!vanCompanyName.isEmpty())
            {
                vanCompanyText.setText(vanCompanyName);
            }
        }

        // The reply is handled in handleWebJson under SHOP_INFO_GET, where
        // mMyInfo.order_list_open_time selects the label text.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_INFO_GET, null, null, null, false, null);
    }

    /**
     * The layout is set before the app-life check. When the check fails, checkAppErrorExit is
     * called and no view setup runs, so later code that reads these fields must not be reached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setup);
        
        if (false == checkAppLife())
        {
            checkAppErrorExit();
            return;
        }
        

        // The order matters: initViews needs the toolbar set up, loadSettingValues needs the
        // views, and the seek bar is found in initViews.
        this.initToolbar();
        
        this.initViews();
        
        this.loadSettingValues();

        initVolumeSeekBar();
    }
    
    /**
     * Repeats the app-life check on every resume. It then closes any list dialog still open and
     * nulls messageDialog, so the one-dialog guard in the show…Dialog methods is open again.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (false == checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        // clear dialog
        if (null != messageDialog)
        {
            if (messageDialog.isShowing())
            {
                messageDialog.dismiss();
            }
            messageDialog = null;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Ordinary back handling; the log line runs after it.
        super.onBackPressed();

        Log.d("Melneren" ,"Back Button!!!");
    }

    /**
     * While AppCore is missing, the app is exiting or this screen is not visible, events go to the
     * base class. Otherwise only WEB_RECV_JSON is handled here, and other notifications are
     * dropped without reaching the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object data)
    {
        if (null == getAppCore() || getAppCore().isAppExit() || false == isActivityVisible())
        {
            super.onRecvControllerEvent(notify, data);
            return;
        }
        
        switch (notify)
        {
        case WEB_RECV_JSON:
            this.handleWebJson(notify, data);
            break;
        default:
            break;
        }
    }
    
    /**
     * The event data is cast to ProtocolHttpRest, and the request's procedure name picks the
     * handler. Replies to ORDER_OPEN_TIME and SELECT_VAN_COMPANY reach the default case and change
     * nothing on this screen.
     */
    private void handleWebJson(IAppNotify.APP_NOTIFY notify, Object data)
    {
        final ProtocolHttpRest httpProtocol = (ProtocolHttpRest)data;
        final ProtocolHttpRest.HTTP procName = httpProtocol.getProcName();
        
        switch (procName)
        {
        // Second step of the certification flow, answering requestSmsCertification.
        case SMS_CERTIFICATION_CONFIRM_CERTIFICATION2:
            handleSmsCertificationResult();
        	break;
        case SMS_CERTIFICATION_CHECK_CERTIFICATION:
            // First step, answering requestCertificationCheck: it opens the number-entry dialog.
            showSmsCertification();
            break;
        case SHOP_INFO_GET:
            ObjMyInfo objMyInfo = getAppCore().getAppDoc().mMyInfo;
            // Picks the first order-open-time entry whose key equals mMyInfo.order_list_open_time.
            // With no match the label keeps its text.
            ObjKeyStringPair selected = getAppCore().getAppDoc().mDlgSelListOrderOpenTime.getList().stream().filter(pair -> isOrderOpenTimeMatch(objMyInfo, pair)).findFirst().orElse(null);
            if (selected != null)
                orderOpenTimeText.setText(selected.value);
            break;
        // Answer to toggleServerInterlock.
        case SHOP_CONFIG_FLAG_ITEM_SET:
            handleShopConfigFlagSet();
            break;
        // Answer to requestVanInfo. The list dialog is built from VanInfo.list when the reply
        // arrives.
        case COMPANY_VAN_INFO:
            showVanCompanyDialog();
            break;
        default:
            break;
        }
    }

    /**
     * Ends the loading state and reacts to ret_cd from the shared procedure result. -1 reports a
     * timeout, 0 a wrong number, and 1 success, which also opens the account-management screen.
     * Any other code closes the dialog and shows a general error box. smsCertificationDialog must
     * have been created by showSmsCertification before this runs.
     */
    private void handleSmsCertificationResult() {
        displayLoading(false);
        setWaitHttpRes(false);

        int ret_cd= getAppCore().getAppDoc().mProcedureResult.ret_cd;
        switch(ret_cd){
            case -1:
                smsCertificationDialog.onFailTimeout();
                break;
            case 1:
                smsCertificationDialog.onRecvSMSCertificationSuccess();
                // Only a confirmed code leads on to the account-management menu, with the fade
                // transition from BaseActivity.
                Intent intent = new Intent(SetupActivity.this, AccountManagementMenuActivity.class);
                startActivityWithFadeInOut(intent);
                break;
            case 0:
                smsCertificationDialog.onFailDiffNumber();
                break;
            default:
                smsCertificationDialog.dismiss();
                showMessageBox("알 림", "예기치 못한 오류가 발생하였습니다.",new CustomDialogListener(){
                    @Override
                    public void onOkClickListener(){}
                    @Override
                    public void onCenterClickListener(){}
                    @Override
                    public void onCancelClickListener(){}
                });
                break;
        }
    }

    /**
     * Handles the reply to toggleServerInterlock. The checkbox is never flipped locally, so on
     * failure it still shows the old server state.
     */
    public final void handleShopConfigFlagSet() {
        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;
        if (result.ret_cd == 1) {
            // On success ret_val holds the whole new shop_config_flag, not just the toggled bit.
            // The checkbox is then re-synced from it. On any other ret_cd the wait ends and the
            // message is shown.
            getAppCore().getAppDoc().mLoginInfoHttp.shop_config_flag = (int) result.ret_val;
            syncServerInterlockState();
            setWaitHttpRes(false);
            displayLoading(false);
        } else {
            setWaitHttpRes(false);
            displayLoading(false);
            showMessageBox(result.ret_msg);
        }
    }

    /**
     * Starts the account-management path. It sends the device id for a certification check, and
     * the reply opens the SMS dialog through handleWebJson. Loading and wait state stay on until
     * showSmsCertification clears them.
     */
    public final void requestCertificationCheck() {
        displayLoading(true);
        setWaitHttpRes(true);

        String deviceUniqueId = "device_unique_id=" + TsUtil.getDeviceUUID(this);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SMS_CERTIFICATION_CHECK_CERTIFICATION, null, new String[]{deviceUniqueId}, null, false, null);
    }

    /**
     * Asks the server to flip the interlock bit. The requested state is the opposite of what the
     * box shows, and the box is updated only from the reply in handleShopConfigFlagSet.
     */
    public final void toggleServerInterlock() {
        setWaitHttpRes(true);
        displayLoading(true);
        String shopId = "shop_id=" + getAppCore().getAppDoc().mLoginInfoHttp.shop_key;
        // 8388608 is the decimal form of 0x800000, the same bit that syncServerInterlockState
        // tests.
        String shopConfigFlag = "shop_config_flag_num=8388608";
        // XOR with 1 inverts the 0/1 box state. A checked box gives 1 ^ 1 = 0, a request to clear
        // the bit; an unchecked box gives 1 ^ 0 = 1, a request to set it.
        int usedInverted = 1 ^ (serverInterlockCheckBox.isChecked() ? 1 : 0);
        String shopConfigFlagIsSet = "shop_config_flag_is_set=" + usedInverted;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CONFIG_FLAG_ITEM_SET, null, new String[]{shopId, shopConfigFlag, shopConfigFlagIsSet}, null, false, null);
    }

    /**
     * The reply arrives as COMPANY_VAN_INFO and opens showVanCompanyDialog.
     */
    public final void requestVanInfo() {
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_VAN_INFO, null, null, null, false, null);
    }

    /**
     * isSet true sets the option bits in mOption and false clears them, after which the whole mask
     * is stored on the device. For the TTS options a set bit means the announcement is off, so
     * callers pass the inverse of the checkbox state.
     */
    public final void setOrderOption(boolean isSet, int option) {
        final AppDoc appDoc = getAppCore().getAppDoc();
        if(isSet){
            appDoc.mOption |= option;
        }else{
            appDoc.mOption &= ~option;
        }
        // Example: with mOption 0x18, setOrderOption(true, 4096) gives 0x1018 (4120), and that
        // value is written.
        getAppCore().getDevice().writeOrderOption(getAppCore().getAppDoc().mOption);
    }

    /**
     * Rows open dialogs or send requests. The TTS rows flip their checkbox with setChecked, so the
     * stored value always changes through onCheckedChanged.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.toolbar_btn_back:
                // Calls the base back handling directly, skipping the log line in this class's
                // onBackPressed.
                super.onBackPressed();
                break;
            case R.id.lay_setting_dpt_text_size:
                showTextSizeDialog(textSizeText);
                break;
            case R.id.lay_setting_skin:
                showSkinDialog();
                break;
            case R.id.lay_setting_map:
                showMapTypeDialog();
                break;
            case R.id.lay_setting_quick_menu:
                showQuickMenuDialog();
                break;

            case R.id.lay_setting_alternative_address:
                showAddressTypeDialog();
                break;

            case R.id.lay_setting_baemin:
                showBaeminAuthCode();
                break;
            case R.id.lay_setting_tts:
                // Flipping the box triggers onCheckedChanged, which stores bit 0x8 and enables or
                // disables the dependent boxes.
                ttsCheckBox.setChecked(!ttsCheckBox.isChecked());
                break;
            case R.id.lay_setting_tts_continue:
                // The continue box is only flipped while it is enabled; onCheckedChanged turns it
                // off when the master TTS box is unchecked.
                if (ttsContinueCheckBox.isEnabled()){
                    ttsContinueCheckBox.setChecked(!ttsContinueCheckBox.isChecked());
                }
                break;
            case R.id.lay_setting_order_sound:
                showOrderSoundDialog();
                break;
            case R.id.lay_setting_default_pay_type_cd:
                showDefaultPayTypeDialog();
                break;
            case R.id.lay_setting_order_open_time:
                showOrderOpenTimeDialog();
                break;
            case R.id.lay_server_interlock_state_0:
                toggleServerInterlock();
                break;
            case R.id.lay_setting_van_company:
                requestVanInfo();
                break;
            case R.id.lay_setting_account_management_menu:
                requestCertificationCheck();
                break;
            case R.id.layoutAssignTTS:
                // Per-event rows do nothing while the master TTS box is unchecked. This matches
                // the disabled state of their checkboxes.
                if(ttsCheckBox.isChecked()){
                    assignTtsCheckBox.setChecked(!assignTtsCheckBox.isChecked());
                }
                break;
            case R.id.layoutPickUpTTS:
                if(ttsCheckBox.isChecked()) {
                    pickUpTtsCheckBox.setChecked(!pickUpTtsCheckBox.isChecked());
                }
                break;
            case R.id.layoutDoneTTS:
                if(ttsCheckBox.isChecked()) {
                    doneTtsCheckBox.setChecked(!doneTtsCheckBox.isChecked());
                }
                break;
            case R.id.layoutCancelTTS:
                if(ttsCheckBox.isChecked()) {
                    cancelTtsCheckBox.setChecked(!cancelTtsCheckBox.isChecked());
                }
                break;
            case R.id.layoutReReceiptTTS:
                if(ttsCheckBox.isChecked()) {
                    reReceiptTtsCheckBox.setChecked(!reReceiptTtsCheckBox.isChecked());
                }
                break;
            case R.id.layoutOrderModifiedTTS:
                if(ttsCheckBox.isChecked()) {
                    orderModifiedTtsCheckBox.setChecked(!orderModifiedTtsCheckBox.isChecked());
                }
                break;
            case R.id.layoutPickUpTimeChangedTTS:
                if(ttsCheckBox.isChecked()) {
                    pickUpTimeChangedTtsCheckBox.setChecked(!pickUpTimeChangedTtsCheckBox.isChecked());
                }
                break;
            case R.id.layoutAdditionalCostAppliedTTS:
                if(ttsCheckBox.isChecked()) {
                    additionalCostTtsCheckBox.setChecked(!additionalCostTtsCheckBox.isChecked());
                }
                break;
            default:
                break;
        }
    }

    /* OnCheckedChangeListener */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Maps each TTS box to its mOption bit and stores the inverse of the checked state,
        // because a set bit means off. The decimal constants are the same bits that
        // loadSettingValues reads in hex: 128=0x80, 1024=0x400, 2048=0x800, 4096=0x1000,
        // 8192=0x2000, 16384=0x4000, 32768=0x8000, 65536=0x10000, 8=0x8, 16=0x10.
        switch(buttonView.getId()){
            case R.id.cbPickUpTTS:
                setOrderOption(!isChecked, 2048);
                break;
            case R.id.cbDoneTTS:
                setOrderOption(!isChecked, 4096);
                break;
            case R.id.cbCancelTTS:
                setOrderOption(!isChecked, 8192);
                break;
            case R.id.cbReReceiptTTS:
                setOrderOption(!isChecked, 128);
                break;
            case R.id.cbAssignTTS:
                setOrderOption(!isChecked, 1024);
                break;
            case R.id.cbAdditionalCostAppliedTTS:
                setOrderOption(!isChecked, 65536);
                break;
            case R.id.cbOrderModifiedTTS:
                setOrderOption(!isChecked, 16384);
                break;
            case R.id.cbPickUpTimeChangedTTS:
                setOrderOption(!isChecked, 32768);
                break;
            // Beyond bit 0x8, the master box drives the continue label and the enabled state of
            // every dependent box.
            case R.id.chk_setting_tts:
                setOrderOption(!isChecked, 8);
                if (isChecked)
                {
                    ttsContinueText.setText(getString(R.string.text_setup_tts_continue_content));
                    ttsContinueCheckBox.setEnabled(true);

                    assignTtsCheckBox.setEnabled(true);
                    pickUpTtsCheckBox.setEnabled(true);
                    doneTtsCheckBox.setEnabled(true);
                    cancelTtsCheckBox.setEnabled(true);
                    reReceiptTtsCheckBox.setEnabled(true);
                    orderModifiedTtsCheckBox.setEnabled(true);
                    pickUpTimeChangedTtsCheckBox.setEnabled(true);
                    additionalCostTtsCheckBox.setEnabled(true);
                }
                else
                {
                    ttsContinueText.setText(getString(R.string.text_setup_tts_uncheck));
                    // Unchecking the continue box here re-enters this method under
                    // chk_setting_tts_continue with isChecked false, which stores bit 0x10 as set.
                    ttsContinueCheckBox.setChecked(false);
                    ttsContinueCheckBox.setEnabled(false);

                    assignTtsCheckBox.setEnabled(false);
                    pickUpTtsCheckBox.setEnabled(false);
                    doneTtsCheckBox.setEnabled(false);
                    cancelTtsCheckBox.setEnabled(false);
                    reReceiptTtsCheckBox.setEnabled(false);
                    orderModifiedTtsCheckBox.setEnabled(false);
                    pickUpTimeChangedTtsCheckBox.setEnabled(false);
                    additionalCostTtsCheckBox.setEnabled(false);
                }

                break;
            case R.id.chk_setting_tts_continue:
                // The bit is written when TTS is on, or when the box is being unchecked. Checking
                // it while TTS is off is undone by unchecking it again, and that second call takes
                // the first branch and sets bit 0x10.
                if(ttsCheckBox.isChecked() || !isChecked){
                    setOrderOption(!isChecked, 16);
                }else{
                    ttsContinueCheckBox.setChecked(false);
                }
                break;
        }
    }

    /**
     * Shows the external-link auth code from login info in a message box whose OK button is
     * labelled as a copy action.
     */
    public final void showBaeminAuthCode()
    {
    	final String authcode = getAppCore().getAppDoc().mLoginInfoHttp.baeminAuthcode;
    	
    	showMessageBox("외부 프로그램 연동코드", authcode, getString(R.string.close), "복사", new CustomDialogListener()
        {
            // OK places the code on the clipboard as plain text and echoes it in a short toast.
            public void onOkClickListener()
            {
            	ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            	ClipData clip = ClipData.newPlainText("Baemin Key", authcode);
            	clipboard.setPrimaryClip(clip);
            	Toast.makeText(SetupActivity.this, authcode + ", 클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
            }
        	
        	@Override
        	public void onCenterClickListener(){}
            @Override
            public void onCancelClickListener(){}
        });
    }
    
    /**
     * Applies skinPair, or index 0 when it is null. The index is saved to the device and to mSkin,
     * the menu is flagged as changed, and the back button and checkboxes are recoloured.
     */
    public final void applySkinItem()
    {
        int idx = 0;
        final ObjKeyObjectPair pair = skinPair;

        if (null == pair)
        {
            idx = 0; // set default type
        }
        else
        {
            idx = pair.key;
        }
        
        getAppCore().getDevice().writeAppSkin(idx);
        // mSkin has to be updated before the tint calls below, which read it to pick the colour.
        getAppCore().getAppDoc().mSkin = idx;
        getAppCore().getAppDoc().setMenuCHnage(true);

        if (null != skinPair)
        {
            skinText.setText(skinPair.value);
        }
        
        // onSkinChanged has an empty body, so calling it has no effect at present.
        onSkinChanged(idx);

        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);

        // 뒤로가기 버튼에 skin color를 적용한다.
        AppCompatImageView viewBack = (AppCompatImageView)this.findViewById(R.id.view_btn_back);
        ProjectColor.setButtonTint(this, viewBack,getAppCore().getAppDoc().mSkin);
        applyCheckBoxTints();
    }
    
    /**
     * skin이 변경될 경우 호출된다.
     */
    public final void onSkinChanged(int type)
    {
        
    }

    /**
     * Lists the skin choices. A tap closes the dialog, looks up the pair by the row id and applies
     * it at once through applySkinItem. No OK press is needed.
     */
    public final void showSkinDialog()
    {
        // Returns at once while another list dialog is open.
        if (messageDialog != null)
        {
            return;
        }
        
        String title = getString(R.string.button_skin);
        final List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getList();
        AppCompatActivity activity = this;

        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyObjectPairAdapter adapter = new DlgKeyObjectPairAdapter(activity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The dialog is closed and the field cleared before the choice is applied, so the
                // guard is open for any dialog the handler shows next.
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
                
                // The row id from the adapter serves as the key for getObject. An id of -1 gets
                // the failed-selection message instead.
                int sel = (int)id;
                if (-1 != sel)
                {
                    skinPair = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getObject(sel);
                    applySkinItem();

                    return;
                }

                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        // createMessageBox may return null, in which case nothing is shown and the guard stays
        // open.
        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);
        
        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }

    /**
     * Acts only when the passed view is the text-size label. It then stores the chosen pair's key
     * in mDptTextSize and the device store and shows its value. The lookup result is used without
     * a null check.
     */
    public final void applyTextSizeSelection(int sel, TextView textView)
    {
        if (R.id.tvw_setting_dpt_text_size == textView.getId())
        {
            textSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(sel);

            AppCore.getInstance().getAppDoc().mDptTextSize = textSizePair.key;
            AppCore.getInstance().getDevice().writeDptTextSize(textSizePair.key);
            ObjKeyStringPair pair = textSizePair;
            textView.setText(pair.value);
            
            Toast.makeText(getApplicationContext(), "글자크기가 "+ pair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Same one-dialog pattern as the skin list. The adapter is built with AppCore and a true flag,
     * and the tapped row's id is applied through applyTextSizeSelection to the given label.
     */
    public final void showTextSizeDialog(final TextView textView)
    {
        if (messageDialog != null)
        {
            return;
        }
        
        String title = getString(R.string.preference_order_text_size_title);
        final List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getList();
        AppCompatActivity activity = this;
        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(activity, list, getAppCore(), true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
                
                int sel = (int)id;
                if (-1 != sel)
                {
                    applyTextSizeSelection(sel, textView);

                    return;
                }

                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);
        
        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }

    /**
     * Lists the address display types. A valid tap stores the key in mAddressType and the device
     * store, updates the label and confirms with a toast. A pair not found for the id is ignored.
     */
    public final void showAddressTypeDialog()
    {
        if (messageDialog != null)
        {
            return;
        }

        String title = getString(R.string.text_setup_map);
        final List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListAddressType.getList();
        AppCompatActivity activity = this;

        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(activity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }

                // -1 reports a failed selection; any other id is used as the lookup key.
                int sel = (int)id;
                if (-1 != sel)
                {
                    addressTypePair = getAppCore().getAppDoc().mDlgSelListAddressType.getObject(sel);

                    if (addressTypePair != null)
                    {
                        getAppCore().getAppDoc().mAddressType = addressTypePair.key;
                        getAppCore().getDevice().writeAppAddressType(addressTypePair.key);
                        addressText.setText(addressTypePair.value);
                        Toast.makeText(getApplicationContext(), "주소 보기 설정이 "+ addressTypePair.value + "로 변경되었습니다.", Toast.LENGTH_LONG).show();
                    }

                    return;
                }

                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);

        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }
    
    /**
     * Looks up the map type by id. Only when it is found are mMapType, the device store and the
     * label updated and a toast shown.
     */
    private void applyMapTypeSelection(int sel)
    {
        mapTypePair = getAppCore().getAppDoc().mDlgSelListMapType.getObject(sel);

        if (mapTypePair != null)
        {
            getAppCore().getAppDoc().mMapType = mapTypePair.key;
            getAppCore().getDevice().writeAppMap(mapTypePair.key);
            mapText.setText(mapTypePair.value);
            Toast.makeText(getApplicationContext(), "지도 설정이 "+ mapTypePair.value + "로 변경되었습니다.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 지도타입 설정
     */
    public final void showMapTypeDialog()
    {
        // Returns at once while another list dialog is open; otherwise it follows the same
        // tap-to-apply pattern as the other lists.
        if (messageDialog != null)
        {
            return;
        }
        
        String title = getString(R.string.text_setup_map);
        final List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListMapType.getList();
        AppCompatActivity activity = this;

        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(activity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
                
                int sel = (int)id;
                if (-1 != sel)
                {
                    applyMapTypeSelection(sel);
                    return;
                }

                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);
        
        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }
    
    /**
     * Stores the chosen order-sound key and previews it at once. Keys below 4 play the sound whose
     * ordinal equals the key; larger keys vibrate. The lookup result is used without a null check.
     */
    private void applyOrderSoundSelection(int sel)
    {
        orderSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject(sel);

        AppCore.getInstance().getAppDoc().mOrderSound = orderSoundPair.key;
        AppCore.getInstance().getDevice().writeOrderSound(orderSoundPair.key);

        // 0~3은 소리, 그 이상은 진동 (초 단위)
        if (4 > orderSoundPair.key)
        {
            // The key is used directly as the SOUND_TYPE ordinal, so keys 0 to 3 must line up with
            // the first four enum values.
            getAppCore().playSound(SoundManager.SOUND_TYPE.fromOrdinal(orderSoundPair.key));
        }
        else
        {
            if (null != getAppCore().getAppCurrentActivity())
            {
                // Example: key 6 gives (6 - 4) * 1000 = 2000 as the vibrate argument, and key 4
                // gives 0. The vibration only runs while AppCore reports a current activity.
                getAppCore().playVibrate((orderSoundPair.key - 4) * 1000);
            }
        }
        
        // The label uses the same formatted string as loadSettingValues, so it looks the same
        // after a restart.
        orderSoundText.setText(String.format(getString(R.string.text_setup_sound_selected), orderSoundPair.value));
        Toast.makeText(getApplicationContext(), "오더소리가 "+ orderSoundPair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
    }
    
    /**
     * 신규오더 소리설정
     */
    public final void showOrderSoundDialog()
    {
        // Returns at once while another list dialog is open; a valid tap calls
        // applyOrderSoundSelection.
        if (messageDialog != null)
        {
            return;
        }
        
        String title = getString(R.string.text_setup_order_sound);
        final List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderSound.getList();
        AppCompatActivity activity = this;

        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyObjectPairAdapter adapter = new DlgKeyObjectPairAdapter(activity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
                
                int sel = (int)id;
                if (-1 != sel)
                {
                    applyOrderSoundSelection(sel);

                    return;
                }

                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);
        
        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }
    
    /**
     * Stores the chosen default pay type key in AppDoc and the device store, then updates the
     * label and confirms with a toast. The lookup result is used without a null check.
     */
    private void applyDefaultPayTypeSelection(int sel)
    {
        defaultPayTypePair = getAppCore().getAppDoc().mDlgSelListDefaultPayType.getObject(sel);

        AppCore.getInstance().getAppDoc().mOrderDefaultPayType = defaultPayTypePair.key;
        AppCore.getInstance().getDevice().writeDefaultPayType(defaultPayTypePair.key);
        defaultPayTypeText.setText(defaultPayTypePair.value);
        Toast.makeText(getApplicationContext(), "결제 기본 값이 "+ defaultPayTypePair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
    }
    
    /**
     * 기본결재수단 설정
     */
    public final void showDefaultPayTypeDialog()
    {
        // Same one-dialog, tap-to-apply pattern; the row id selects the pay type.
        if (messageDialog != null)
        {
            return;
        }
        
        String title = getString(R.string.text_setup_default_pay_type_cd);
        final List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListDefaultPayType.getList();
        AppCompatActivity activity = this;

        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(activity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
                
                int sel = (int)id;
                if (-1 != sel)
                {
                    applyDefaultPayTypeSelection(sel);

                    return;
                }

                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);

        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }

    /**
     * 주문 목록 오픈 시간 설정
     * */
    public final void showOrderOpenTimeDialog()
    {
        // Unlike the other lists, this one saves nothing locally. A tap sets the label and sends
        // the chosen key to the server as order_list_open_time.
        if (messageDialog != null)
        {
            return;
        }

        String title = getString(R.string.text_setup_order_open_timme);
        final List<ObjKeyStringPair> orderOpenTimes = getAppCore().getAppDoc().mDlgSelListOrderOpenTime.getList();
        AppCompatActivity activity = this;

        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(activity, orderOpenTimes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }

                // The entry is taken by list position, not by row id, so the adapter must keep the
                // list's order.
                ObjKeyStringPair orderOpenTime = orderOpenTimes.get(position);

                orderOpenTimeText.setText(orderOpenTime.value);

                // The shop key from login info identifies the shop, and the chosen entry's key is
                // sent as the new open time. The reply reaches handleWebJson's default case.
                String shopId = "shop_id=" + getAppCore().getAppDoc().mLoginInfoHttp.shop_key;
                String time = "order_list_open_time=" + orderOpenTime.key;
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OPEN_TIME, null, new String[]{shopId, time}, null, false, null);
            }
        });

        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);

        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }

    /**
     * Stream predicate for the SHOP_INFO_GET reply. It matches when the entry's key equals the
     * shop's order_list_open_time, compared with ==.
     */
    public static boolean isOrderOpenTimeMatch(ObjMyInfo orderOpenTime, ObjKeyStringPair pair) {
        return pair.key == orderOpenTime.order_list_open_time;
    }

    /**
     * 밴 설정
     */
    public final void showVanCompanyDialog()
    {
        // Opened by the COMPANY_VAN_INFO reply and, unlike the other lists, not guarded by
        // messageDialog, so it replaces any dialog reference already held. A tap copies the chosen
        // van's fields into login info and tells the server which van was picked.
        String title = getString(R.string.text_setup_van_setting);
        final List<ObjKeyObjectPair> vanInfos = new ArrayList<>();
        // Builds a fresh list on each call, one pair per VanInfo, in the order of VanInfo.list.
        VanInfo.list.forEach(vanInfo -> addVanInfoItem(vanInfos, vanInfo));

        AppCompatActivity activity = this;

        final View messageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)messageLayout.findViewById(R.id.lvw_item);
        final DlgKeyObjectPairAdapter adapter = new DlgKeyObjectPairAdapter(activity, vanInfos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (messageDialog.isShowing())
                {
                    messageDialog.dismiss();
                    messageDialog = null;
                }

                // Taken by position, then the VanInfo is recovered from the pair's obj, which
                // addVanInfoItem filled.
                ObjKeyObjectPair vanInfo = vanInfos.get(position);
                VanInfo selectedVanInfo = (VanInfo)vanInfo.obj;

                vanCompanyText.setText(selectedVanInfo.van_company_name);

                // These six login-info fields are updated on the device before the server request
                // is sent, and they are not rolled back if the request fails.
                getAppCore().getAppDoc().mLoginInfoHttp.van_company_id = selectedVanInfo.van_company_id;
                getAppCore().getAppDoc().mLoginInfoHttp.van_company_name = selectedVanInfo.van_company_name;
                getAppCore().getAppDoc().mLoginInfoHttp.van_tid = selectedVanInfo.van_tid;
                getAppCore().getAppDoc().mLoginInfoHttp.down_password_num = selectedVanInfo.down_password_num;
                getAppCore().getAppDoc().mLoginInfoHttp.company_biz_num = selectedVanInfo.company_biz_num;
                getAppCore().getAppDoc().mLoginInfoHttp.company_van_tid = selectedVanInfo.company_van_tid;

                String vanCompanyId = "van_company_id=" + selectedVanInfo.van_company_id;
                // Only the company id is sent; the other copied fields stay local.
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SELECT_VAN_COMPANY, null, new String[]{vanCompanyId}, null, false, null);
            }
        });

        messageDialog = createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                messageDialog = null;
            }

            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        }, messageLayout);

        if (null != messageDialog)
        {
            messageDialog.show();
        }
    }

    /**
     * Wraps a VanInfo as key = van_company_id, value = van_company_name and obj = the VanInfo
     * itself, which the dialog's click handler casts back.
     */
    public static void addVanInfoItem(List vanInfoList, VanInfo vanInfo)
    {
        vanInfoList.add(new ObjKeyObjectPair(vanInfo.van_company_id, vanInfo.van_company_name, vanInfo));
    }
}
