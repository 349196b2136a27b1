/*
 * Decorates an SSLSocketFactory so that every socket it hands out has TLSv1.2 as its only enabled
 * protocol. Each createSocket overload forwards its arguments unchanged to the wrapped factory,
 * then passes the result through enableTls12 before returning it. Cipher suite queries are
 * forwarded untouched.
 */
package pch.apps.pchslots.persistence.api.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps another factory and restricts every socket it creates to TLSv1.2.
 */
public class Tls12SocketFactory extends SSLSocketFactory {
    public static final String[] TLS12_PROTOCOLS = new String[] { "TLSv1.2" };

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Only SSLSocket instances are changed; any other Socket is returned as it was. JSSE starts
     * the handshake on the first I/O or on startHandshake, and the protocol list must be set
     * before that, so it is applied before the socket reaches the caller. A peer without TLSv1.2
     * then fails the handshake.
     */
    public static void enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS12_PROTOCOLS);
        }
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; with autoClose true, closing the
        // returned socket also closes s.
        Socket result = delegate.createSocket(s, host, port, autoClose);
        enableTls12(result);
        return result;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket result = delegate.createSocket(host, port);
        enableTls12(result);
        return result;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        Socket result = delegate.createSocket(host, port, localHost, localPort);
        enableTls12(result);
        return result;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket result = delegate.createSocket(host, port);
        enableTls12(result);
        return result;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        Socket result = delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(result);
        return result;
    }
}
