/*
 * Callbacks a socket connection reports: the connect outcome, disconnects, error text, and each
 * received packet.
 */
package melneren.shopuser.mobileapp.event;

import melneren.shopuser.mobileapp.protocol.NETHEAD;

public interface ISocketEvent {
    void onSocketConnectFail();
    void onSocketConnectSuccess();
    void onSocketDisconnected();
    void onSocketError(String errorMessage);
    void onSocketRecvPacket(NETHEAD net, byte[] recbuf, int read);
}
