package unnamed

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRequestCoroutine(private val reqType: Int, private val timestamp: Long, private val callback: (Any?) -> Unit, private val service: ReplySender, private val context: Context, private val extras: Bundle, private val key: String, private val data: String) {
    suspend operator fun invoke() {
        val content = PolicyKind.SmsKeyExchange.encryptMessage(context, key, data)
        
        // Null or empty encrypted content sends no reply; BackupWriter runs on the main dispatcher
        // instead, so the callback is not reached here.
        if (!content.isNullOrEmpty()) {
            service.sendReply(context, content, key, timestamp, reqType, extras, ResultListener(data, context, callback))
        } else {
            withContext(Dispatchers.Main, BackupWriter(context))
        }
    }
}
