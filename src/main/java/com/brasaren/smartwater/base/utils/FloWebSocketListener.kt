/*
 * Turns OkHttp WebSocket callbacks into SocketUpdate values that a consumer reads from one
 * buffered channel. Opening, each message and a failure each push one update. Closing pushes an
 * abort exception, closes the channel and answers the close with status 1000. Every push runs in a
 * GlobalScope coroutine started UNDISPATCHED, so it starts on the OkHttp callback thread and only
 * leaves it if the send suspends. Incoming text is parsed as JSON so that its from_method and
 * error.msg fields travel with the raw text.
 */
package com.brasaren.smartwater.base.utils

import com.brasaren.smartwater.base.extensions.sendOrNothing
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import timber.log.Timber

class FloWebSocketListener : WebSocketListener() {
    /**
     * The channel holds up to ten unread updates, and a send suspends once the buffer is full.
     * Each send checks isClosedForSend because onClosing or FloWebSocketProvider.stopSocket may
     * already have closed the channel.
     */
    val socketEventChannel: Channel<SocketUpdate> = Channel(10)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.i("FloWebSocketProvider:: Socket connection successful")
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { if(!socketEventChannel.isClosedForSend) socketEventChannel.sendOrNothing(SocketUpdate(text = response.message, method = "socket_connection")) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.i("FloWebSocketProvider:: Received message from socket: $text")
        // The JSONObject constructor throws JSONException for text that is not a JSON object, and
        // in that case no update is queued.
        val json = JSONObject(text)
        val fromMethod = if (json.has("from_method")) json.getString("from_method") else null
        val errorObject = if (json.has("error")) json.getJSONObject("error") else null
        // The message is null unless an error object exists and has msg. For example,
        // {"error":{"code":1}} gives errorObject set but errMessage null.
        val errMessage = if(errorObject != null && errorObject.has("msg")) errorObject.getString("msg") else null

        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { if(!socketEventChannel.isClosedForSend) socketEventChannel.sendOrNothing(SocketUpdate(text = text, method = fromMethod, errorMsg = errMessage)) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Timber.i("FloWebSocketProvider:: Closing connection to socket. Reason: $reason")
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The abort update is sent before close() so a consumer still receives it. Once the
            // channel is closed, later callbacks skip their sends.
            if(!socketEventChannel.isClosedForSend) socketEventChannel.sendOrNothing(SocketUpdate(exception = SocketAbortedException()))
            socketEventChannel.close()
        }
        // Replies to the peer's close frame with normal closure status 1000.
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.e("FloWebSocketProvider:: $t")
        // A failure carries only the throwable, with no text or method.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { if(!socketEventChannel.isClosedForSend) socketEventChannel.sendOrNothing(SocketUpdate(exception = t)) }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.i("FloWebSocketProvider:: Socket connection closed. code: $code")
    }
}
