/*
 * Defines the app-wide notification codes for socket, GPS, server notice, screen, list and web
 * events, and the one callback that receives a code together with an untyped payload. fromOrdinal
 * turns an int back into a code by indexing the cached VALUES array.
 */
package melneren.shopuser.mobileapp.event;

public interface IAppNotify {
    enum APP_NOTIFY {
        SOCKET_CONNECT_SUCCESS,
        SOCKET_CONNECT_FAIL,
        SOCKET_DISCONNECTED,
        SOCKET_RECV_PACKET,
        SOCKET_SHUT_DOWN,
        SOCKET_USER_RECONNECT,
        GPS_RECV_LOCATE,
        GPS_ENABLED,
        GPS_DISABLED,
        SERVER_NOTICE_BOARD,
        CHANGE_MAIN_SCREEN,
        CHANGE_MAIN_SCREEN_FAB_MARGIN,
        SHOW_ERROR_MESSAGE,
        LIST_DATA_CHANGE,
        LIST_DATA_RELOAD,
        WEB_RECV_JSON,
        WEB_RECV_FAIL;

        public static APP_NOTIFY[] VALUES = values();
        public static APP_NOTIFY[] allValues() {
            return new APP_NOTIFY[]{SOCKET_CONNECT_SUCCESS, SOCKET_CONNECT_FAIL, SOCKET_DISCONNECTED,
                    SOCKET_RECV_PACKET, SOCKET_SHUT_DOWN, SOCKET_USER_RECONNECT, GPS_RECV_LOCATE, GPS_ENABLED,
                    GPS_DISABLED, SERVER_NOTICE_BOARD, CHANGE_MAIN_SCREEN, CHANGE_MAIN_SCREEN_FAB_MARGIN,
                    SHOW_ERROR_MESSAGE, LIST_DATA_CHANGE, LIST_DATA_RELOAD, WEB_RECV_JSON, WEB_RECV_FAIL};
        }
        /**
         * Indexes VALUES directly, so fromOrdinal(3) returns SOCKET_RECV_PACKET, while a negative
         * value or one of 17 or more throws ArrayIndexOutOfBoundsException.
         */
        public static APP_NOTIFY fromOrdinal(int val) {
            return VALUES[val];
        }
    }

    void onRecvControllerEvent(APP_NOTIFY event_cd, Object obj);
}
