/*
 * Keeps one socket link to a sync server alive and turns its packets into controller events and
 * service requests. obtainInstance and connectServer create the link lazily, and connectServer
 * also starts a 5-second Timer whose ticks run checkAliveAndRetry to reconnect and send keep-alive
 * packets. SocketConnection calls back through the ISocketEvent methods: a successful connect
 * requests the order list and sends a login packet, and each received packet is dispatched by its
 * command code in onSocketRecvData. The reconnect counter and login flags are shared between timer
 * ticks and the socket callbacks, and events reach the controller only while AppCore reports a
 * current activity.
 */
package melneren.shopuser.mobileapp.model;

import android.content.Context;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.event.IAppNotify.APP_NOTIFY;
import melneren.shopuser.mobileapp.event.ISocketEvent;
import melneren.shopuser.mobileapp.manager.SocketConnection;
import melneren.shopuser.mobileapp.object.ObjLoginInfoSocketServer;
import melneren.shopuser.mobileapp.object.ObjMessageData;
import melneren.shopuser.mobileapp.protocol.NETHEAD;
import melneren.shopuser.mobileapp.protocol.PK_BASE;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest.HTTP;
import melneren.shopuser.mobileapp.protocol.ProtocolShopUserApp.PK_ALIVE;
import melneren.shopuser.mobileapp.protocol.ProtocolShopUserApp.PK_JOBLOG;
import melneren.shopuser.mobileapp.protocol.ProtocolShopUserApp.PK_LOGIN_REQ;
import melneren.shopuser.mobileapp.protocol.ProtocolShopUserApp.PK_LOGIN_RES;
import melneren.shopuser.mobileapp.protocol.ProtocolShopUserApp.PK_SHUTDOWN;

/**
 * socket통신을 관리하는 Model Class.
 */
public class ModelSyncServer implements ISocketEvent {
	public enum HANDLER_REQUEST_WHAT {
		REQUEST_ORDER_LIST;

		public static HANDLER_REQUEST_WHAT[] cachedValues = HANDLER_REQUEST_WHAT.values();

		/**
		 * Maps a stored ordinal back to its constant through the cached array, so values() is not
		 * copied on every call; an ordinal outside 0 to length-1 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static HANDLER_REQUEST_WHAT fromOrdinal(int ordinal) {
			return cachedValues[ordinal];
		}
	}
	public static ModelSyncServer instance = null;
	/**
	 * Creates the shared instance on the first call; later calls only replace host and port, which
	 * take effect at the next connectServer, and leave any open link as it is.
	 */
	public static ModelSyncServer obtainInstance(Context context, String server_ip,
			int server_port) {
		if (instance == null) {
			instance = new ModelSyncServer(server_ip, server_port);
		} else {
			instance.setSynsServer(server_ip, server_port);
		}

		return instance;
	}

	/**
	 * The static instance stays set, but its SocketConnection is dropped, so a later connectServer
	 * builds a new one through initModel.
	 */
	public static void releaseModelMain() {
		if (instance != null) {
			instance.disconnectServer();
			instance.releaseModel();
		}
	}
	// application core
	public AppCore appCore = null;
	public final AppCore getAppCore() {
		return appCore;
	}

	// socket server
	public SocketConnection socketConnection = null;
	public final SocketConnection getSocketConnection() {
		return socketConnection;
	}

	/**
	 * A single packet buffer shared by every sender; sendPacketToSocketServer locks on it so timer
	 * ticks and other senders cannot interleave their writes.
	 */
	public byte [] sendBuffer = new byte [4096];
	public Timer timer = null;
	public TimerTask timerTask = null;
	/**
	 * Counts timer ticks between keep-alive packets and is reset to 0 after each 11th tick.
	 */
	public int aliveCounter = 0;
	/**
	 * Set while a reconnect is under way; a login response clears it only once loginRetry is
	 * already true.
	 */
	public boolean reconnecting = false;
	/**
	 * Becomes true after the first login response with a nonzero result, so reconnect state is
	 * cleared only on logins after that one.
	 */
	public boolean loginRetry = false;
	/**
	 * Automatic reconnect attempts since the last reset; the 11th attempt gives up.
	 */
	public int reconnectCount = 0;

