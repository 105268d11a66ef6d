/*
 * Keeps the database file name and version, and a map from table index to a TableDefinition
 * pairing a table name with its create statement. The constructor registers pay_log and
 * receipt_log under the DB_TABLE ordinals 0 and 1. Lookups by enum or by index return the name or
 * statement, or null for an index not in the map. DatabaseHelper walks indices from 0 up to
 * getTableCount, which relies on the keys running consecutively from 0.
 */
package melneren.shopuser.mobileapp.database;

import java.util.HashMap;

public class DatabaseTableSchema {
    public static final String DB_FILE_NAME = "infradriverapp.melneren.shopuser.mobileapp_card_and_cash.db";
    /**
     * Read by SQLiteOpenHelper; raising it makes onUpgrade drop and recreate every table listed
     * here.
     */
    public static final int DB_FILE_VERSION = 9;

    /**
     * Raw map: keys are autoboxed Integer ordinals and values are TableDefinition objects, so the
     * getters below must cast.
     */
    public HashMap tables = new HashMap();

    public DatabaseTableSchema(){
        // Pay log table
        TableDefinition tableDefinition = new TableDefinition();
        tableDefinition.name = "pay_log";

        // nid is the integer primary key; result fields returned with a payment are stored as
        // TEXT. "if not exists" makes running this statement again on an existing table a no-op.
        tableDefinition.schema = "create table if not exists " + tableDefinition.name + "(nid INTEGER primary key, "
                + "activity_request_code INTEGER, activity_result_code INTEGER, activity_result_message INTEGER, "
                + "approval_nid INTEGER,"
                + "req_nid INTEGER,"
                + "order_id INTEGER,"
                + "van_id INTEGER,"
                + "pay_type_category TEXT, "
                + "pay_type_cd INTEGER, "
                + "pay_type_name TEXT, "
                + "pay_amount INTEGER, "
                + "res_tran_num TEXT, "
                + "res_tran_type TEXT, "
                + "res_card_num TEXT, "
                + "res_card_name TEXT, "
                + "res_total_amount TEXT, "
                + "res_tax TEXT, "
                + "res_taxfree_cost TEXT, "
                + "res_tip TEXT, "
                + "res_installment TEXT, "
                + "res_result_cd TEXT, "
                + "res_result_msg TEXT, "
                + "res_approval_num TEXT, "
                + "res_approval_date TEXT, "
                + "res_org_approval_num TEXT, "
                + "res_acquirer_code TEXT, "
                + "res_acquirer_name TEXT, "
                + "res_order_num TEXT, "
                + "res_shop_tid TEXT, "
                + "res_shop_biz_num TEXT, "
                + "res_shop_name TEXT, "
                + "res_shop_owner TEXT, "
                + "res_shop_tel TEXT )";
        // Stored under key 0, the PAY_LOG ordinal.
        this.tables.put(DB_TABLE.PAY_LOG.ordinal(), tableDefinition);

        // Receipt log table
        tableDefinition = new TableDefinition();
        tableDefinition.name = "receipt_log";

        // Same column set as pay_log except that res_taxfree_cost is absent.
        tableDefinition.schema = "create table if not exists " + tableDefinition.name + "(nid INTEGER primary key, "
                + "activity_request_code INTEGER, activity_result_code INTEGER, activity_result_message INTEGER, "
                + "approval_nid INTEGER,"
                + "req_nid INTEGER,"
                + "order_id INTEGER,"
                + "van_id INTEGER,"
                + "pay_type_category TEXT, "
                + "pay_type_cd INTEGER, "
                + "pay_type_name TEXT, "
                + "pay_amount INTEGER, "
                + "res_tran_num TEXT, "
                + "res_tran_type TEXT, "
                + "res_card_num TEXT, "
                + "res_card_name TEXT, "
                + "res_total_amount TEXT, "
                + "res_tax TEXT, "
                + "res_tip TEXT, "
                + "res_installment TEXT, "
                + "res_result_cd TEXT, "
                + "res_result_msg TEXT, "
                + "res_approval_num TEXT, "
                + "res_approval_date TEXT, "
                + "res_org_approval_num TEXT, "
                + "res_acquirer_code TEXT, "
                + "res_acquirer_name TEXT, "
                + "res_order_num TEXT, "
                + "res_shop_tid TEXT, "
                + "res_shop_biz_num TEXT, "
                + "res_shop_name TEXT, "
                + "res_shop_owner TEXT, "
                + "res_shop_tel TEXT )";
        // Stored under key 1, the RECEIPT_LOG ordinal.
        this.tables.put(DB_TABLE.RECEIPT_LOG.ordinal(), tableDefinition);
    }

    /**
     * Equals the number of put calls in the constructor, 2, and is used as the upper bound for
     * index loops.
     */
    public int getTableCount(){ return this.tables.size(); }

    public String getTableName(DB_TABLE table){ return getTableName(table.ordinal()); }
    public String getTableSchema(DB_TABLE table){ return getTableSchema(table.ordinal()); }

    /**
     * The int argument is autoboxed to Integer and so matches the keys stored above; for example
     * index 1 gives "receipt_log" and index 2 gives null.
     */
    public String getTableName(int index){
        if(this.tables.containsKey(index))
            return ((TableDefinition)this.tables.get(index)).name;
        else
            return null;
    }
    public String getTableSchema(int index){
        if(this.tables.containsKey(index))
            return ((TableDefinition)this.tables.get(index)).schema;
        else
            return null;
    }

    /**
     * Declaration order fixes the ordinals used as map keys, so reordering the constants would
     * change which index each table is stored under. getAll returns a new array holding both
     * constants in that same order.
     */
    public enum DB_TABLE { PAY_LOG, RECEIPT_LOG;
        public static DB_TABLE[] getAll(){ return new DB_TABLE[]{PAY_LOG, RECEIPT_LOG}; }
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing schema object. Both fields
     * stay empty strings until the constructor assigns them.
     */
    public class TableDefinition{
        public String name = "";
        public String schema = "";

        public TableDefinition(){}
    }

}
