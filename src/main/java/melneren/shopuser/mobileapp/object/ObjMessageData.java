/*
 * Pairs an integer message type with a long key. TYPE.fromOrdinal turns the stored type back into
 * its enum constant by declaration position.
 */
package melneren.shopuser.mobileapp.object;

public class ObjMessageData {

    public enum TYPE {
        MSG_FROM_COMPANY, //거래처 메세지
        MSG_FROM_DRIVER, //기사 메세지
        SYSTEM_MSG_TO_CLIENT,
        NOTICE_BOARD;  //공지사항

        private static TYPE[] g_all_values = TYPE.values();

        /**
         * Indexes the cached values() array directly: 1 gives MSG_FROM_DRIVER, and any value
         * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        public static TYPE fromOrdinal(int ordinal) {
            return g_all_values[ordinal];
        }
    }

    public int message_type;
    public long message_key;

    public ObjMessageData(int type, long key) {
        message_type = type;
        message_key = key;
    }
}