	public String serverHost;
	public int serverPort;

	public boolean m_is_request_order_list = false;

	public ModelSyncServer(String host, int port) {
		serverHost = host;
		serverPort = port;
	}

	/**
	 * initModel runs only while socketConnection is null, which is the first call and any call
	 * after releaseModel. It is the only place in this class that sets appCore, so the notify
	 * methods need an earlier connect.
	 */
	public void connectServer() {
		if (socketConnection == null) {
			initModel();
		}

		socketConnection.makeConnection(serverHost, serverPort);

		// The timer keeps running across reconnects, so repeated connects never stack timers.
		if (!isTimerRunning()) {
			startTimer();
		}
	}

	public final boolean isTimerRunning() {
		return (timer != null);
	}

	public void disconnectServer() {
		stopTimer();
		releaseSocketConnection();
	}

	public final void notifyController(APP_NOTIFY notifyEvent) {
		notifyControllerWithData(notifyEvent, null);
	}

	public final void notifyControllerWithData(APP_NOTIFY notifyEvent, Object eventData) {
		// Events are dropped, not queued, while no activity is current.
		if (getAppCore().getAppCurrentActivity() == null) {
			return;
		}
		getAppCore().notifyControllerEvent(notifyEvent, eventData);
	}

	@Override
	public void onSocketConnectSuccess() {
		// Without HTTP login info, the socket is released at once and no login is sent.
		if(getAppCore().getAppDoc().mLoginInfoHttp==null){
			releaseSocketConnection();
			return;
		}

		notifyController(APP_NOTIFY.SOCKET_CONNECT_SUCCESS);

		getAppCore().getService().requestOrderList();

		sendSocketLogin(getAppCore().getAppDoc().getLoginKey(), "");
	}

	@Override
	public void onSocketConnectFail() {
		releaseSocketConnection();
		notifyController(APP_NOTIFY.SOCKET_CONNECT_FAIL);
	}

	@Override
	public void onSocketRecvPacket(NETHEAD nethead, byte[] recv_msg, int recv_len) {
		// Packets that arrive after app exit or after releaseModel are discarded.
		if (getAppCore().isAppExit() || socketConnection == null) {
			return;
		}

		onSocketRecvData(nethead, recv_msg, recv_len);
	}

	@Override
	public void onSocketError(String error) {
	}

	@Override
	public void onSocketDisconnected() {
		// The SocketConnection object is kept, so the reconnect on the next timer tick can reuse
		// it.
		releaseSocketConnection();

		if (getAppCore().isAppExit()) {
			return;
		}

		if (getAppCore().getAppCurrentActivity() != null) {
			String message = getAppCore().getAppCurrentActivity().getString(R.string.text_server_disconnected);
			getAppCore().showToast(message);
		}

		notifyController(APP_NOTIFY.SOCKET_DISCONNECTED);
	}

	/**
	 * Closes the link but keeps the SocketConnection object for reuse, unlike releaseModel, which
	 * nulls it.
	 */
	public void releaseSocketConnection() {
		if (socketConnection != null) {
			socketConnection.releaseConnection();
		}
	}

	public void setSynsServer(String host, int port) {
		serverHost = host;
		serverPort = port;
	}

	public void releaseModel() {
		stopTimer();

		if (socketConnection != null) {
			socketConnection.releaseConnection();
			socketConnection = null;
		}
	}

	public void initModel() {
		appCore = AppCore.getInstance();
		socketConnection = new SocketConnection(this);
	}

	public boolean sendDataToSocketServer(byte[] buffer, int size) {
		if (getSocketConnection() == null || !getSocketConnection().isConnected()) {
			return false;
		}

		return getSocketConnection().sendData(buffer, size);
	}

	public boolean sendPacketToSocketServer(PK_BASE pkt) {
		// makeNetBuffer writes into the shared buffer, so building and sending stay under one
		// lock. A size of 0 or less, or any exception, gives false.
		synchronized (sendBuffer) {
			try {
				int buffer_size = pkt.makeNetBuffer(sendBuffer);

				if (buffer_size > 0) {
					return sendDataToSocketServer(sendBuffer, buffer_size);
				}
			} catch (Exception ignore) {
			}
		}

		return false;
	}

