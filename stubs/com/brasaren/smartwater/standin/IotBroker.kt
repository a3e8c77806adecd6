// Stand-in for AWS IoT's MQTT broker and device shadows at IOT_ENDPOINT: a loopback SOCKS5 front (the JVM's socksProxyHost setting points raw sockets at it), TLS with the stand-in certificate, MQTT 3.1.1 over WebSocket, and the shadow topics answered from the cloud stand-in's shadows (VakRoutes), the stand-in device doing at once what is desired.
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.IOT_ENDPOINT
import com.brasaren.smartwater.base.utils.RUN_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_DEVICE_FIRMWARE_V1
import com.brasaren.smartwater.base.utils.UPDATE_SHADOW_ENDPOINT_V1
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * Only MQTT to [IOT_ENDPOINT] is answered; a SOCKS request for any other host is refused, so no raw
 * socket leaves this machine. Clients are told apart by the access key their signed URL carries
 * (the credentials [Accounts] issued through the identity-pool stand-in).
 */
class IotBroker internal constructor(private val accounts: Accounts, private val tls: SSLContext) {

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<Client>()

    /** Every message published to or by the broker, topic to payload, oldest first. */
    val published = CopyOnWriteArrayList<Pair<String, String>>()

    val port: Int get() = server.localPort

