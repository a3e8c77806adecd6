// Stand-in for the app's servers and sign-in services: loopback proxies (plain HTTP, CONNECT+TLS, and SOCKS for AWS IoT MQTT) that the JVM's proxy and trust settings point every host at.
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.COGNITO_BASE_URL
import com.brasaren.smartwater.base.utils.FLO_BASE_API_ENDPOINT
import com.brasaren.smartwater.base.utils.IOT_ENDPOINT
import com.brasaren.smartwater.base.utils.MOEN_IOT_DEV_URL
import com.brasaren.smartwater.base.utils.MOEN_IOT_MOEN_DEV_URL
import com.brasaren.smartwater.base.utils.MOEN_IOT_PROD_URL
import com.brasaren.smartwater.base.utils.MOEN_IOT_QA_URL
import com.brasaren.smartwater.base.utils.Region
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.net.InetAddress
import java.security.Security
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/**
 * Start with [StandIn.start] before the app builds its HTTP clients; every request to the hosts the
 * app names then reaches this process. Seed users through [accounts]; the system property
 * `standin.accounts` ("email,password,first,last;…") seeds confirmed users at start.
 */
class StandIn private constructor() {

    val accounts = Accounts()
    private val lambdas = LambdaFunctions(accounts)
    private val cloud = CloudRoutes(accounts, lambdas)
    private val flo = FloRoutes(accounts)
    private val cognito = CognitoRoutes(accounts)
    /** The devices being set up: their access points and the cloud's set-up functions. */
    val accessPoints = DeviceAccessPoints(accounts)
    /** Branch's link service: the links made for the app and the sessions it opened. */
    val branch = BranchLinks()

    private val moenHosts = listOf(MOEN_IOT_PROD_URL, MOEN_IOT_QA_URL, MOEN_IOT_DEV_URL, MOEN_IOT_MOEN_DEV_URL)
        .map { it.toHttpUrl().host }
    private val floHost = FLO_BASE_API_ENDPOINT.toHttpUrl().host
    private val cognitoHost = COGNITO_BASE_URL.toHttpUrl().host

    private val tls = StandInTls(
        moenHosts + listOf(floHost, cognitoHost, IOT_ENDPOINT, "cognito-idp.$Region.amazonaws.com",
            "cognito-identity.$Region.amazonaws.com", "10.123.45.1", ValveAccessPoint.HOST, BranchLinks.HOST, PAGES_HOST, PROBE_HOST)
    )

    /** The valve's set-up access point (its websocket) and the valve service's pair-init. */
    private val valve = ValveAccessPoint(accessPoints, tls.root.certificate)

    /** The certificate every stand-in host certificate is signed by; the JVM trusts it while running. */
    val rootCertificate: X509Certificate get() = tls.root.certificate

    /** The terms of use the service offers now. */
    var terms: Terms
        get() = cloud.terms
        set(value) { cloud.terms = value }

    private val tlsProxy = MockWebServer()
    /** AWS IoT's MQTT broker and device shadows, reached through the SOCKS setting. */
    val iot = IotBroker(accounts, tls.serverContext)
    private val httpProxy = MockWebServer()
    private lateinit var trustStoreFile: File
    private val savedProperties = HashMap<String, String?>()
    private var savedContext: SSLContext? = null
    private var savedSocketFactory: SSLSocketFactory? = null
    private var savedHostnameVerifier: HostnameVerifier? = null

    /** Adds a valve (or a puck, deviceType "puck_oem") to the user's partner-service home; returns its device id. */
    fun addFloDevice(email: String, nickname: String, macAddress: String, deviceType: String = "flo_device_v2"): String =
        synchronized(accounts) { flo.devices.addDevice(accounts.find(email) ?: error("no account $email"), nickname, macAddress, deviceType) }

    /** Status polls a started health test answers "running" before it completes. */
    var floHealthTestPolls: Int
        get() = flo.devices.healthTestPolls
        set(value) { flo.devices.healthTestPolls = value }

    /** The account a Firestore custom token (FLO `v2/session/firestore`) was made for. */
    fun accountForFirebaseToken(token: String): Account? = flo.accountForFirebaseToken(token)

    private fun route(ex: Exchange): MockResponse = synchronized(accounts) {
        when {
            ex.host == DeviceAccessPoints.FAUCET_AP || ex.host == DeviceAccessPoints.PUCK_AP -> accessPoints.handle(ex)
            ex.host in moenHosts && ex.path.endsWith("/invoker") && ex.json.str("fn") in DeviceAccessPoints.FUNCTIONS -> accessPoints.lambda(ex).also { iot.afterCloudCall(ex) }
            ex.host in moenHosts && (ex.path == "/v1/action" && ex.json.has("clientId") || ex.path.startsWith("/v1/action/arn")) -> accessPoints.action(ex)
            ex.host == ValveAccessPoint.HOST -> valve.socket()
            ex.host == floHost && ex.path.endsWith("/v2/devices/pair/init") -> valve.pairInit(ex)
            ex.host == floHost && ex.path.contains("/v2/devices/pair/") -> accessPoints.floPair(ex)
            ex.host in moenHosts -> cloud.handle(ex).also { iot.afterCloudCall(ex) }
            ex.host == floHost -> flo.handle(ex)
            ex.host == cognitoHost -> cognito.hostedToken(ex)
            ex.host == BranchLinks.HOST -> branch.handle(ex)
            ex.host == PAGES_HOST -> MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>${ex.path}</body></html>")
            ex.host == PROBE_HOST -> MockResponse()
            ex.host.startsWith("cognito-idp.") && ex.host.endsWith(".amazonaws.com") -> cognito.userPool(ex)
            ex.host.startsWith("cognito-identity.") && ex.host.endsWith(".amazonaws.com") -> cognito.identityPool(ex)
            else -> failure(502, "BadGateway", "no stand-in for host ${ex.host}")
        }
    }