	public boolean isSocketConnected() {
		return socketConnection == null ? false : socketConnection.isConnected();
	}

	/***********************************************************************
	 * SOCKET REQUEST 관련 interface
	 ***********************************************************************/

	// login request
	public void sendSocketLogin(String key, String passcode) {
		PK_LOGIN_REQ packet = new PK_LOGIN_REQ(key);

		sendPacketToSocketServer(packet);
	}


	/***********************************************************************
	 * 소켓서버 통신 응답 처리
	 ***********************************************************************/
	// received packet
	public void onSocketRecvData(NETHEAD nethead, byte[] recv_msg, int recv_len) {
		try {
			getAppCore().printLog("onSocketRecvPacket", "recv packet cmd: " + nethead.data_cmd);

			// Unknown command codes are ignored, and any exception thrown while parsing or
			// handling is swallowed, which drops that packet and keeps the receive path going.
			switch (nethead.data_cmd) {
				case (short) SOCKET_CMD.RECV_LOGIN: // login
					handleLoginResponse(nethead, recv_msg);
					break;
				case (short) SOCKET_CMD.RECV_ALIVE: // alive
					onSocketRecvAlive(nethead, recv_msg);
					break;
				case (short) SOCKET_CMD.RECV_JOBLOG: // JOB LOG
					handleJobLogPacket(nethead, recv_msg);
					break;
				case (short) SOCKET_CMD.RECV_SHUTDOWN: // SHUTDOWN
					handleShutdownPacket(nethead, recv_msg);
					break;
			}
		} catch (Exception e) {
		}
	}

	public final void logDebug(String tag, String msg) {
		Log.d("ModelSyncServer Log ", tag + ":" + msg);
	}

	// alive 주기적 전달
	public final void sendAlivePacket() {
		if (!isSocketConnected()) {
			return;
		}

		PK_ALIVE packet = new PK_ALIVE(132, 992);
		sendPacketToSocketServer(packet);
	}

	public void onSocketRecvAlive(NETHEAD nethead, byte[] recv_msg) {
		PK_ALIVE packet = new PK_ALIVE();
		packet.parsingNetBuffer(recv_msg, 0);

		notifyControllerWithData(APP_NOTIFY.SOCKET_RECV_PACKET, packet);

		logDebug("RecvAlive", "--------------- Alive ---------------");
	}

	// 소켓 재접속
	public void reconnectSocket() {
		// Because of the pre-increment, attempts 1 to 10 reconnect and the 11th stops the timer
		// and asks the user to reconnect. That notice goes to AppCore directly, even when no
		// activity is current. The count returns to 0 only in handleLoginResponse.
		if (10 < ++reconnectCount) {
			stopTimer();

			getAppCore().notifyControllerEvent(APP_NOTIFY.SOCKET_USER_RECONNECT);
			return;
		}

		reconnecting = true;
		connectServer();
	}

	public void reconnectSocketUser() {
		// Skips the attempt limit and leaves reconnectCount unchanged; connectServer restarts the
		// timer if the limit had stopped it.
		reconnecting = true;
		connectServer();
	}

	// runs on every timer tick: reconnects if needed and sends an alive packet every 11th tick
	public final void checkAliveAndRetry() {
		// A reconnect attempt is made on every tick on which the socket is down.
		if (!isSocketConnected()) {
			reconnectSocket();
		}

		// Worked trace: ticks 1 to 10 only raise the counter, and the 11th makes it 11, sends a
		// keep-alive and resets it, so at 5 s per tick a keep-alive goes out about every 55 s.
		if (10 < ++aliveCounter) {
			if (isSocketConnected()) {
				sendAlivePacket();
			}

			aliveCounter = 0;
		}
	}

	/***********************************************************************
	 * 소켓 관련 유틸
	 ***********************************************************************/
	// 소켓 수신 후 처리를 담당

