/*
 * Gathers independent static helpers for an Android app: runtime permission requests, Korean
 * number words and final-consonant checks, string, URL and Base64 conversions, device and package
 * queries, date and distance arithmetic, and display formatting for phone numbers, money,
 * distances, business numbers and menu items. The binary helpers form a little-endian codec in
 * which a one-element int array is a shared cursor, so values must be read back with the matching
 * readers in the order they were written. The only persisted state is the device UUID kept in
 * SharedPreferences; every other method works from its arguments, the clock or system services.
 */
package melneren.shopuser.mobileapp.tsutility;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.leinardi.android.speeddial.SpeedDialActionItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;
import melneren.shopuser.mobileapp.ui.map.KakaoMapV2Activity;
import melneren.shopuser.mobileapp.ui.map.NaverMapActivity;

public class TsUtil {
    /**
     * The class's own pi value, used instead of Math.PI for the degree-to-radian conversion in
     * getComparePositionRange.
     */
    public static final double PI = 3.1415926538979;
    /**
     * Scale applied to each degree of coordinate difference in getComparePositionRange.
     */
    public static final double EQUATOR = 111317.0997;

    /**
     * Logs at debug level only when _bEnable is true; otherwise does nothing.
     */
    public static void DebugLog(String _strTag, String _strMessage, boolean _bEnable) {
        if (_bEnable) Log.d(_strTag, _strMessage);
    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it asks the
     * system for just the missing ones, with serviceCode as the request code, and returns false so
     * the caller waits for the answer in the activity's permission-result callback. A null
     * activity returns false without asking, and an empty permission list returns true.
     */
    public static boolean checkRequestPermissions(BaseActivity context, int serviceCode, String... permissions) {
        if (context == null)
            return false;

        List<String> listPermissinosNeeded = new ArrayList<String>();
        for(int i = 0; i < permissions.length; i++) {
            if(ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED)
                listPermissinosNeeded.add(permissions[i]);
        }

        // Only the denied subset is requested, so permissions granted earlier are not asked for
        // again.
        if (!listPermissinosNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(context, listPermissinosNeeded.toArray(new String[listPermissinosNeeded.size()]), serviceCode);
            return false;
        }

        return true;
    }

    /**
     * Spells an integer string as Korean number words, grouping digits in fours with 만, 억, 조 and 경
     * as group units. For "1234", positions i=3..0 yield 천, 이백, 삼십 and 사, giving 천이백삼십사. Any
     * exception returns the argument unchanged. This covers null input, a non-digit character, and
     * a number long enough to need a unit beyond 경.
     */
    public static String convertHangul(String number) {
        try {
            String strNumber = number.trim();
            if(strNumber.isEmpty())
                return "영";
            int length = strNumber.length();
            StringBuffer result = new StringBuffer();
            boolean isMinus = false;
            // A leading minus is stripped and remembered so that only digits reach the positional
            // loop; the sign comes back as a word prefix at the end.
            if(strNumber.substring(0, 1).equals("-")) {
                isMinus = true;
                strNumber = strNumber.substring(1, strNumber.length()).trim();
                length = strNumber.length();
            }
            String[] number_han = {"", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구"}; // 일의 자리
            String[] level1_han = {"", "십", "백", "천"}; // 십의 자리, 백의 자리
            String[] level2_han = {"", "만", "억", "조", "경"}; // 만의 자리, 억의 자리, 조의 자리, 경의 자리

            // i counts the position from the right (0 = units), so i % 4 picks 십/백/천 within a
            // group and i / 4 picks the group unit.
            int threeStart = length - 1;
            // 십진법 자리
            for(int i = threeStart; i >= 0; i--) {
                // 한자리 수 뽑아온다. ( 1234 -> 1, 2, 3, 4 )
                String keyVal = number_han[Integer.parseInt(strNumber.substring(length - i - 1, length - i))];
                if(!keyVal.equals("")) {
                    // A 1 is silent before 십, 백 and 천, and also as the leading digit of the 만
                    // group: "10000" gives 만 and "110000" gives 십일만. "100000000" keeps 일억 because
                    // i / 4 is 2 there.
                    if(keyVal.equals("일") && !((i % 4 == 0 && i / 4 != 1) || (i % 4 == 0 && i != threeStart)))
                        keyVal = "";
                    result.append(keyVal);
                    result.append(level1_han[i % 4]);
                }
                // 네번째 자리마다 만의 자리, 억의 자리를 붙인다.
                if(i % 4 == 0 && Integer.parseInt(strNumber.substring(Math.max(0, length - i - 4), length - i)) != 0) {
                    result.append(level2_han[i / 4]);
                }
            }

            // Zero digits produce no text, so "0" and "000" both come out as 영.
            if(result.length() == 0)
                result.append("영");
            if(isMinus)
                return "마이너스 " + result.toString();
            return result.toString();
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * Treats null, empty and whitespace-only text alike as empty.
     */
    public static boolean isEmptyString(String str) {
        if (str == null)
            return true;
        else if (str.length() == 0 || str.trim().length() == 0)
            return true;
        return false;
    }

    /**
     * Returns "" for null, so callers can concatenate or compare without a null check.
     */
    public static String getNotNullString(String str) {
        if(str==null) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Form-encodes text as UTF-8, turning spaces into '+' and non-ASCII bytes into %XX. Null or
     * empty input and the checked encoding exception both give "".
     */
    public static String getURLEncode(String str) {
        if (str == null || str.length() == 0)
            return "";
        try
        {
            return URLEncoder.encode(str, "utf-8");   //한글이 있는 부분이 문자열 치환됨
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reverses getURLEncode; null or empty input gives "". A malformed % sequence makes URLDecoder
     * throw IllegalArgumentException, which this method does not catch.
     */
    public static String getURLDecode(String str) {
        if (str == null || str.length() == 0)
            return "";

        try
        {
            return URLDecoder.decode(str, "utf-8");   //한글이 있는 부분이 문자열 치환됨
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Pads only values below 10 with a single leading zero: 7 gives "07", while 12 and 123 are
     * returned as they are.
     */
    public static String padingZero(int _value) {
        if( _value >= 10 ) {
            return String.valueOf(_value);
        }
        return "0" + String.valueOf(_value);
    }

    /**
     * Walks the services the activity manager reports as running and matches BackgroundService by
     * its fully qualified class name, returning true at the first match.
     */
    public static boolean isServiceRunning(Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BackgroundService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads versionName for the app's own package; returns "" if the lookup fails.
     */
    public static String getVersionName(Context ctx) {
        String pkgName = ctx.getApplicationInfo().packageName;
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(pkgName, 0);

            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads the integer versionCode for the app's own package; returns 0 if the lookup fails.
     */
    public static int getVersionCode(Context ctx) {
        String pkgName = ctx.getApplicationInfo().packageName;
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(pkgName, 0);

            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns a device UUID that stays the same across calls once stored. The first successful
     * call derives it and saves it in SharedPreferences, and later calls parse the saved string.
     * The value is a name-based UUID of the ANDROID_ID bytes. When ANDROID_ID equals the constant
     * below, it uses the IMEI instead, or a random UUID if the IMEI is null. On that path a
     * missing READ_PHONE_STATE returns null and stores nothing, so a later call can try again.
     */
    public static UUID getDeviceUUID(Context context) {
        SharedPreferences preference = context.getSharedPreferences("infradriverapp.melneren.shopuser.mobileapp", Context.MODE_PRIVATE);
        String uuid = preference.getString(context.getString(R.string.key_device_uuid), null);
        if (uuid != null) {
            return UUID.fromString(uuid);
        }

        String deviceIdString = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        final String ANDROID_ID_EMULATOR = "9774d56d682e549c";

        UUID deviceID = null;
        try {
            if (!ANDROID_ID_EMULATOR.equals(deviceIdString)) {
                // nameUUIDFromBytes builds a version-3 (MD5-based) UUID, so the same input always
                // maps to the same UUID.
                deviceID = UUID.nameUUIDFromBytes(deviceIdString.getBytes("utf8"));
            }
            else {
                if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                    return null;

                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceIMEIString = tm.getDeviceId();
                if (deviceIMEIString != null)
                    deviceID = UUID.nameUUIDFromBytes(deviceIMEIString.getBytes("utf8"));
                else
                    deviceID = UUID.randomUUID();
            }

            // commit() writes synchronously, so the value is stored before the method returns and
            // the next call takes the cached branch.
            preference.edit().putString(context.getString(R.string.key_device_uuid), deviceID.toString()).commit();

            return deviceID;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True only when there is an active network and it reports connected; no active network gives
     * false.
     */
    public static boolean isNetworkUse(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo infoNetwork = cm.getActiveNetworkInfo();

        if(infoNetwork == null)
            return false;

        return infoNetwork.isConnected();
    }

    /**
     * Writes nValue as 4 bytes, least significant first, at nIndex[0] and advances that cursor by
     * 4. The one-element array lets the caller see the new position. For example, 0x12345678
     * becomes 78 56 34 12. The array must have 4 free bytes from the cursor onward.
     */
    public static void setByteWithInt(byte[] arrBytes, int[] nIndex, int nValue) {
        arrBytes[nIndex[0]++] = (byte) (nValue & 0x000000ff);
        arrBytes[nIndex[0]++] = (byte) ((nValue & 0x0000ff00) >> 8);
        arrBytes[nIndex[0]++] = (byte) ((nValue & 0x00ff0000) >> 16);
        arrBytes[nIndex[0]++] = (byte) ((nValue & 0xff000000) >> 24);
    }

    /**
     * Writes two bytes, low byte first. The short is promoted to int before masking, and each cast
     * keeps only the low 8 bits of its shift.
     */
    public static void setByteWithShort(byte[] arrBytes, int[] nIndex, short nValue) {
        arrBytes[nIndex[0]++] = (byte) (nValue & 0x00ff);
        arrBytes[nIndex[0]++] = (byte) ((nValue & 0xff00) >> 8);
    }

    /**
     * Writes eight bytes, low byte first, and advances the cursor by 8; longFromByte reads them
     * back.
     */
    public static void setByteWithLong(byte[] arrBytes, int[] nIndex, long lValue) {
        arrBytes[nIndex[0]++] = (byte) (lValue & 0x00000000000000ff);
        arrBytes[nIndex[0]++] = (byte) ((lValue & 0x000000000000ff00) >> 8);
        arrBytes[nIndex[0]++] = (byte) ((lValue & 0x0000000000ff0000) >> 16);
        arrBytes[nIndex[0]++] = (byte) ((lValue & 0x00000000ff000000) >> 24);
        arrBytes[nIndex[0]++] = (byte) ((lValue & 0x000000ff00000000L) >> 32);
        arrBytes[nIndex[0]++] = (byte) ((lValue & 0x0000ff0000000000L) >> 40);
        arrBytes[nIndex[0]++] = (byte) ((lValue & 0x00ff000000000000L) >> 48);
        arrBytes[nIndex[0]++] = (byte) ((lValue & 0xff00000000000000L) >> 56);
    }

    /**
     * Writes a 4-byte little-endian length, then the string's bytes in the platform default
     * charset, and advances the cursor past both; readStringFromBinary reverses this. The length
     * counts bytes, so for non-ASCII text it is larger than the character count.
     */
    public static void writeStringToBinary(byte[] arrBytes, int[] nIndex, String strSource) {
        byte[] arr = strSource.getBytes();
        setByteWithInt(arrBytes, nIndex, arr.length);
        System.arraycopy(arr, 0, arrBytes, nIndex[0], arr.length);
        nIndex[0] += arr.length;
    }

    /**
     * Stores the IEEE 754 bit pattern of the double, low byte first, so doubleFromByte rebuilds
     * the same bits.
     */
    public static void setByteWithDouble(byte[] arrBytes, int[] pos, double nValue) {
        long l = Double.doubleToRawLongBits(nValue);
        arrBytes[pos[0]++] = (byte) (l & 0x00000000000000ff);
        arrBytes[pos[0]++] = (byte) ((l & 0x000000000000ff00) >> 8);
        arrBytes[pos[0]++] = (byte) ((l & 0x0000000000ff0000) >> 16);
        arrBytes[pos[0]++] = (byte) ((l & 0x00000000ff000000) >> 24);
        arrBytes[pos[0]++] = (byte) ((l & 0x000000ff00000000L) >> 32);
        arrBytes[pos[0]++] = (byte) ((l & 0x0000ff0000000000L) >> 40);
        arrBytes[pos[0]++] = (byte) ((l & 0x00ff000000000000L) >> 48);
        arrBytes[pos[0]++] = (byte) ((l & 0xff00000000000000L) >> 56);
    }

    /**
     * Reads 8 bytes at nIndex, low byte first, without moving any cursor. Each byte is masked with
     * 0xff before shifting, so a negative byte does not sign-extend into higher bits.
     */
    public static double doubleFromByte(byte[] arrBytes, int nIndex) {
        int      nBytesSize = 8;
        long      nValue = 0;

        int i=0;
        long nEncValue = 0;
        for(i=0; i<nBytesSize; i++) {
            nEncValue = (0x000000ff & arrBytes[i+nIndex]);
            nEncValue = (nEncValue << (i*8));

            nValue |= nEncValue;
        }
        return Double.longBitsToDouble(nValue);
    }

    /**
     * Inverse of setByteWithInt at a fixed offset: bytes 78 56 34 12 give 0x12345678. The mask
     * after each shift discards the sign bits that byte-to-int promotion spreads upward.
     */
    public static int intFromByte(byte[] arrBytes, int nIndex) {
        int value = 0x000000ff & arrBytes[nIndex];
        value |= (0x0000ff00 & (arrBytes[nIndex+1] << 8));
        value |= (0x00ff0000 & (arrBytes[nIndex+2] << 16));
        value |= (0xff000000 & (arrBytes[nIndex+3] << 24));
        return value;
    }

    /**
     * Reads a little-endian long at a fixed offset without moving a cursor.
     */
    public static long longFromByte(byte[] arrBytes, int nIndex) {
        int      nBytesSize = 8;
        int      i=0;
        long      nEncValue = 0;
        long      nValue = 0;

        for(i=0; i<nBytesSize; i++) {
            nEncValue = (0x000000ff & arrBytes[i+nIndex]);
            nEncValue = (nEncValue << (i*8));

            nValue |= nEncValue;
        }

        return nValue;
    }

    /**
     * Reads two bytes, low byte first. The final cast back to short restores the sign, so FF FF
     * gives -1.
     */
    public static short shortFromByte(byte[] arrBytes, int nIndex) {
        int value = 0x000000ff & arrBytes[nIndex];
        value |= (0x0000ff00 & (arrBytes[nIndex+1] << 8));
        return (short)value;
    }

    /**
     * Decodes the whole array in the platform default charset and cuts it at the first NUL
     * character, so a zero-padded fixed buffer yields just its text.
     */
    public static String stringFromByte(byte[] arrBytes) {
        String strResult = new String(arrBytes);
        int nPos = strResult.indexOf("\0");
        if (nPos >= 0) {
            return strResult.substring(0, nPos);
        }
        return strResult;
    }

    /**
     * Decodes exactly nLen bytes from nIndex, without trimming at NUL and without moving any
     * cursor; readStringFromBinary relies on this form.
     */
    public static String stringFromByte(byte[] arrBytes, int nIndex, int nLen) {
        String strResult = new String(arrBytes, nIndex, nLen);
        return strResult;
    }

    /**
     * Decodes a fixed-width field and trims it at the first NUL. It still sets pos[0] to the end
     * of the full field, so the next read starts after any padding.
     */
    public static String stringFromByte(byte[] arrBytes, int nIndex, int nLen, int[] pos) {
        String strResult = new String(arrBytes, nIndex, nLen);
        int nPos = strResult.indexOf("\0");
        pos[0] = nIndex + nLen;
        if (nPos >= 0) {
            return strResult.substring(0, nPos);
        }
        return strResult;
    }

    /**
     * Parses a decimal int and returns 0 for null, malformed or out-of-range input, so a real 0
     * cannot be told apart from a failure.
     */
    public static int intFromString(String strValue) {
        int nValue = 0;
        if(strValue == null)
            return nValue;
        try {
            nValue = Integer.parseInt(strValue);
        } catch (Exception e) {
            nValue = 0;
        }
        return nValue;
    }

    /**
     * Expands the packed latitude made by getCryptLat, which holds millionths of a degree above
     * 33: 4500000 gives 37.5.
     */
    public static double getGeoLat(int nLat) {
        return Double.parseDouble(String.valueOf(((double)nLat / 1000000) + 33));
    }

    /**
     * Same packing for longitude with an offset of 125: 2000000 gives 127.0.
     */
    public static double getGeoLng(int nLng) {
        return Double.parseDouble(String.valueOf(((double)nLng / 1000000) + 125));
    }

    /**
     * Packs a latitude as an int of millionths of a degree above 33. The cast truncates toward
     * zero, so anything below one millionth is lost and getGeoLat may not give back the exact
     * input.
     */
    public static int getCryptLat(double dLat) {
        return (int) ((dLat - 33) * 1000000);
    }

    /**
     * Longitude counterpart of getCryptLat, with offset 125.
     */
    public static int getCryptLng(double dLng) {
        return  (int) ((dLng - 125) * 1000000);
    }

    /**
     * Current Unix time in whole seconds, narrowed to int.
     */
    public static int getCurrentTimeStampSecond() {
        return (int)(System.currentTimeMillis() / 1000L);
    }

    /**
     * Returns the current time plus one calendar month, in epoch milliseconds. Calendar is lenient
     * by default, so month 12 rolls into January of the next year. A day that does not exist in
     * the target month rolls forward into the month after.
     */
    public static long getTimeSecond(){
        Calendar date = Calendar.getInstance();
        date.set(Calendar.MONTH, date.get(Calendar.MONTH) + 1);
        return date.getTimeInMillis();
    }

    /**
     * Cursor form of intFromByte: reads 4 bytes low first and advances pos[0] by 4, pairing with
     * setByteWithInt.
     */
    public static int intFromByte(byte[] arrBytes, int[] pos) {
        int value = 0x000000ff & arrBytes[pos[0]++];
        value |= (0x0000ff00 & (arrBytes[pos[0]++] << 8));
        value |= (0x00ff0000 & (arrBytes[pos[0]++] << 16));
        value |= (0xff000000 & (arrBytes[pos[0]++] << 24));
        return value;
    }

    /**
     * Cursor form of longFromByte; advances pos[0] by 8 and pairs with setByteWithLong.
     */
    public static long longFromByte(byte[] arrBytes, int[] pos) {
        int      nBytesSize = 8;
        int      i=0;
        long      nEncValue = 0;
        long      nValue = 0;

        for(i=0; i<nBytesSize; i++) {
            nEncValue = (0x000000ff & arrBytes[pos[0]++]);
            nEncValue = (nEncValue << (i*8));

            nValue |= nEncValue;
        }

        return nValue;
    }

    /**
     * Cursor form of shortFromByte; advances pos[0] by 2.
     */
    public static short shortFromByte(byte[] arrBytes, int[] pos) {
        int value = 0x000000ff & arrBytes[pos[0]++];
        value |= (0x0000ff00 & (arrBytes[pos[0]++] << 8));
        return (short)value;
    }

    /**
     * Cursor form of doubleFromByte; advances pos[0] by 8 and pairs with setByteWithDouble.
     */
    public static double doubleFromByte(byte[] arrBytes, int[] pos) {
        int      nBytesSize = 8;
        long      nValue = 0;

        int i=0;
        long nEncValue = 0;
        for(i=0; i<nBytesSize; i++) {
            nEncValue = (0x000000ff & arrBytes[pos[0]++]);
            nEncValue = (nEncValue << (i*8));

            nValue |= nEncValue;
        }
        return Double.longBitsToDouble(nValue);
    }

    /**
     * Reads the 4-byte length written by writeStringToBinary, then that many bytes, leaving pos[0]
     * just past the string. A zero length yields "" and moves the cursor only past the length
     * field.
     */
    public static String readStringFromBinary(byte[] arrBytes, final int[] pos) {
        int nLen = intFromByte(arrBytes, pos);
        String strValue = stringFromByte(arrBytes, pos[0], nLen);
        pos[0] += nLen;
        return strValue;
    }

    /**
     * Formats an epoch-millisecond value as 24-hour hours and minutes in the device's default time
     * zone, dropping the date part.
     */
    public static String getTimeStampToDateTime(long _timeStamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date d = new Date(_timeStamp);
        return dateFormat.format(d);
    }

    /**
     * Returns true when the package manager resolves the trimmed package name, and false on
     * NameNotFoundException. The log messages carry fixed text, not the package name.
     */
    public static boolean getInstallPackage(final Context context, final String _packageName) {
        try {
            ApplicationInfo app = context.getPackageManager().getPackageInfo(_packageName.trim(), PackageManager.GET_META_DATA).applicationInfo;
            Log.d("Melneren","Install OK " + "packagename");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("Melneren","Install NO " + "packagename");
            return false;
        }
    }

    /**
     * Maps a quick-menu index to a single bit so that choices can be combined in one int mask. The
     * order is not ascending: indexes 4, 5 and 6 give 32, 64 and 16. Indexes outside 0..8 give 0,
     * which sets no bit.
     */
    public static int getQuickMenuFlag(int nIndex) {
        switch(nIndex) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 8;
            case 4:
                return 32;
            case 5:
                return 64;
            case 6:
                return 16;
            case 7:
                return 128;
            case 8:
                return 256;
        }
        return 0;
    }

    /**
     * True when the text parses as yyyy-MM-dd under strict rules, so an out-of-range month or day
     * fails. parse(String) only needs a leading match, so trailing characters after a complete
     * date are not checked.
     */
    public static boolean validationDate(String _strDate) {
        boolean bCheck = false;
        try{
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            formatter.setLenient(false);
            formatter.parse(_strDate);

            bCheck = true;
        }catch(ParseException e){
            bCheck = false;
        }
        return bCheck;
    }

    /**
     * Encodes today's local date as the integer yyyyMMdd, adding 1 to Calendar's zero-based month:
     * year Y, month 3, day 7 gives Y*10000 + 307.
     */
    public static int formatIntDate() {
        Calendar calendar = Calendar.getInstance();

        int nYear = calendar.get(Calendar.YEAR);
        int nMonth = calendar.get(Calendar.MONTH) + 1;
        int nDay = calendar.get(Calendar.DAY_OF_MONTH);

        return (nYear * 10000) + (nMonth * 100) + nDay;
    }

    /**
     * Takes two dates in the yyyyMMdd integer form of formatIntDate, parses both as local
     * midnight, and returns day1 minus day2 in whole days.
     */
    public static long getDiffByDay(long _day1, long _day2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date1 = null, date2=null;

        try {
            date1 = format.parse(String.valueOf(_day1));
            date2 = format.parse(String.valueOf(_day2));
        } catch( ParseException e ) {
            e.printStackTrace();
        }

        // The millisecond difference becomes seconds, then is divided by 86400; integer division
        // truncates toward zero.
        long diffSec = (date1.getTime() - date2.getTime()) / 1000;
        long diffDays = diffSec / (24*60*60);

        return diffDays;
    }

    /**
     * Encodes the text's default-charset bytes. DEFAULT flags wrap the output every 76 characters
     * and end it with a newline, so newlines are stripped to give a single-line value.
     */
    public static String getBase64encode(String _str) {
        if( _str == null || _str.length() == 0 ) return "";

        String base64 = Base64.encodeToString(_str.getBytes(), Base64.DEFAULT);
        return base64.replace(" ", "").replace("\n", "");
    }

    /**
     * Decodes with DEFAULT flags and builds a string in the platform default charset; bad padding
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static String getBase64decode(String _str) {
        if( _str == null || _str.length() == 0 ) return "";

        byte[] rdata = Base64.decode(_str, Base64.DEFAULT);
        return new String(rdata);
    }

    /**
     * Reports whether the last character, after commas and spaces are removed, is a Hangul
     * syllable with a final consonant. Syllables come in runs of 28, and the first of each run has
     * none, so (code - 44032) % 28 > 0 means one is present: 각 (44033) gives 1 and true, 가 gives 0
     * and false. Characters below 44032, such as digits, give a remainder of zero or less and
     * return false.
     */
    public static boolean isIncludeJongSung(String _strText) {
        _strText = _strText.replace(",", "");
        _strText = _strText.replace(" ", "");

        int length = _strText.length();

        if (length > 0) {
            String endChar = _strText.substring(_strText.length() - 1);
            int endCharUni = endChar.charAt(0);
            if ((endCharUni - UNICODE_HANGUL_FIRST) % UNICODE_HANGUL_ONE_TEXT_MAX_COUNT > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Code point of the first precomposed Hangul syllable; isIncludeJongSung measures offsets from
     * here.
     */
    private static final int UNICODE_HANGUL_FIRST = 44032; // uniCode '가'
    /**
     * Number of final-consonant slots per initial-medial pair, counting the empty slot at
     * remainder 0.
     */
    private static final int UNICODE_HANGUL_ONE_TEXT_MAX_COUNT = 28; // uniCode '한글 한글자' max count 28

    /**
     * Translates a two-digit issuer code into a display label. Several codes share one label, and
     * null or unknown codes give "".
     */
    public static String getIssuerCd(String issuerCd) {
        if (issuerCd == null) {
            return "";
        }
        switch (issuerCd) {
            case "01":
                return "BC카드";
            case "02":
                return "국민카드";
            case "03":
                return "외환카드";
            case "08":
                return "현대카드";
            case "06":
                return "삼성카드";
            case "11":
                return "축협카드";
            case "12":
                return "한미카드";
            case "13":
                return "수협카드";
            case "15":
                return "우리(구평화)";
            case "16":
                return "시티카드";
            case "21":
                return "제주비자";
            case "22":
                return "광주비자";
            case "23":
                return "전북카드";
            case "29":
                return "하나";
            case "31":
                return "해외카드";
            case "33":
                return "AMX카드";
            case "32":
                return "해외카드";
            case "05":
            case "07":
                return "신한카드";
            case "34":
                return "해외카드";
            case "35":
                return "해외카드";
            case "38":
                return "롯데비자";
            case "39":
                return "신세계한미";
        }
        return "";
    }

    /**
     * Parses the string as a long and formats it with formatMoney(long). Non-numeric, decimal or
     * null input prints the stack trace and returns "".
     */
    public static String formatMoney(String strAmount) {
        try {
            return formatMoney(Long.parseLong(strAmount));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Groups digits by the default locale, e.g. 1234567 gives 1,234,567 where the locale groups
     * with commas; the fraction-digit limit never applies to a long.
     */
    public static String formatMoney(long money) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(3);
        return nf.format(money);
    }

    /**
     * Local midnight of today in Unix seconds. set() leaves the millisecond field at its current
     * value, but integer division by 1000 drops it.
     */
    public static int getTodayStartTimeStampSecond() {
        Calendar now = Calendar.getInstance();
        //년도, 월, 일, 시간, 분, 초 설정
        now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return (int)(now.getTimeInMillis() / 1000L);
    }
    /**
     * Adds dashes to a phone number after removing existing dashes and spaces. Five to eight
     * digits split off the last four (12345678 gives 1234-5678); four or fewer, or 13 or more,
     * give "". Otherwise the prefix is 02, a four-digit 050x prefix, or three digits, and the last
     * four digits are split off at the end: 0212345678 gives 02-1234-5678 and 01012345678 gives
     * 010-1234-5678.
     */
    public static String formatTelNo(String strTelNo) {
        String strNumber = strTelNo.replace("-", "").replace(" ","");
        int nLen = strNumber.length();

        String strResult = "";
        if(nLen >= 13 || nLen <= 8) {
            // 지역번호 없는 번호 (7자리, 8자리)
            if (nLen <= 8 && nLen > 4)
                return strNumber.substring(0, nLen - 4) + "-" + strNumber.substring(nLen-4, nLen);
            return strResult;
        }

        String strHeader = strNumber.substring(0, 2);
        if (strHeader.equalsIgnoreCase("02")) {
            strResult = strNumber.substring(0, 2) + "-" + strNumber.substring(2, nLen);
        } else {
            strHeader  = strNumber.substring(0, 3);
            if (strHeader.equalsIgnoreCase("050")) {
                strResult = strNumber.substring(0, 4) + "-" + strNumber.substring(4, nLen);
            } else {
                // With a three-digit prefix, the middle part is three digits when the total is 10
                // and four otherwise. The last four are appended here and re-split below, so
                // 0311234567 becomes 031-1234567 and finally 031-123-4567.
                strResult = strNumber.substring(0, 3) + "-" + strNumber.substring(3, nLen == 10 ? 6 : 7) + strNumber.substring(nLen-4, nLen);
            }
        }

        // Whichever prefix form was built, this cuts off the last four characters and adds them
        // back after a dash.
        String strPreData = strResult.substring(0, strResult.length() - 4) + "-";
        strResult = strPreData  + strNumber.substring(nLen-4, nLen);
        return strResult;
    }

    public static String getBase64EncodedNid(long nid) {
        return getBase64UrlSafeEncodedLongValue(nid);
    }

    /**
     * Reverses getBase64EncodedNid: decodes the URL-safe text and reads the first 8 bytes as a
     * big-endian long, which is ByteBuffer's default byte order.
     */
    public static long getBase64DecodedNid(String base64EncodedNid) {
        byte[] decoded = Base64.decode(base64EncodedNid, Base64.URL_SAFE);
        return ByteBuffer.wrap(decoded).getLong();
    }

    /**
     * Produces a shorter token for ids whose 12-character encoding starts with 'A', meaning the
     * top six bits are zero (0 up to 2^58 - 1). The leading 'A' and the trailing '=' pad are cut,
     * leaving 10 characters; other values give null.
     */
    public static String getBase64EncodedOid(long oid) {
        String encoded = getBase64UrlSafeEncodedLongValue(oid);

        if (!encoded.startsWith("A")) {
            return null;
        }

        encoded = encoded.substring(1, encoded.length() - 1);

        return encoded;
    }

    /**
     * Encodes a long as 8 big-endian bytes in URL-safe Base64, which uses '-' and '_' in place of
     * '+' and '/', giving 11 characters plus one '=' pad. Without NO_WRAP the platform encoder
     * ends the output with a newline, which the substring removes, so the result is 12 characters
     * ending in '='.
     */
    public static String getBase64UrlSafeEncodedLongValue(long value) {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putLong(value);
        byte[] byteArray = bb.array();

        String encoded = Base64.encodeToString(byteArray, Base64.URL_SAFE);
        encoded = encoded.substring(0, encoded.length() - 1);

        return encoded;
    }

    /**
     * matches() must cover the whole string: "-3.5" and "42" pass, while "3." and "" fail.
     */
    public static boolean isNumericString(String _string) {
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("-?\\d+(.\\d+)?");
        // "-" optional, at least one digit (\d+),
        // followed immediately or not by any one character and at least one digit. (.\d+)? - optional
        if(p.matcher(_string).matches())
            return true;

        return false;
    }

    /**
     * Distance between the two points in metres on the WGS84 ellipsoid, truncated to int. Returns
     * -1 if the platform call throws, and formatDistance turns that into "".
     */
    public static int getDistance(double nLat1, double nLng1, double nLat2, double nLng2) {
        try {
            float[] results = new float[3];
            Location.distanceBetween(nLat1, nLng1, nLat2, nLng2, results);
            return (int) results[0];
        }
        catch (Exception ex) {
            return -1;
        }
    }
    /**
     * Flat-surface approximation: the latitude difference times EQUATOR, and the longitude
     * difference times EQUATOR scaled by cos(nLat1), combined as a Euclidean length and truncated.
     * For example, 0.01 degrees of latitude gives about 1113, and 0.01 degrees of longitude at
     * latitude 37 gives about 889 because cos 37 degrees is about 0.80.
     */
    public static int getComparePositionRange(double nLat1, double nLng1, double nLat2, double nLng2) {
        double f_lat_diff = (nLat2 - nLat1)*EQUATOR;
        double f_lng_diff = (nLng2 - nLng1)*(float)(Math.cos(PI * nLat1 / 180.) * EQUATOR);
        return (int)(float)Math.sqrt( f_lat_diff*f_lat_diff + f_lng_diff*f_lng_diff );
    }

    /**
     * Picks an icon from order flag bits. The ready flag wins when both bits are set, and 0 means
     * no icon.
     */
    public static int getExtraFlagImage(int nExtraFlag) {
        if( ((ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY & nExtraFlag) > 0) ) {
            return R.drawable.ic_food_ready;
        }
        else if( (nExtraFlag & ObjOrder.EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA) > 0 ){
            return R.drawable.ic_food_after;
        }
        return 0;
    }

    public static String getDevicePhoneModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Returns the line-1 number with "+82" replaced by "0", so +821012345678 gives 01012345678.
     * Any one of the three permissions is enough to try. With none of them, or when the call
     * throws or returns null, the result is "".
     */
    public static String getDevicePhoneNumber(Context ctx) {
        String phoneNumber = "";
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            phoneNumber = tm.getLine1Number();
        } catch(Exception e) {
        }

        return phoneNumber != null ? phoneNumber.replace("+82", "0") : "";
    }

    /**
     * Heuristic that returns true if any of the fingerprint, model, manufacturer, brand, device or
     * product values matches one of the listed emulator markers.
     */
    public static boolean isEmulator() {
        String fingerprist = android.os.Build.FINGERPRINT;
        if (fingerprist.startsWith("generic")
                || fingerprist.startsWith("unknown")
                || android.os.Build.MODEL.contains("google_sdk")
                || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for x86")
                || android.os.Build.MANUFACTURER.contains("Genymotion")
                || (android.os.Build.BRAND.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic")) || "google_sdk".equals(android.os.Build.PRODUCT)) {
            return true;
        }
        return false;
    }

    /**
     * -1, the failure value of getDistance, gives "". Values of 1000 and above are shown in km
     * with two decimals in the default locale, so 1500 gives 1.50km, while 999 gives 999m.
     */
    public static String formatDistance(int distance) {
        if( -1.0f == distance) return "";

        if( (float)1000.0 <= (float)distance ) {
            return String.format("%.2f", (float)((float)distance / 1000.0) ) + "km";
        }
        return distance + "m";
    }

    /**
     * Builds the speed-dial action for a menu type, each with its own view id, icon and label,
     * coloured by the theme index. Type 99 is the quick-menu setup entry, and unknown types give
     * null, so callers must check the result.
     */
    public static SpeedDialActionItem getMenuItem(final int nMenuType, final int nThemeIndex) {
        switch(nMenuType) {
            case 0:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_shop, R.drawable.ic_small_menu_shop)
                        .setLabel("상점정보")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 3:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_message_list, R.drawable.ic_small_menu_message_list)
                        .setLabel("메세지함")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 2:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_message, R.drawable.ic_small_menu_message)
                        .setLabel("메세지전송")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 6:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_tongjang_list, R.drawable.ic_small_menu_tongjang)
                        .setLabel("입출내역")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 7:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_misu_list, R.drawable.ic_small_menu_misu_list)
                        .setLabel("미수내역")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 1:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_notice, R.drawable.ic_small_menu_notice_list)
                        .setLabel("공지사항")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 99:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_quick_menu, R.drawable.ic_small_menu_quick_menu)
                        .setLabel("빠른 메뉴 설정 하기")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 5:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_setting, R.drawable.ic_small_menu_setting)
                        .setLabel("환경설정")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 4:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_payment_transfer, R.drawable.ic_small_menu_payment_transfer)
                        .setLabel("지급요청")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
            case 8:
                return new SpeedDialActionItem.Builder(R.id.fab_menu_charg_cash_point, R.drawable.ic_menu_move_cash)
                        .setLabel("적립금충전")
                        .setTheme(ProjectColor.getTheme(nThemeIndex))
                        .create();
        }
        return null;
    }

    /**
     * Whole minutes from start to end, truncated toward zero and negative when the end is earlier:
     * 10:00:00 to 10:45:30 on the same day gives 45. If either string fails to parse, the result
     * is "".
     */
    public static String getTimeDifferenceMinute(String strStartTime, String strEndTime) {
        SimpleDateFormat format = new SimpleDateFormat ( "yyyy-MM-dd HH:mm:ss", Locale.KOREA );
        Date beginDate = null;
        Date endDate = null;

        try {
            beginDate = format.parse(strStartTime);
            endDate = format.parse(strEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long diff = endDate.getTime() - beginDate.getTime();
        long diffMinutes = diff / (60 * 1000);

        return Long.toString(diffMinutes);
    }

    /**
     * Splits a 10-character business number as 3-2-5, so 1234567890 gives 123-45-67890. Null gives
     * "", and any other length is returned unchanged.
     */
    public static String formatBizNum(String bizNum) {
        if (bizNum == null)
            return "";

        if (bizNum.length() != 10)
            return bizNum;

        return bizNum.substring(0, 3) + "-" + bizNum.substring(3, 5) + "-" + bizNum.substring(5, 10);
    }

    /**
     * Returns the activity class for a map type. Type 0 returns its own activity only on API 23
     * (M) and above; on older versions the case has no return and falls through to case 1's
     * activity. Any other type throws NullPointerException with the type in its message.
     */
    public static Class getMapClass(final int _nMapType) {
        switch (_nMapType) {
            case 0: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return KakaoMapV2Activity.class;
                }
            }
            case 1:
                return NaverMapActivity.class;
        }
        throw new NullPointerException("getMapClass(_nType) is " + _nMapType);
    }
}
