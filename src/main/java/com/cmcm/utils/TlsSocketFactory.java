/*
 * Wraps the platform SSLCertificateSocketFactory and, for every socket it creates, enables every
 * supported protocol whose name starts with "TLS". HttpRequester installs one per HTTPS
 * connection, built with the request timeout; cipher suite queries go straight to the wrapped
 * factory.
 */
package com.cmcm.utils;

import android.net.SSLCertificateSocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS（Transport Layer Security）是用于保证网络连接可靠性的加密协议。
 * 该 `SSLSocketFactory` 包装默认的 `SSLCertificateSocketFactory`，并为创建的 `SSLSocket` 启用所有支持的 TLS 协议。
 */
public final class TlsSocketFactory extends SSLSocketFactory {


    /**
     * Set only by create, so it is non-null on any instance callers can obtain.
     */
    private SSLSocketFactory delegate;

    private TlsSocketFactory() {
    }

    public static TlsSocketFactory create(int timeout) {
        TlsSocketFactory socketFactory = new TlsSocketFactory();
        // The timeout is the handshake timeout in milliseconds; null means no session cache is
        // kept.
        socketFactory.delegate = SSLCertificateSocketFactory.getDefault(timeout, null);
        return socketFactory;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Each createSocket overload delegates and then adjusts protocols, so every socket the
        // HTTPS connection uses gets the same treatment.
        Socket ss = delegate.createSocket();
        enableTlsProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket ss = delegate.createSocket(host, port);
        enableTlsProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket ss = delegate.createSocket(host, port, localHost, localPort);
        enableTlsProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ss = delegate.createSocket(host, port);
        enableTlsProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket ss = delegate.createSocket(address, port, localAddress, localPort);
        enableTlsProtocols(ss);
        return ss;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket ss = delegate.createSocket(socket, host, port, autoClose);
        enableTlsProtocols(ss);
        return ss;
    }

    /**
     * 为SSLSocket启用所有支持的TLS协议
     */
    private static void enableTlsProtocols(Socket socket) {

        // Plain sockets, such as those from createSocket() before connecting, are returned
        // unchanged when they are not SSLSocket instances.
        if (socket instanceof SSLSocket) {
            SSLSocket s = (SSLSocket) socket;
            // Enables every TLS protocol the socket supports, not only those enabled by default, so
            // TLS versions that are off by default can still be negotiated; SSL versions stay off.
            List<String> protocols = new ArrayList<String>();
            for (String protocol : s.getSupportedProtocols()) {
                if (protocol.startsWith("TLS")) {
                    protocols.add(protocol);
                }
            }
            // For example, supported {"SSLv3", "TLSv1", "TLSv1.1", "TLSv1.2"} enables the three
            // TLS entries.
            s.setEnabledProtocols(protocols.toArray(new String[0]));
        }
    }
}