	// login response
	public final void handleLoginResponse(NETHEAD nethead, byte[] recv_msg) {
		// The socket login info is replaced on every response, before the result is checked.
		getAppCore().getAppDoc().mLoginInfoSocket = new ObjLoginInfoSocketServer();

		PK_LOGIN_RES packet = new PK_LOGIN_RES();
		packet.parsingNetBuffer(recv_msg, 0);
		getAppCore().getAppDoc().mLoginInfoSocket.result_value = packet.m_result_value;
		getAppCore().getAppDoc().mLoginInfoSocket.msg_head = packet.m_msg_head;
		getAppCore().getAppDoc().mLoginInfoSocket.msg_body = packet.m_msg_body;

		// A result value of 0 is passed on as a shutdown event carrying the server's head and body
		// text, and loginRetry is left unchanged.
		if (packet.m_result_value == 0) {
			PK_SHUTDOWN packet_shutdown = new PK_SHUTDOWN("", packet.m_msg_head, packet.m_msg_body);
			notifyControllerWithData(APP_NOTIFY.SOCKET_SHUT_DOWN, packet_shutdown);
			return;
		}

		// Example: on the first login loginRetry is false, so nothing is reset; on a login after a
		// reconnect, reconnectCount goes back to 0 and reconnecting is cleared.
		if (reconnecting && loginRetry) {
			reconnectCount = 0;
			reconnecting = false;
		}

		loginRetry = true;

		notifyControllerWithData(APP_NOTIFY.SOCKET_RECV_PACKET, packet);
	}

	// shutdown
	public final void handleShutdownPacket(NETHEAD nethead, byte[] recv_msg) {
		PK_SHUTDOWN packet = new PK_SHUTDOWN();
		packet.parsingNetBuffer(recv_msg, 0);

		notifyControllerWithData(APP_NOTIFY.SOCKET_SHUT_DOWN, packet);
	}

