/*
 * Reads and writes app settings as entries in the context's default SharedPreferences, each key
 * built from prefix plus a setting name. Most settings are stored as strings and converted with
 * TsUtil on read, while UseTaxfreeCost is stored as a boolean. Constructing the object sets the
 * context and at once runs migrateSettings, so a stored map version of 2 is rewritten before any
 * read. Every read and write goes through getString2, getBoolean2, putString or putBoolean, which
 * store nothing and return defaults when context is null.
 */
package melneren.shopuser.mobileapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class ProjectDevice {
    /**
     * Prepended to every key, so changing it leaves all previously saved settings unread.
     */
    public String prefix = "delionShopUser";
    /**
     * Used only in the QuickMenu key, so each appVersion reads and writes its own QuickMenu entry.
     */
    public String appVersion = "0.0.0.1";
    public Context context = null;

    public ProjectDevice(Context baseContext) {
        initialize(baseContext);
    }

    public final void initialize(Context baseContext) {
        context = baseContext;
        migrateSettings();
    }
    
    public final void migrateSettings() {
        migrateAppMapVersion();
    }

    public final void migrateAppMapVersion()
    {
        // getString2 returns "" for an absent key, so a fresh install skips the parse. A present
        // value must be numeric, or parseInt throws out of the constructor.
        String temp = getString2(prefix+"AppMapVer");
        if (temp.isEmpty() == false)
        {
            int ver = Integer.parseInt(temp);
            // Only version 2 is rewritten, to 1; any other number is kept as stored.
            if (ver == 2)
                putString(prefix+"AppMapVer", String.valueOf(1));
        }
    }

    public int readDptTextSize()
    {
        String temp = getString2(prefix+"DptTextSize");
        return TsUtil.intFromString(temp);
    }

    public int readDefaultPayType()
    {
        String temp = getString2(prefix+"DefaultPayType");
        // The pay type stays 1 unless TsUtil.isEmptyString reports the stored text as non-empty.
        int payType = 1;
        if (!TsUtil.isEmptyString(temp))
            payType = TsUtil.intFromString(temp);
        return payType;
    }

    public int readAppMap()
    {
        String temp = getString2(prefix+"AppMapVer");
        // Defaults to 1 when nothing is stored, the same value migrateAppMapVersion writes in
        // place of 2.
        int ver = 1;
        if (temp!=null && temp.isEmpty()==false)
            ver = TsUtil.intFromString(temp);
        return ver;
    }
    public int readAppAddressType()
    {
        String temp = getString2(prefix+"AppAddressType");
        // A stored "3" is read back as 2 without changing what is stored; e.g. after
        // writeAppAddressType(3), readAppAddressType gives 2.
        if (temp.equals("3"))
            temp = "2";
        return TsUtil.intFromString(temp);
    }
    public int readAppSkin()
    {
        String temp = getString2(prefix+"Skin");
        int ver = TsUtil.intFromString(temp);
        return ver;
    }
    public boolean readUseTaxfreeCost()
    {
        return getBoolean2(prefix+"UseTaxfreeCost");
    }
    public void writeUseTaxfreeCost(boolean value)
    {
        putBoolean(prefix+"UseTaxfreeCost",value);
    }

    public boolean readMemberTermAgree()
    {
        String temp = getString2(prefix+"TermAgree");
        boolean yn = false;
        // Only the exact string "1", as written by writeMemberTermAgree(true), counts as agreed;
        // "0", "" or anything else gives false.
        if (temp != null && "1".equals(temp))
            yn = true;
        return yn;
    }
    
    public int readOrderSound()
    {
        String temp = getString2(prefix+"OrderSound");
        return TsUtil.intFromString(temp);
    }
    public int readUpdateAlarmMessage()
    {
        String temp = getString2(prefix+"UpdateAlarmMessage");
        return TsUtil.intFromString(temp);
    }
    public int readWhiteListGone()
    {
        String temp = getString2(prefix+"WhiteListGone");
        return TsUtil.intFromString(temp);
    }
    public int readOrderOption()
    {
        String temp = getString2(prefix+"OrderOption");
        return TsUtil.intFromString(temp);
    }
    public int readQuickMenu()
    {
        String temp = getString2(prefix+"QuickMenu"+appVersion);
        return TsUtil.intFromString(temp);
    }

    public void writeDptTextSize(int newValue) {putString(prefix+"DptTextSize", String.valueOf(newValue));}
    public void writeDefaultPayType(int newValue) {putString(prefix+"DefaultPayType", String.valueOf(newValue));}
    public void writeAppMap(int newValue) {putString(prefix+"AppMapVer", String.valueOf(newValue));}
    public void writeAppSkin(int newValue){
        putString(prefix+"Skin", String.valueOf(newValue));
    }
    public void writeAppAddressType(int newValue){
        putString(prefix+"AppAddressType", String.valueOf(newValue));
    }
    public void writeMemberTermAgree(boolean newValue) {
        String swvalue = "0";
        if (newValue)
            swvalue = "1";
        putString(prefix+"TermAgree",swvalue);
    }
    public void writeOrderSound(int newValue){putString(prefix+"OrderSound", String.valueOf(newValue));}
    public void writeUpdateAlarmMessage(int newValue){putString(prefix+"UpdateAlarmMessage", String.valueOf(newValue));}
    public void writeWhiteListGone(int newValue){putString(prefix+"WhiteListGone", String.valueOf(newValue));}
    public void writeOrderOption(int newValue){putString(prefix+"OrderOption", String.valueOf(newValue));}
    public void writeQuickMenu(int newValue){putString(prefix+"QuickMenu"+appVersion, String.valueOf(newValue));}

    /**
     * A missing key and a null context both give false.
     */
    public final boolean getBoolean2(String key) {
        boolean rtnValue = false;
        if( context != null ) {
            SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
            rtnValue = setting.getBoolean( key, false );
        }
        return rtnValue;
    }
    /**
     * Returns "" rather than null when the key is missing or context is null, which
     * migrateAppMapVersion and readAppAddressType depend on before calling isEmpty or equals.
     */
    public final String getString2(String key) {
        String rtnValue = "";
        if( context != null ) {
            SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
            rtnValue = setting.getString( key, "" );
        }
        return rtnValue;
    }

    /**
     * commit writes synchronously. The returned flag only reports whether a context was set, not
     * commit's own result.
     */
    public final boolean putBoolean(String key, boolean str) {
        boolean rtnValue = false;
        if( context != null ) {
            SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = setting.edit();
            editor.putBoolean(key, str );
            editor.commit();
            rtnValue = true;
        }
        return rtnValue;
    }
    /**
     * Every string-valued write above funnels through here, including the "0"/"1" term-agreement
     * flag and all integer settings.
     */
    public final boolean putString(String key, String str) {
        boolean rtnValue = false;
        if( context != null ) {
            SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString(key, str );
            editor.commit();
            rtnValue = true;
        }
        return rtnValue;
    }
}
