/*
 * Updates a stored message once its sent broadcast arrives. The row is looked up by id, its SMS
 * fields are set from the receiver's result code, and both the message row and its thread are then
 * saved through the conversations DAO.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.provider.Telephony
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase

/**
 * Applies the result of sending the message [id] (the result code of the sent broadcast that
 * [receiver] handles) to its stored row and its thread: RESULT_OK (-1) marks it sent (status -1,
 * type 2); any other code marks it failed (status 64, type 5) and keeps the code as its error
 * code. [type] and [self] are the broadcast's `type` and `self` extras (what was sent, and whether
 * it went to this device's own number); they do not change the outcome. Runs off the main thread.
 */
fun applySmsSentResult(context: Context, id: Long, receiver: BroadcastReceiver, type: String?, self: Boolean) {
    val dao = context.getDatabase().conversationsDao()
    // If there is no row for id, or the row has no SMS data, the call ends without changing
    // anything.
    val conversation = dao.getConversation(id) ?: return
    val sms = conversation.sms ?: return
    val resultCode = receiver.resultCode
    if (resultCode == Activity.RESULT_OK) {
        sms.status = Telephony.Sms.STATUS_NONE
        sms.type = Telephony.Sms.MESSAGE_TYPE_SENT
    } else {
        sms.status = Telephony.Sms.STATUS_FAILED
        sms.type = Telephony.Sms.MESSAGE_TYPE_FAILED
        // errorCode is set only on failure, so a later success leaves any earlier error code in
        // place.
        sms.errorCode = resultCode
    }
    // Both updates receive the same modified conversation object, with the row saved first and
    // then its thread.
    dao.update(conversation)
    dao.updateThread(conversation)
}