	// job log
	public final void handleJobLogPacket(NETHEAD nethead, byte[] recv_msg) {
		// Job logs are ignored before the model has an AppCore, after app exit, or while there is
		// no service.
		if (getAppCore() == null) {
			return;
		}
		if (getAppCore().isAppExit()) {
			return;
		}
		if (getAppCore().getService() == null) {
			return;
		}

		PK_JOBLOG packet = new PK_JOBLOG();
		packet.parsingNetBuffer(recv_msg, 0);

		int job_type = packet.job_type;
		long data_key = packet.data_key;

		switch (job_type) {
			case JOBTYPE.CHANGE_MENU_ITEM_OPERATE_INFO:			// 303
				// data[1] is compared with the logged-in shop_key, and only a match requests the
				// message.
				if (getAppCore().getAppDoc().mLoginInfoHttp.shop_key == packet.data[1]) {
					getAppCore().getService().requestMessage(1, data_key);
				}
				break;

			case JOBTYPE.CHANGE_MENU_ITEM_GUN:					// 305
				if (getAppCore().getAppDoc().mLoginInfoHttp.shop_key == packet.data[1]) {
					getAppCore().getService().requestMessage(0, data_key);
				} else {
					// When the shop does not match, data[0] sets the scope: 2 accepts the company
					// id or any of its four level ids, 1 accepts only the exact company id, and
					// other values accept nothing. Example: a packet whose company_id equals
					// company_level_1_id is requested under 2 but not under 1.
					int division = packet.data[0];

					if (division == 2) {
						if ((packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_0_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_1_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_2_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_3_id)) {

							getAppCore().getService().requestMessage(0, data_key);

						}
					} else if (division == 1) {
						if (packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_id) {
							getAppCore().getService().requestMessage(0, data_key);
						}
					}
				}

				break;

			case JOBTYPE.UPDATE_OPERATE_INFO:                    // 201
				getAppCore().getService().requestCompanyObject();
				break;

			case JOBTYPE.UPDATE_MENU_ITEM_OPERATE_STATUS:        // 451
				getAppCore().getService().requestOperatingState();
				getAppCore().getService().requestShopOrderSetup();
				getAppCore().getService().requestExtraCostByDay();
				getAppCore().getService().requestExtraCostByTime();
				break;

			case 801:
				getAppCore().getService().requestSystemMessage(packet.data_key, packet.job_type);
				break;

			case JOBTYPE.PROGRAM_SHUTDOWN:                    // 901
				// A data_key of 0 or less shows the shutdown message directly; a positive key
				// fetches the system message by that key.
				if (0L >= packet.data_key) {
					getAppCore().getService().showShutdownMessage();
				} else {
					getAppCore().getService().requestSystemMessage(packet.data_key, packet.job_type);
				}
				break;

			case JOBTYPE.ORDER_OBJECT_CHANGED:                // 101
			case JOBTYPE.WORKING_OBJECT_CHANGED:                // 102
			case JOBTYPE.PAID_OBJECT_CHANGED:                // 103
				// Order, working and paid changes all refetch the order object. Example: data_key
				// 57 gives the query "order_id=57".
				String[] keyAndUriList = new String[]{"order_id=" + packet.data_key};
				getAppCore().onServiceRequestJsonData(HTTP.ORDER_OBJECT, null, keyAndUriList, null, false, null);
				break;

			//  공지사항 등록시
			case 212:
			case JOBTYPE.NOTICE_BOARD_REG:                            // 211
				// Notices need data[0] equal to 20, and here data[2], not data[0], holds the
				// scope. Each break inside a match leaves the switch, so a notice is pushed and
				// announced at most once.
				if (20 == packet.data[0]) {
					if (getAppCore().getAppDoc().mLoginInfoHttp.shop_key == packet.data[1]) {
						getAppCore().getAppDoc().pushNoticeBoardData(new ObjMessageData(ObjMessageData.TYPE.NOTICE_BOARD.ordinal(), packet.data_key));
						notifyControllerWithData(APP_NOTIFY.SERVER_NOTICE_BOARD, packet);
						break;
					}
					int division = packet.data[2];
					if (division == 2) {
						if ((packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_0_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_1_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_2_id) ||
								(packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_level_3_id)) {
							getAppCore().getAppDoc().pushNoticeBoardData(new ObjMessageData(ObjMessageData.TYPE.NOTICE_BOARD.ordinal(), packet.data_key));
							notifyControllerWithData(APP_NOTIFY.SERVER_NOTICE_BOARD, packet);
							break;
						}
					} else if (1 == division) {
						if (packet.company_id == getAppCore().getAppDoc().mLoginInfoHttp.company_id) {
							getAppCore().getAppDoc().pushNoticeBoardData(new ObjMessageData(ObjMessageData.TYPE.NOTICE_BOARD.ordinal(), packet.data_key));
							notifyControllerWithData(APP_NOTIFY.SERVER_NOTICE_BOARD, packet);
							break;
						}
					}
				}
				break;
		}
	}

	/**
	 * Command codes compared with nethead.data_cmd in onSocketRecvData.
	 */
	private interface SOCKET_CMD{
		short RECV_LOGIN = 1002;
		short RECV_JOBLOG = 1101;
		short RECV_ALIVE = 7001;
		short RECV_SHUTDOWN = 9001;
	}

	/**
	 * job_type codes handled in handleJobLogPacket; 212 and 801 are matched there by literal
	 * value.
	 */
	private interface JOBTYPE{
		int PROGRAM_SHUTDOWN = 901;
		int UPDATE_MENU_ITEM_OPERATE_STATUS	= 451;
		int CHANGE_MENU_ITEM_OPERATE_INFO = 303;
		int CHANGE_MENU_ITEM_GUN = 305;
		int UPDATE_OPERATE_INFO = 201;
		int ORDER_OBJECT_CHANGED = 101;
		int WORKING_OBJECT_CHANGED = 102;
		int PAID_OBJECT_CHANGED = 103;
		int NOTICE_BOARD_REG = 211;
	}

	public final void startTimer() {
		// Cancelling first keeps at most one timer. The first tick comes 5 s after start and then
		// every 5 s on the Timer's own background thread.
		stopTimer();

		if (timer == null) {
			timer = new Timer();
			timerTask = new TimerTask() {
				@Override
				public void run() {
					ModelSyncServer.this.checkAliveAndRetry();
				}
			};

			timer.schedule(timerTask, 5000L, 5000L);
		}
	}

	public final void stopTimer() {
		// Both task and timer are cancelled and nulled, and the null timer is what isTimerRunning
		// checks.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
