// Stand-in TLS: a root certificate made at start, a certificate per requested host (SNI) signed by it, and a trust store file holding the root.
package com.brasaren.smartwater.standin

import java.io.File
import java.net.Socket
import java.security.KeyStore
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.ExtendedSSLSession
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import okhttp3.tls.HeldCertificate

class StandInTls(private val fallbackHosts: List<String>) {

    val root: HeldCertificate = HeldCertificate.Builder()
        .certificateAuthority(0)
        .commonName("SmartWater stand-in root")
        .build()

    private val leaves = ConcurrentHashMap<String, HeldCertificate>()

    /** Server side: picks (and makes on first use) the certificate for the host the client names. */
    val serverContext: SSLContext = SSLContext.getInstance("TLS", "SunJSSE").apply {
        init(arrayOf(SniKeyManager()), null, null)
    }

    /** Client side: trusts the root only. */
    val clientContext: SSLContext = SSLContext.getInstance("TLS", "SunJSSE").apply {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(trustStore())
        init(null, tmf.trustManagers, null)
    }

    fun trustStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
        load(null, null)
        setCertificateEntry("standin-root", root.certificate)
    }

    fun writeTrustStore(file: File, password: String) {
        file.outputStream().use { trustStore().store(it, password.toCharArray()) }
    }

    /** Hosts without SNI (IP addresses) get one certificate naming every fallback host. */
    private fun leafFor(host: String?): HeldCertificate {
        val key = host ?: ""
        return leaves.getOrPut(key) {
            val builder = HeldCertificate.Builder()
                .signedBy(root)
                .commonName(host ?: "stand-in")
            (if (host != null) listOf(host) else fallbackHosts).forEach { builder.addSubjectAlternativeName(it) }
            builder.build()
        }
    }

    private inner class SniKeyManager : X509ExtendedKeyManager() {
        private fun requestedHost(session: javax.net.ssl.SSLSession?): String? =
            (session as? ExtendedSSLSession)?.requestedServerNames
                ?.filterIsInstance<SNIHostName>()?.firstOrNull()?.asciiName?.lowercase()

        private fun alias(keyType: String?, host: String?): String? =
            if (keyType != null && keyType.startsWith("EC")) "host:" + (host ?: "") else null

        override fun chooseServerAlias(keyType: String?, issuers: Array<out Principal>?, socket: Socket?): String? =
            alias(keyType, requestedHost((socket as? SSLSocket)?.handshakeSession))

        override fun chooseEngineServerAlias(keyType: String?, issuers: Array<out Principal>?, engine: SSLEngine?): String? =
            alias(keyType, requestedHost(engine?.handshakeSession))

        private fun hostOf(alias: String?): String? =
            alias?.removePrefix("host:")?.takeIf { it.isNotEmpty() }

        override fun getCertificateChain(alias: String?): Array<X509Certificate> =
            arrayOf(leafFor(hostOf(alias)).certificate, root.certificate)

        override fun getPrivateKey(alias: String?): PrivateKey = leafFor(hostOf(alias)).keyPair.private

        override fun getServerAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? = null
        override fun getClientAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? = null
        override fun chooseClientAlias(keyType: Array<out String>?, issuers: Array<out Principal>?, socket: Socket?): String? = null
    }
}
