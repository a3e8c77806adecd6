// Stand-in TLS: a root certificate made at start, one server certificate it signs naming every host the app calls, and a trust store file holding the root.
package com.brasaren.smartwater.standin

import java.io.File
import java.security.KeyStore
import javax.net.ssl.SSLContext
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class StandInTls(hosts: List<String>) {

    val root: HeldCertificate = HeldCertificate.Builder()
        .certificateAuthority(0)
        .commonName("SmartWater stand-in root")
        .build()

    private val server: HeldCertificate = HeldCertificate.Builder()
        .signedBy(root)
        .commonName(hosts.first())
        .apply { hosts.forEach { addSubjectAlternativeName(it) } }
        .build()

    /** Server side: presents [server] with the root in its chain. */
    val serverContext: SSLContext = HandshakeCertificates.Builder()
        .heldCertificate(server, root.certificate)
        .build()
        .sslContext()

    /** Client side: trusts the root only. */
    val clientContext: SSLContext = HandshakeCertificates.Builder()
        .addTrustedCertificate(root.certificate)
        .build()
        .sslContext()

    fun trustStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
        load(null, null)
        setCertificateEntry("standin-root", root.certificate)
    }

    fun writeTrustStore(file: File, password: String) {
        file.outputStream().use { trustStore().store(it, password.toCharArray()) }
    }
}
