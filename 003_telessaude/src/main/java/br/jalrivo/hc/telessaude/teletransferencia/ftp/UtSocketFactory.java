/*
 * Supplies Commons Net with sockets whose connect step is bounded by a timeout in milliseconds,
 * 15000 by default. Only the host-and-port overload is replaced, so other overloads keep the
 * parent's behavior, and a changed timeout applies to sockets created after the change.
 */
package br.jalrivo.hc.telessaude.teletransferencia.ftp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.net.DefaultSocketFactory;

public class UtSocketFactory extends DefaultSocketFactory {
	
	private int connectTimeout = 15000;
	
	@Override
	public Socket createSocket(String host, int port) throws UnknownHostException, IOException {
		Socket socket = new Socket();
		InetSocketAddress addr = new InetSocketAddress(host, port);
		socket.connect(addr, connectTimeout);
		return socket;
	}
	
	public int getConnectTimeout() {
		return connectTimeout;
	}
	
	public void setConnectTimeout(int timeout) {
		this.connectTimeout = timeout;
	}

}