    fun start() {
        thread(isDaemon = true, name = "standin-socks") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "standin-socks-conn") { runCatching { socks(socket) }; runCatching { socket.close() } }
            }
        }
    }

    fun shutdown() {
        runCatching { server.close() }
        clients.forEach { runCatching { it.socket.close() } }
    }

    /** SOCKS5 (no authentication, CONNECT): the target must be the IoT endpoint on 443. */
    private fun socks(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val out = socket.getOutputStream()
        if (input.readUnsignedByte() != 5) return
        input.skipBytes(input.readUnsignedByte())
        out.write(byteArrayOf(5, 0)); out.flush()
        input.readUnsignedByte(); val command = input.readUnsignedByte(); input.readUnsignedByte()
        val host = when (input.readUnsignedByte()) {
            1 -> ByteArray(4).also { input.readFully(it) }.joinToString(".") { (it.toInt() and 0xff).toString() }
            3 -> String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
            else -> ByteArray(16).also { input.readFully(it) }.let { InetAddress.getByAddress(it).hostAddress }
        }
        val port = input.readUnsignedShort()
        val allowed = command == 1 && host == IOT_ENDPOINT && port == 443
        out.write(byteArrayOf(5, if (allowed) 0 else 2, 0, 1, 0, 0, 0, 0, 0, 0)); out.flush()
        if (!allowed) return
        val secure = tls.socketFactory.createSocket(socket, host, port, true) as SSLSocket
        secure.useClientMode = false
        secure.startHandshake()
        webSocket(secure)
    }

    /** The WebSocket upgrade of GET /mqtt?X-Amz-…, then MQTT in binary frames. */
    private fun webSocket(socket: Socket) {
        val input = socket.getInputStream()
        val out = socket.getOutputStream()
        val head = generateSequence { line(input) }.takeWhile { it.isNotEmpty() }.toList()
        val headers = head.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val query = head.firstOrNull()?.split(' ')?.getOrNull(1)?.substringAfter('?', "") ?: ""
        val credential = query.split('&').firstOrNull { it.startsWith("X-Amz-Credential=") }
            ?.substringAfter('=')?.replace("%2F", "/")?.substringBefore('/')
        val account = synchronized(accounts) { credential?.let { accounts.byAccessKey(it) } }
        val key = headers["sec-websocket-key"]
        if (account == null || key == null) {
            // Only the access key in X-Amz-Credential is looked up; the SigV4 signature is never
            // checked, whereas AWS IoT refuses a WebSocket URL whose signature does not verify.
            out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray()); out.flush()
            return
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\nSec-WebSocket-Protocol: mqtt\r\n\r\n").toByteArray())
        out.flush()
        val client = Client(socket, account)
        clients.add(client)
        try {
            client.run(FrameStream(input, client))
        } catch (_: IOException) {
        } finally {
            clients.remove(client)
        }
    }

    private fun line(input: InputStream): String? {
        val b = ByteArrayOutputStream()
        while (true) {
            val c = input.read()
            if (c < 0) return if (b.size() == 0) null else b.toString()
            if (c == '\n'.code) return b.toString().trimEnd('\r')
            b.write(c)
        }
    }

    /** The payload bytes of the client's (masked) frames as one stream; pings are answered, a close ends it. */
    private class FrameStream(private val input: InputStream, private val client: Client) : InputStream() {
        private var frame = ByteArray(0)
        private var pos = 0

        override fun read(): Int {
            while (pos >= frame.size) if (!next()) return -1
            return frame[pos++].toInt() and 0xff
        }

        private fun next(): Boolean {
            val data = DataInputStream(input)
            val b0 = data.read().takeIf { it >= 0 } ?: return false
            val b1 = data.readUnsignedByte()
            var length = (b1 and 0x7f).toLong()
            if (length == 126L) length = data.readUnsignedShort().toLong() else if (length == 127L) length = data.readLong()
            val mask = if (b1 and 0x80 != 0) ByteArray(4).also { data.readFully(it) } else null
            val payload = ByteArray(length.toInt()).also { data.readFully(it) }
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (b0 and 0x0f) {
                // A close frame ends the stream with no close frame sent back, although RFC 6455
                // requires the endpoint to answer with a close; text frames fall through unread.
                0x8 -> return false
                0x9 -> client.frame(0xA, payload)
                0x0, 0x2 -> { frame = payload; pos = 0 }
            }
            return true
        }
    }

    private inner class Client(val socket: Socket, val account: Account) {
        private val out: OutputStream = socket.getOutputStream()
        private val filters = CopyOnWriteArrayList<String>()

        @Synchronized
        fun frame(opcode: Int, payload: ByteArray) {
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (s in 56 downTo 0 step 8) out.write(((payload.size.toLong() shr s) and 0xff).toInt()) }
            }
            out.write(payload)
            out.flush()
        }

        private fun packet(type: Int, body: ByteArray) {
            val b = ByteArrayOutputStream()
            b.write(type)
            var n = body.size
            do { var d = n % 128; n /= 128; if (n > 0) d = d or 0x80; b.write(d) } while (n > 0)
            b.write(body)
            frame(0x2, b.toByteArray())
        }

        fun deliver(topic: String, payload: ByteArray) {
            // Delivery is always QoS 0 here, unlike AWS IoT, which delivers at the lower of the
            // publish and subscription QoS.
            if (filters.any { matches(it, topic) }) runCatching { packet(0x30, utf(topic) + payload) }
        }

        /** MQTT 3.1.1 packets: connect, publish (QoS 0/1), subscribe, unsubscribe, ping, disconnect. */
        fun run(stream: InputStream) {
            val input = DataInputStream(stream)
            while (true) {
                val header = input.read().takeIf { it >= 0 } ?: return
                var length = 0; var shift = 0
                do { val d = input.readUnsignedByte(); length = length or ((d and 0x7f) shl shift); shift += 7 } while (d and 0x80 != 0)
                val body = DataInputStream(ByteArray(length).also { input.readFully(it) }.inputStream())
                when (header shr 4) {
                    // CONNECT is accepted unread, whereas AWS IoT checks it, drops an older
                    // connection with the same client id and disconnects a client silent for 1.5
                    // times its keep-alive.
                    1 -> packet(0x20, byteArrayOf(0, 0))
                    3 -> {
                        val qos = (header shr 1) and 3
                        val topic = body.readUTF()
                        val id = if (qos > 0) body.readUnsignedShort() else null
                        val payload = body.readBytes()
                        if (id != null) packet(0x40, short(id))
                        publish(topic, payload, this)
                    }
                    8 -> {
                        val id = body.readUnsignedShort()
                        val granted = ByteArrayOutputStream()
                        while (body.available() > 0) {
                            filters.add(body.readUTF()); granted.write(minOf(body.readUnsignedByte(), 1))
                        }
                        packet(0x90, short(id) + granted.toByteArray())
                    }
                    10 -> {
                        val id = body.readUnsignedShort()
                        while (body.available() > 0) filters.remove(body.readUTF())
                        packet(0xB0, short(id))
                    }
                    12 -> packet(0xD0, ByteArray(0))
                    14 -> return
                }
            }
        }
    }

    /** Sends [payload] on [topic] to every subscriber of the same account; shadow requests are answered. */
    private fun publish(topic: String, payload: ByteArray, from: Client) {
        published.add(topic to String(payload))
        // Only the unnamed shadow's get and update are answered; delete and named-shadow topics
        // pass as plain messages, though AWS IoT answers them.
        val shadow = Regex("\\$" + "aws/things/([^/]+)/shadow/(get|update)").matchEntire(topic)
        if (shadow == null) {
            clients.filter { it.account === from.account }.forEach { it.deliver(topic, payload) }
            return
        }
        val (thing, op) = shadow.destructured
        synchronized(accounts) {
            if (op == "get") {
                send(from.account, "\$aws/things/$thing/shadow/get/accepted", document(from.account, thing))
            } else {
                // A payload that does not parse becomes an empty desired state and is accepted,
                // where AWS IoT answers on update/rejected.
                val desired = runCatching { JsonParser.parseString(String(payload)).asJsonObject }.getOrNull()
                    ?.getAsJsonObject("state")?.getAsJsonObject("desired") ?: JsonObject()
                VakRoutes.invoke(from.account, UPDATE_SHADOW_ENDPOINT_V1, JsonObject().apply {
                    addProperty("clientId", thing); add("payload", desired)
                })
                reportShadow(from.account, thing)
            }
        }
    }

    /** The shadow as AWS IoT sends it: state (reported, desired), version and timestamp. */
    private fun document(account: Account, thing: String) = VakRoutes.shadow(account, thing).deepCopy().apply {
        // One counter serves every thing and rises on each document built, gets included, whereas
        // AWS IoT versions each shadow and raises it only on an accepted update.
        addProperty("version", ++version)
        addProperty("timestamp", System.currentTimeMillis() / 1000)
    }

    private var version = 0

    /** The device's report of its shadow now: on update/accepted and update/documents. */
    private fun reportShadow(account: Account, thing: String) {
        val current = document(account, thing)
        // AWS IoT's update/accepted carries just the request's state, its update/documents also a
        // previous, and it publishes update/delta; here both carry the full current document and
        // no delta goes out.
        send(account, "\$aws/things/$thing/shadow/update/accepted", current)
        send(account, "\$aws/things/$thing/shadow/update/documents", JsonObject().apply { add("current", current) })
    }

    /** Publishes [body] on [topic] to [account]'s connected clients, as the cloud does (e.g. a controller's `/async/{duid}` run status). */
    fun send(account: Account, topic: String, body: JsonObject) {
        val payload = body.toString().toByteArray()
        published.add(topic to body.toString())
        clients.filter { it.account === account }.forEach { it.deliver(topic, payload) }
    }

    /** After a cloud call: a shadow the Lambda proxy changed (update, preset run, firmware upgrade) is reported over MQTT. */
    internal fun afterCloudCall(ex: Exchange) {
        if (!ex.path.endsWith("/invoker")) return
        if (ex.json.str("fn") == UPDATE_DEVICE_FIRMWARE_V1) {
            val account = accounts.byToken(ex.header("Authorization")) ?: return
            ex.json.get("body")?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("devices")?.forEach { reportShadow(account, it.asString) }
            return
        }
        if (ex.json.str("fn") !in setOf(UPDATE_SHADOW_ENDPOINT_V1, RUN_PRESET_ENDPOINT_V1)) return
        val account = accounts.byToken(ex.header("Authorization")) ?: return
        val thing = ex.json.get("body")?.takeIf { it.isJsonObject }?.asJsonObject?.str("clientId") ?: return
        reportShadow(account, thing)
    }

    companion object {
        private fun short(v: Int) = byteArrayOf((v shr 8).toByte(), v.toByte())
        private fun utf(s: String) = s.toByteArray().let { short(it.size) + it }

        /** MQTT topic filter match with + (one level) and # (the rest). */
        fun matches(filter: String, topic: String): Boolean {
            val f = filter.split('/'); val t = topic.split('/')
            for (i in f.indices) {
                if (f[i] == "#") return true
                if (i >= t.size || (f[i] != "+" && f[i] != t[i])) return false
            }
            return f.size == t.size
        }
    }
}