    private inner class Routes(private val tunnel: Boolean) : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            if (request.method == "CONNECT") {
                return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            }
            val ex = Exchange.of(request) ?: return failure(400, "BadRequest", "no target in ${request.requestLine}")
            return route(ex)
        }

        /** Read before each request on a fresh connection: a CONNECT answer turns the socket into TLS. */
        override fun peek(): MockResponse =
            if (tunnel) MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) else super.peek()
    }

    private fun begin() {
        initJsseGroupsWithoutConscrypt()
        FirebaseFirestore.reset()
        val loopback = InetAddress.getByName("127.0.0.1")
        tlsProxy.dispatcher = Routes(tunnel = true)
        tlsProxy.protocolNegotiationEnabled = false
        tlsProxy.useHttps(tls.serverContext.socketFactory, true)
        tlsProxy.start(loopback, 0)
        httpProxy.dispatcher = Routes(tunnel = false)
        httpProxy.start(loopback, 0)

        trustStoreFile = File.createTempFile("standin-trust", ".p12").also { it.deleteOnExit() }
        tls.writeTrustStore(trustStoreFile, TRUST_STORE_PASSWORD)
        setProperty("http.proxyHost", "127.0.0.1")
        setProperty("http.proxyPort", httpProxy.port.toString())
        setProperty("https.proxyHost", "127.0.0.1")
        setProperty("https.proxyPort", tlsProxy.port.toString())
        setProperty("http.nonProxyHosts", "localhost|127.*|[::1]")
        iot.start()
        setProperty("socksProxyHost", "127.0.0.1")
        setProperty("socksProxyPort", iot.port.toString())
        setProperty("socksNonProxyHosts", "localhost|127.*|[::1]")
        setProperty("javax.net.ssl.trustStore", trustStoreFile.absolutePath)
        setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD)
        setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        savedContext = SSLContext.getDefault()
        savedSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        savedHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        SSLContext.setDefault(tls.clientContext)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.clientContext.socketFactory)

        System.getProperty("standin.accounts")?.split(';')?.filter { it.isNotBlank() }?.forEach { entry ->
            val f = entry.split(',').map { it.trim() }
            accounts.add(f[0], f[1], f.getOrElse(2) { "" }, f.getOrElse(3) { "" })
        }
    }

    /**
     * The JDK's TLS server reads its named curves once per JVM; with Robolectric's Conscrypt provider ahead of the
     * JDK's that read fails on the binary curves and every later handshake with it, so it is done here without it.
     */
    private fun initJsseGroupsWithoutConscrypt() {
        val ahead = Security.getProviders().takeWhile { it.name != "SUN" }
        ahead.forEach { Security.removeProvider(it.name) }
        try {
            Class.forName("sun.security.ssl.NamedGroup", true, null)
        } finally {
            ahead.forEachIndexed { i, provider -> Security.insertProviderAt(provider, i + 1) }
        }
    }

    private fun setProperty(name: String, value: String) {
        if (name !in savedProperties) savedProperties[name] = System.getProperty(name)
        System.setProperty(name, value)
    }

    /** Stops the proxies and the MQTT broker and puts the JVM's proxy and trust settings back. */
    fun shutdown() {
        for ((name, value) in savedProperties) {
            if (value == null) System.clearProperty(name) else System.setProperty(name, value)
        }
        savedProperties.clear()
        savedContext?.let { SSLContext.setDefault(it) }
        savedSocketFactory?.let { HttpsURLConnection.setDefaultSSLSocketFactory(it) }
        savedHostnameVerifier?.let { HttpsURLConnection.setDefaultHostnameVerifier(it) }
        runCatching { tlsProxy.shutdown() }
        runCatching { httpProxy.shutdown() }
        iot.shutdown()
        if (::trustStoreFile.isInitialized) trustStoreFile.delete()
    }

    companion object {
        private const val TRUST_STORE_PASSWORD = "standin"
        /** The vendor's web pages the app's `*_url` strings name (support, FAQ, privacy policy): a plain page naming the one asked for. */
        private const val PAGES_HOST = "www.vendor.example"
        /** The public page the app's network check (ConnectivityLiveData) opens when the system has not validated a network. */
        private const val PROBE_HOST = "aws.amazon.com"

        /** Starts the stand-in and points the JVM's proxy and trust settings at it. */
        @JvmStatic
        fun start(): StandIn = StandIn().also { it.begin() }
    }
}
