/*
 * Keeps a local SQLite log of card payment results in the PAY_LOG table, so each payment outcome
 * can be stored, listed and removed by request id. Each static method builds its own
 * DatabaseHelper, opens a connection, does one insert, full-table query or delete, and closes the
 * connection before returning; the methods share no state. saveCardPayResult writes one row per
 * ObjOrderCardPayResult, loadCardPayLog turns every row back into such an object, and
 * deleteCardPayResult removes rows by req_nid. The instance field and prepareSendMsgDB sit apart
 * from that static path and only open the database ahead of time.
 */
package melneren.shopuser.mobileapp.ui.card.result;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.database.DatabaseHelper;
import melneren.shopuser.mobileapp.database.DatabaseTableSchema;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class CardPayResultLog {

    /**
     * Set only by prepareSendMsgDB; the static methods ignore it and build a new helper on every
     * call.
     */
    public DatabaseHelper databaseHelper = null;

    public CardPayResultLog() {

    }

    /**
     * Returns true when the insert call finishes without throwing. Returns false when resultData
     * is null, no database could be opened, or an exception was caught. vanId comes in as its own
     * argument rather than from resultData and fills the van_id column.
     */
    public static boolean saveCardPayResult(Context context, ObjOrderCardPayResult resultData, int vanId ) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        // Checked before any connection is opened, so a null result never touches the database.
        if (resultData == null)
            return false;

        //
        //save pay_result
        //
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        if (db == null)
            return false;

        try
        {
            // Keys must match the PAY_LOG column names exactly, because loadCardPayLog reads the
            // same names back.
            ContentValues values = new ContentValues();

            // The three activity_* columns are written here but are not read back by
            // loadCardPayLog.
            values.put("activity_request_code", resultData.activity_request_code);
            values.put("activity_result_code", resultData.activity_result_code);
            values.put("activity_result_message", resultData.activity_result_message);

            values.put("approval_nid", resultData.approval_nid);
            values.put("req_nid", resultData.req_nid);
            values.put("order_id", resultData.order_id);
            values.put("van_id", vanId);
            // String.valueOf turns a null reference into the text "null", so these two columns
            // hold that text rather than SQL NULL when the field is unset.
            values.put("pay_type_category", String.valueOf(resultData.pay_type_category));
            values.put("pay_type_cd", resultData.pay_type_cd);
            values.put("pay_type_name", String.valueOf(resultData.pay_type_name));
            values.put("pay_amount", resultData.pay_amount);
            // Every res_* value goes through TsUtil.getNotNullString, unlike the id and pay_type
            // fields above.
            values.put("res_tran_num", TsUtil.getNotNullString(resultData.res_tran_num));
            values.put("res_tran_type", TsUtil.getNotNullString(resultData.res_tran_type));
            values.put("res_card_num", TsUtil.getNotNullString(resultData.res_card_num));
            values.put("res_card_name", TsUtil.getNotNullString(resultData.res_card_name));
            values.put("res_total_amount", TsUtil.getNotNullString(resultData.res_total_amount));
            values.put("res_tax", TsUtil.getNotNullString(resultData.res_tax));
            values.put("res_taxfree_cost", TsUtil.getNotNullString(resultData.res_taxfree_cost));
            values.put("res_tip", TsUtil.getNotNullString(resultData.res_tip));
            values.put("res_installment", TsUtil.getNotNullString(resultData.res_installment));
            values.put("res_result_cd", TsUtil.getNotNullString(resultData.res_result_cd));
            values.put("res_result_msg", TsUtil.getNotNullString(resultData.res_result_msg));
            values.put("res_approval_num", TsUtil.getNotNullString(resultData.res_approval_num));
            values.put("res_approval_date", TsUtil.getNotNullString(resultData.res_approval_date));
            values.put("res_org_approval_num", TsUtil.getNotNullString(resultData.res_org_approval_num));
            values.put("res_acquirer_code", TsUtil.getNotNullString(resultData.res_acquirer_code));
            values.put("res_acquirer_name", TsUtil.getNotNullString(resultData.res_acquirer_name));
            values.put("res_order_num", TsUtil.getNotNullString(resultData.res_order_num));
            values.put("res_shop_tid", TsUtil.getNotNullString(resultData.res_shop_tid));
            values.put("res_shop_biz_num", TsUtil.getNotNullString(resultData.res_shop_biz_num));
            values.put("res_shop_name", TsUtil.getNotNullString(resultData.res_shop_name));
            values.put("res_shop_owner", TsUtil.getNotNullString(resultData.res_shop_owner));
            values.put("res_shop_tel", TsUtil.getNotNullString(resultData.res_shop_tel));

            // The table name comes from the helper, and all three methods use the same
            // DB_TABLE.PAY_LOG lookup.
            db.insert(databaseHelper.getTableName(DatabaseTableSchema.DB_TABLE.PAY_LOG), null, values);

            // Closed here on success because this return skips the close that follows the catch
            // blocks.
            db.close();
            return true;
        }
        catch (SQLiteException e)
        {
            Log.d("RoundedImageView", e.getMessage());
        }catch (Exception e)
        {
            Log.d("RoundedImageView", e.getMessage());
        }

        // Reached only after a caught exception, so the connection is closed exactly once on
        // either path.
        db.close();

        return false;
    }


    /**
     * Creates the instance helper once, then opens and closes a writable connection right away so
     * the database is opened before later use. If the constructor throws, the field stays null and
     * the next call tries again. If only the open fails, the field is already set and later calls
     * skip the work.
     */
    public void prepareSendMsgDB(Context context)
    {
        if(databaseHelper == null) {
            SQLiteDatabase db = null;
            try {
                // The helper gets the application context, so it keeps no reference to an Activity
                // passed in as context.
                databaseHelper = new DatabaseHelper(context.getApplicationContext());
                db = databaseHelper.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                Log.d("RoundedImageView", e.getMessage());
            }
        }
    }

    /**
     * Returns every PAY_LOG row as an ObjOrderCardPayResult, in whatever order the query yields,
     * since no sort is given. An empty table gives an empty list. Null means the database could
     * not be opened, no cursor came back, or reading a row threw.
     */
    public static ArrayList<ObjOrderCardPayResult> loadCardPayLog(Context context ) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context.getApplicationContext());
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        if (db == null)
            return null;

        try {
            ArrayList<ObjOrderCardPayResult>  list = new ArrayList<ObjOrderCardPayResult>();

            // With all arguments null, the query takes every column with no selection, grouping,
            // ordering or limit.
            Cursor cursor = db.query(databaseHelper.getTableName(DatabaseTableSchema.DB_TABLE.PAY_LOG), null,null,null,null,null, null,null);
            if (cursor == null) {
                db.close();
                return null;
            }

            // A new cursor sits before the first row, so moveToNext visits each row once and
            // returns false past the last one.
            while (cursor.moveToNext()) {
                ObjOrderCardPayResult obj = new ObjOrderCardPayResult();
                obj.approval_nid = cursor.getLong(cursor.getColumnIndex("approval_nid"));
                obj.req_nid = cursor.getLong(cursor.getColumnIndex("req_nid"));
                obj.order_id = cursor.getLong(cursor.getColumnIndex("order_id"));

                // The van_id column is loaded into m_van_id, not into res_van_id, which
                // ObjCardFreePay sets separately.
                obj.m_van_id = cursor.getInt(cursor.getColumnIndex("van_id"));
                obj.pay_type_category = cursor.getString(cursor.getColumnIndex("pay_type_category"));
                obj.pay_type_cd = cursor.getInt(cursor.getColumnIndex("pay_type_cd"));
                obj.pay_type_name = cursor.getString(cursor.getColumnIndex("pay_type_name"));
                obj.pay_amount = cursor.getInt(cursor.getColumnIndex("pay_amount"));

                obj.res_tran_num = cursor.getString(cursor.getColumnIndex("res_tran_num"));
                obj.res_tran_type = cursor.getString(cursor.getColumnIndex("res_tran_type"));
                obj.res_card_num = cursor.getString(cursor.getColumnIndex("res_card_num"));
                obj.res_card_name = cursor.getString(cursor.getColumnIndex("res_card_name"));
                obj.res_total_amount = cursor.getString(cursor.getColumnIndex("res_total_amount"));

                obj.res_tax = cursor.getString(cursor.getColumnIndex("res_tax"));
                obj.res_taxfree_cost = cursor.getString(cursor.getColumnIndex("res_taxfree_cost"));
                obj.res_tip = cursor.getString(cursor.getColumnIndex("res_tip"));
                obj.res_installment = cursor.getString(cursor.getColumnIndex("res_installment"));
                obj.res_result_cd = cursor.getString(cursor.getColumnIndex("res_result_cd"));

                obj.res_result_msg = cursor.getString(cursor.getColumnIndex("res_result_msg"));
                obj.res_approval_num = cursor.getString(cursor.getColumnIndex("res_approval_num"));
                obj.res_approval_date = cursor.getString(cursor.getColumnIndex("res_approval_date"));
                obj.res_org_approval_num = cursor.getString(cursor.getColumnIndex("res_org_approval_num"));
                obj.res_acquirer_code = cursor.getString(cursor.getColumnIndex("res_acquirer_code"));

                obj.res_acquirer_name = cursor.getString(cursor.getColumnIndex("res_acquirer_name"));
                obj.res_order_num = cursor.getString(cursor.getColumnIndex("res_order_num"));
                obj.res_shop_tid = cursor.getString(cursor.getColumnIndex("res_shop_tid"));
                obj.res_shop_biz_num = cursor.getString(cursor.getColumnIndex("res_shop_biz_num"));
                obj.res_shop_name = cursor.getString(cursor.getColumnIndex("res_shop_name"));

                obj.res_shop_owner = cursor.getString(cursor.getColumnIndex("res_shop_owner"));
                obj.res_shop_tel = cursor.getString(cursor.getColumnIndex("res_shop_tel"));

                list.add(obj);
            }

            // Cursor and connection are both closed on this path before the list is handed back.
            cursor.close();
            db.close();
            return list;
        }
        catch (SQLiteException e)
        {
            Log.d("RoundedImageView", e.getMessage());
        }catch (Exception e)
        {
            Log.d("RoundedImageView", e.getMessage());
        }

        db.close();
        return null;
    }

    /**
     * Removes every PAY_LOG row whose req_nid equals the given id. Finding no matching row is not
     * an error, and nothing is reported back to the caller.
     */
    public static void deleteCardPayResult(Context context, long req_nid )
    {
        DatabaseHelper databaseHelper = new DatabaseHelper(context.getApplicationContext());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        if (db == null)
            return;

        try
        {
            // The id is bound as a text argument through the ? placeholder rather than pasted into
            // the where clause.
            db.delete(databaseHelper.getTableName(DatabaseTableSchema.DB_TABLE.PAY_LOG), "req_nid = ?", new String[] {String.valueOf(req_nid)});
        }
        catch (SQLiteException e)
        {
            Log.d("RoundedImageView", e.getMessage());
        }catch (Exception e)
        {
            Log.d("RoundedImageView", e.getMessage());
        }

        db.close();
    }

}
