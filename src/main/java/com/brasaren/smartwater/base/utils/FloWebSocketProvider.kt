/*
 * Opens a TLS WebSocket to a fixed endpoint and trusts only the Base64 certificates passed in. It
 * returns the listener's channel as the event stream. The certificate takes this path: Base64
 * decode, X.509 parse, an in-memory key store, a trust manager, a TLSv1.2 SSLContext and then the
 * OkHttp client. The socket and listener are kept in fields, so sendMessage, getQueueSize,
 * cancelSocket and stopSocket act on the current connection. Before startSocket, or after
 * stopSocket, those calls see null and return false, 0 or nothing.
 */
package com.brasaren.smartwater.base.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import timber.log.Timber

class FloWebSocketProvider {
    private var _webSocket: WebSocket? = null
    private var _webSocketListener: FloWebSocketListener? = null
    /**
     * Each call builds a fresh listener and channel and overwrites the stored socket and listener
     * fields.
     */
    fun startSocket(certificate: String): Channel<SocketUpdate> {
        val webSocketListener = FloWebSocketListener()
        startSocket(certificate, webSocketListener)
        return webSocketListener.socketEventChannel
    }

    private fun startSocket(sdkCerts: String, webSocketListener: FloWebSocketListener) {
        _webSocketListener = webSocketListener
        val clientBuilder = OkHttpClient.Builder()

        // Invalid Base64 makes Base64.decode throw IllegalArgumentException before any connection
        // is attempted.
        val decodedCertificate = Base64.decode(sdkCerts, Base64.NO_WRAP)
        val x509TrustManager: X509TrustManager = x509TrustManager(ByteArrayInputStream(decodedCertificate))
        val sslSocketFactory: SSLSocketFactory =
            tlsSocketFactory(arrayOf<TrustManager>(x509TrustManager)) // Let's use only TLS
        // OkHttp takes the trust manager with the socket factory so it can check the server chain
        // against the same certificates.
        clientBuilder.sslSocketFactory(
            sslSocketFactory,
            x509TrustManager
        )
        val client: OkHttpClient = clientBuilder.build()
        val request = Request.Builder().url("wss://192.168.3.1:8000").build()
        // newWebSocket connects asynchronously, and all results arrive through the listener
        // callbacks rather than here.
        _webSocket = client.newWebSocket(request, webSocketListener)
        // ExecutorService.shutdown lets already submitted work, such as this connection, run on
        // but accepts no new tasks on this client's dispatcher.
        client.dispatcher.executorService.shutdown()
    }

    fun cancelSocket() {
        try {
            // cancel drops the connection at once and discards queued messages, unlike the
            // graceful close in stopSocket.
            _webSocket?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopSocket() {
        try {
            // Fields are cleared after close so later sendMessage calls return false. Closing the
            // channel here makes the listener skip any further sends.
            _webSocket?.close(1000, null)
            _webSocket = null
            _webSocketListener?.socketEventChannel?.close()
            _webSocketListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendMessage(text: String): Boolean {
        Timber.d("FloWebSocketProvider:: Send message: $text")
        // Returns false when there is no socket or when OkHttp refuses to enqueue, for example
        // because the socket is closing, closed or its outgoing buffer is full.
        return _webSocket?.send(text) ?: false
    }

    // Bytes count waiting to be sent.
    fun getQueueSize(): Long {
        // Reports 0 when no socket exists.
        val queueSize: Long = _webSocket?.queueSize() ?: 0
        Timber.d("FloWebSocketProvider:: Queue Size: $queueSize")
        return queueSize
    }

    /** Returns a trust manager that trusts the certificates read from `inputStream`.  */
    private fun x509TrustManager(inputStream: InputStream): X509TrustManager {
        val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
        // Reads every certificate in the stream, so one Base64 blob can hold several trusted
        // certificates.
        val certificateList: Collection<Certificate> = certificateFactory.generateCertificates(inputStream)
        inputStream.close()
        if (certificateList.isEmpty()) {
            // An empty certificate set is rejected, because a trust manager built from it would
            // accept no server.
            throw IllegalArgumentException("expected non-empty set of trusted certificates")
        }
        // Put the certificates into a key store.
        val password = "flodeviceprovisioning".toCharArray()
        val keyStore: KeyStore = emptyKeyStore(password)
        for ((index, certificate) in certificateList.withIndex()) {
            // Aliases are the list positions "0", "1" and so on, which keeps them unique.
            keyStore.setCertificateEntry(index.toString(), certificate)
        }
        // Use it to build an X509 trust manager.
        val keyManagerFactory: KeyManagerFactory = KeyManagerFactory.getInstance(
            KeyManagerFactory.getDefaultAlgorithm()
        )
        keyManagerFactory.init(keyStore, password)
        val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        trustManagerFactory.init(keyStore)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        // Only the first trust manager is used, so it must be an X509TrustManager for OkHttp.
        if (trustManagers.isEmpty() || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }
        return trustManagers[0] as X509TrustManager
    }

    /** Creates an SSL socket factory for the given TLS version.  */
    private fun tlsSocketFactory(
        trustManagers: Array<TrustManager>,
        keyManagers: Array<KeyManager>? = null,
        version: String = "TLSv1.2"
    ): SSLSocketFactory {
        // The version defaults to TLSv1.2. A null keyManagers makes SSLContext.init fall back to
        // the installed providers' key managers, and the null random uses the default
        // SecureRandom.
        val sslContext: SSLContext = SSLContext.getInstance(version)
        sslContext.init(keyManagers, trustManagers, null)
        return sslContext.socketFactory
    }

    private fun emptyKeyStore(password: CharArray): KeyStore {
        try {
            val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())

            val input: InputStream? = null // By convention, 'null' creates an empty key store.
            // Loading a null stream initialises an empty key store protected by the given
            // password.
            keyStore.load(input, password)
            return keyStore
        } catch (e: IOException) {
            // An IOException is rethrown as AssertionError, because an empty in-memory store is
            // not expected to fail to load.
            throw AssertionError(e)
        }
    }
}
