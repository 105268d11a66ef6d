/*
 * Runs one TCP client connection on its own worker thread and reports what happens to an
 * ISocketEvent listener. makeConnection tears down any previous connection, joins its worker,
 * stores host and port, then starts a thread whose run connects and loops. Each pass reads a
 * fixed-size header, checks its start marker and then reads the body, or shifts the header one
 * byte when the marker does not match. The socket, streams and buffers are plain fields shared
 * between the caller's thread, which calls sendData and releaseConnection, and the worker, which
 * reads.
 */
package melneren.shopuser.mobileapp.manager;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import melneren.shopuser.mobileapp.event.ISocketEvent;
import melneren.shopuser.mobileapp.protocol.NETHEAD;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class SocketConnection implements Runnable {
    public static final String TAG = "SocketConnection";
    //Log
    public void Log(String sFunc, String sMsg) {
        Log.e(TAG, "Function :: " + sFunc + ", Message = " + sMsg);
    }
    // 소켓 처리 위한 변수
    public String      host = "";
    public int         port = 0;
    /**
     * Set by connectSocket on the worker thread and reset to null by closeSocket.
     */
    public Socket      socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    /**
     * Cleared by stopThread, and the run loop also stops once worker no longer points at the
     * running thread.
     */
    public boolean running = false;

    public static final int NET_EVENT_CONNECT_SUCCESS = 11;
    public static final int NET_EVENT_CONNECT_FAIL = 12;
    public static final int NET_EVENT_DISCONNECT = 13;
    public static final int NET_EVENT_RECV_DATA = 21;

    public enum SOCKET_ERROR {
        NONE,
        CONNECT_SOCKET,
        CLOSE_SOCKET,
        CONNECT_numT,
        ATTEMPT_MAX,
        READ_BUF_SIZE,
        READ_SOCKETERROR,
        SEND_SOCKETERROR,
        GET_STREAM,
        THREAD_SLEEP,
        ALIVE_ERROR,
        WIFI_CHANGE,
        RECEIVE_EXCEPTION,
        NOT_HADE;

        public static SOCKET_ERROR[] allValues() {
            return new SOCKET_ERROR[] {
                    NONE,
                    CONNECT_SOCKET,
                    CLOSE_SOCKET,
                    CONNECT_numT,
                    ATTEMPT_MAX,
                    READ_BUF_SIZE,
                    READ_SOCKETERROR,
                    SEND_SOCKETERROR,
                    GET_STREAM,
                    THREAD_SLEEP,
                    ALIVE_ERROR,
                    WIFI_CHANGE,
                    RECEIVE_EXCEPTION,
                    NOT_HADE
            };
        }
    };

    /**
     * The finally block nulls all three fields even when a close throws, so isConnected reports
     * false afterwards.
     */
    public final void closeSocket() {
        try {
            if (inputStream != null)      inputStream.close();
            if (outputStream != null)     outputStream.close();
            if (socket != null)           socket.close();

        } catch (IOException e) {
            Log("socketClose", e.toString());
        } finally {
            inputStream = null;
            outputStream = null;
            socket = null;
        }
    }

    /**
     * Logs the exception message followed by the error type name.
     */
    public final void handleError(String sMethod, Exception e, SOCKET_ERROR eError) {
        isConnected();
        Log(sMethod, e.getMessage() + " Type : " + eError.name());
    }

    //소켓 연결
    public final boolean connectSocket(String sHost, int nPort) {
        // With a 90 second read timeout, a silent peer makes read throw after 90 seconds;
        // receiveUntil turns that into -1 and the run loop ends. Connecting itself gives up after
        // 10 seconds.
        try {
            InetSocketAddress addr = new InetSocketAddress(sHost, nPort);
            socket = new Socket();
            socket.setKeepAlive(true);
            // 소켓을 90초 Time out 설정 (그동안 패킷을 전달받지 못하면 접속이 끊어진 것으로 본다.)
            socket.setSoTimeout(90000);
            // 무조건하지 말고 타임아웃을 설정 하자, 10초
            socket.connect(addr, 10000);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();

        } catch (Exception e) {
            // Resets the fields on any failure, so the isConnected call below returns false.
            closeSocket();
            handleError("socketCreate", e, SOCKET_ERROR.CONNECT_SOCKET);
        }
        return isConnected();
    }


    public NETHEAD head = new NETHEAD();

    /**
     * Scratch space used to shift the header left by one byte when the start marker does not
     * match.
     */
    public byte[] tempBuffer = new byte[8];
    public byte[] headerBuffer = new byte[8];
    /**
     * Grows in run when a body is longer than it and is never shrunk afterwards.
     */
    public byte[] dataBuffer = new byte[4096];

    /**
     * Counts the header bytes gathered so far. It carries over between loop passes after a marker
     * mismatch, so only the missing bytes are read next.
     */
    public int headerLen = 0;
    public int dataLen = 0;

    public Thread worker;

    public ISocketEvent listener = null;

    public SocketConnection(ISocketEvent l) {
        listener = l;
    }

    /**
     * Socket.isConnected stays true once a connect has succeeded, so this returns false only
     * before connecting or after closeSocket has nulled the field.
     */
    public boolean isConnected() {
        return (socket != null && socket.isConnected());
    }

    public void callbackConnectSuccess() {
        if(listener != null) {
            listener.onSocketConnectSuccess();
        }
    }

    public void callbackConnectFail() {
        if(listener != null) {
            listener.onSocketConnectFail();
        }
    }

    public void callbackDisconnected() {
        if(listener != null) {
            listener.onSocketDisconnected();
        }
    }

    public void callbackRecvPacket(NETHEAD record, byte[] recbuf, int read) {
        if(listener != null) {
            listener.onSocketRecvPacket(record, recbuf, read);
        }
    }

    public void callbackError(String errMsg) {
        if(listener != null) {
            listener.onSocketError(errMsg);
        }
    }

    /**
     * running is set before start so the new thread's loop condition already holds when run
     * begins.
     */
    public final void startThread() {
        running = true;
        worker = new Thread(this);
        worker.start();
    }

    /**
     * Dropping the worker reference makes the loop's identity check fail, but a read that is
     * blocked keeps waiting until the socket is closed.
     */
    public final void stopThread() {
        running = false;
        if(worker != null) {
            worker = null;
        }
    }

    /**
     * Resets the per-packet state between packets and at the start of each run.
     */
    public void clearRecvData() {
        headerLen = 0;
        dataLen = 0;
        Arrays.fill(headerBuffer, (byte)0);
        Arrays.fill(dataBuffer, (byte)0);
        head.init();
    }

    /**
     * The join is skipped when this runs on the worker itself, for example from a listener
     * callback, because a thread cannot wait for its own end. Otherwise the caller blocks until
     * the old worker has sent its disconnect callback.
     */
    public void makeConnection(String sIP, int nPort) {
        // Release first so the previous worker's socket is closed before these fields are reused
        // for the new connection, then wait for that worker to finish.
        Thread previous = worker;
        releaseConnection();
        if (previous != null && previous != Thread.currentThread()) {
            try {
                previous.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        host = sIP;
        port = nPort;

        startThread();
    }

    /**
     * Repeats reads until length bytes have arrived and returns their count. It returns -1 when
     * there is no connection, the stream ends, a read throws, including on timeout, or more than
     * 10 reads are needed. Example: length 8 filled by reads of 3 and then 5 returns 8 after two
     * tries. A length of 0 skips the loop and returns 0.
     */
    public int receiveUntil(byte[] data, int offset, int length) {
        int r = -1;
        int readLength = 0;

        if (!isConnected()) {
            Log("readData", "error - socket not connected!!");
            return r;
        }

        try {
            int tri = 0;
            while (length > 0) {
                if (0 >= (r = inputStream.read(data, offset, length))) {
                    Log("read", "error - Socket Error : -1");
                    return -1;
                }
                length -= r;
                offset += r;
                readLength += r;

                // 최대 읽기 시도 횟수 초과
                if (10 < ++tri) {
                    Log("read", "error - getData tri time over");
                    return -1;
                }

            }
        } catch (Exception e) {
            Log("error - readData", e.toString());
            return -1;
        }
        return readLength;
    }

    /**
     * Walks the header fields in order through a shared one-element offset array and keeps only
     * data_cmd.
     */
    public short readCmd(byte[] recvBuffer) {
        int[] offset = {0};

        TsUtil.shortFromByte(recvBuffer, offset);    // HEAD_HS

        TsUtil.shortFromByte(recvBuffer, offset);    // head_len
        TsUtil.intFromByte(recvBuffer, offset);        // data_seq
        short cmd = TsUtil.shortFromByte(recvBuffer, offset);    // data_cmd

        TsUtil.shortFromByte(recvBuffer, offset);    // data_datalen

        return cmd;
    }

    /**
     * Clears the flag first and then closes the socket, so a read blocked on the worker fails and
     * the loop exits without starting another read.
     */
    public void releaseConnection() {
        stopThread();
        closeSocket();
    }

    @Override
    public void run() {
        try {
            clearRecvData();

            if (connectSocket(host, port)) {
                callbackConnectSuccess();

                // The identity check stops an old worker as soon as makeConnection or stopThread
                // replaces or clears worker, so it does not go on reading fields that now belong
                // to a new connection.
                while (running && worker == Thread.currentThread()) {
                    Thread.yield();

                    // Asks only for the missing header bytes. After one mismatch headerLen is 7,
                    // so exactly one new byte is requested.
                    int readLength = receiveUntil(
                            headerBuffer, headerLen, headerBuffer.length - headerLen);
                    if (readLength <= 0) {
                        break;
                    }

                    headerLen += readLength;

                    // Parses the whole buffer from offset 0 each pass, including after a one-byte
                    // shift.
                    head.parsingBuffer(headerBuffer, 0);

                    // 헤더 시작 표식이 맞는지 확인
                    if (-3299 == head.data_soh) {
                        // Bodies longer than the buffer grow it so the whole body is read.
                        if (dataBuffer.length < head.data_len) {
                            dataBuffer = new byte[head.data_len];
                        }

                        // A data_len of 0 or below asks for nothing and gets 0 back, a packet
                        // without body; only -1 is a read failure.
                        readLength = receiveUntil(
                                dataBuffer, dataLen, head.data_len - dataLen);
                        if (readLength < 0) {
                            break;
                        }
                        dataLen += readLength;

                        // The listener receives the shared head and dataBuffer, and clearRecvData
                        // zeroes both right after the callback returns, so a listener must copy
                        // anything it keeps.
                        callbackRecvPacket(head, dataBuffer, dataLen);
                        clearRecvData();
                    } else {
                        // 표식이 맞지 않으면 한 바이트씩 밀어서 다시 찾는다.
                        --headerLen;
                        // Example: headerLen drops from 8 to 7, bytes 1 to 7 move to positions 0
                        // to 6 through tempBuffer, and the next read fills the last position.
                        System.arraycopy(headerBuffer, 1, tempBuffer, 0, headerLen);
                        System.arraycopy(tempBuffer, 0, headerBuffer, 0, headerLen);
                    }
                }
            } else {
                callbackConnectFail();
                // 연결 실패 시에는 연결 끊김 콜백을 보내지 않는다.
                return;
            }
        } catch (Exception e) {
            // Exceptions from parsing or from a callback end the loop here, and the disconnect
            // callback below still follows.
            handleError("run", e, SOCKET_ERROR.READ_SOCKETERROR);
        }

        // Reached after every loop exit, whether caused by a read failure, stopThread or
        // releaseConnection, but not after a failed connect.
        callbackDisconnected();
    }

    /**
     * Writes and flushes nLen bytes on the caller's thread and returns true only when neither step
     * throws.
     */
    public boolean sendData(byte[] sendByte, int nLen) {
        boolean bSuccess = false;
        if (!isConnected()) {
            Log("sendData", "error - socket not connected!!");
            return bSuccess;
        }

        if (null == sendByte) {
            Log("send", "error - empty Buffer!");
            return bSuccess;
        }

        if (!isConnected()) {
            Log("send", "error - socket not connected!!");
            return bSuccess;
        }

        try {
            outputStream.write(sendByte, 0, nLen);
            outputStream.flush();

            bSuccess = true;
        } catch (Exception e) {
            handleError("send", e, SOCKET_ERROR.SEND_SOCKETERROR);
        }
        return bSuccess;
    }
}
