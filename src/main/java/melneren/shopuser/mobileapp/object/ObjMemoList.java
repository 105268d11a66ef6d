/*
 * Process-wide single instance holding delivery memos. getInstance creates it on first use, and
 * init swaps in another instance. getList creates the backing list on its first call. remove and
 * set match entries by delivery_memo_id to delete them or rewrite their text.
 */
package melneren.shopuser.mobileapp.object;

import java.util.ArrayList;
import java.util.List;

public class ObjMemoList {

    private List<ObjMemo> list;
    private static ObjMemoList instance;

    public static ObjMemoList getInstance() {
        if (instance == null) {
            instance = new ObjMemoList();
        }
        return instance;
    }

    public static void init(ObjMemoList objMemoList) {
        instance = objMemoList;
    }

    public void add(ObjMemo obj) {
        list.add(obj);
    }

    public ObjMemo getLastItem() {
        // Returns the newest appended entry. On an empty list, size() - 1 is -1 and get throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }

    public List<ObjMemo> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void remove(ObjMemo deleteObj) {
        for (int i = 0; i < list.size(); i++) {
            ObjMemo obj = list.get(i);
            if (obj.delivery_memo_id == deleteObj.delivery_memo_id) {
                list.remove(i);
            }
        }
    }

    /**
     * Copies only delivery_memo onto each entry whose id matches; shop_id and the id are left
     * unchanged, and nothing is added when no entry matches.
     */
    public void set(ObjMemo newObj) {
        for (ObjMemo obj : list) {
            if (obj.delivery_memo_id == newObj.delivery_memo_id) {
                obj.delivery_memo = newObj.delivery_memo;
            }
        }
    }

    public static class ObjMemo {

        public static final String TAG = ObjMemoList.class.getSimpleName();

        public int shop_id;
        public int delivery_memo_id;
        public String delivery_memo;

        public static ObjMemo SERVER_RESULT;

        public ObjMemo(int shop_id) {
            this.shop_id = shop_id;
        }

    }
}
