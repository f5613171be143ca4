/*
 * Coroutine body that records the outcome of an SMS result broadcast. Mode 0 marks a successful
 * message as sent; any other mode marks it complete. It reads the message id and URI from the
 * intent, loads the stored record, and sets status, type and error code from the receiver's result
 * code. It then writes the record back through MmsSmsReader.updateMessage and raises a failure
 * notification if the status ends as failed. t copies this instance for a new continuation, and o
 * runs that copy with the unit value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import com.beltaria.smswithoutborders_libsmsmms.receivers.SmsTextReceivedReceiver;

public final class ResultReceiverCoroutine extends d95 implements zv1 {
    public final byte mode;
    public final Intent intent;
    public final Context context;
    public final SmsTextReceivedReceiver receiver;

    public ResultReceiverCoroutine(Intent intent, Context context, SmsTextReceivedReceiver smsTextReceivedReceiver, CompletionContinuation completionContinuation, byte mode) {
        super(2, completionContinuation);
        this.mode = mode;
        this.intent = intent;
        this.context = context;
        this.receiver = smsTextReceivedReceiver;
    }

    @Override
    public final CompletionContinuation t(CompletionContinuation completionContinuation, Object obj) {
        // Only mode 0 is kept as-is; any other mode, say 5, becomes 1 in the copy.
        switch (this.mode) {
            case 0:
                return new ResultReceiverCoroutine(this.intent, this.context, this.receiver, completionContinuation, (byte) 0);
            default:
                return new ResultReceiverCoroutine(this.intent, this.context, this.receiver, completionContinuation, (byte) 1);
        }
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Builds a fresh instance bound to the continuation in obj2 and runs its body with
                // qr5.a as the resume value. obj is cast to xu0, but t does not use it.
                return ((ResultReceiverCoroutine) t((CompletionContinuation) obj2, (xu0) obj)).w(qr5.a);
            default:
                return ((ResultReceiverCoroutine) t((CompletionContinuation) obj2, (xu0) obj)).w(qr5.a);
        }
    }

    @Override
    public final Object w(Object obj) {
        Uri uri;
        MessageType data = MessageType.DATA;
        qr5 unit = qr5.a;
        MessageType text = MessageType.TEXT;
        SmsTextReceivedReceiver receiver = this.receiver;
        Intent intent = this.intent;
        Context context = this.context;
        switch (this.mode) {
            case 0: {
                CoroutineUtils.checkResult(obj);
                // A missing id extra becomes -1, which is still passed to findById.
                long id = intent.getLongExtra("id", -1L);
                String uriString = intent.getStringExtra("uri");
                // Without a uri extra, uri stays null. The uri.getClass() inside the try then
                // throws, and the catch prints it, so the record is neither written back nor
                // reported.
                if (uriString != null) {
                    uri = Uri.parse(uriString);
                    uri.getClass();
                } else {
                    uri = null;
                }
                MessageStore store = DatabaseHolder.getInstance(context).messageStore();
                // A missing store or record ends the coroutine with unit and changes nothing.
                if (store == null) {
                    return unit;
                }
                ConversationsRecord record = store.findById(id);
                if (record == null) {
                    return unit;
                }
                // RESULT_OK (-1) marks the SMS as sent with status none. Any other code, for
                // example 1, sets status failed, type failed and errorCode 1.
                int resultCode = receiver.getResultCode();
                Sms sms = record.sms;
                if (resultCode == Activity.RESULT_OK) {
                    // If the record has no sms object, every field update is skipped, but the
                    // record is still passed to updateMessage.
                    if  (sms != null) {
                        sms.status = Telephony.Sms.STATUS_NONE;
                    }
                    if (sms != null) {
                        sms.type = Telephony.Sms.MESSAGE_TYPE_SENT;
                    }
                } else {
                    if  (sms != null) {
                        sms.status = Telephony.Sms.STATUS_FAILED;
                    }
                    if (sms != null) {
                        sms.type = Telephony.Sms.MESSAGE_TYPE_FAILED;
                    }
                    if  (sms != null) {
                        int resultCode2 = receiver.getResultCode();
                        sms.errorCode = new Integer(resultCode2);
                    }
                }
                try {
                    uri.getClass();
                    // The record is written back even when nothing changed; a notification follows
                    // only when the status is failed afterwards.
                    MmsSmsReader.updateMessage(context, uri, record);
                    Sms updatedSms = record.sms;
                    if (updatedSms == null || updatedSms.status != Telephony.Sms.STATUS_FAILED) return unit;
                    String action = intent.getAction();
                    // The failure is reported as TEXT when the intent's action matches the sent
                    // broadcast action, and as DATA for any other action.
                    SendFailureNotifier.notifyFailure(context, record, pe2.c(action, "com.example.deku.SMS_SENT_BROADCAST_INTENT") ? text : data, false);
                    return unit;
                } catch (Exception e) {
                    e.printStackTrace();
                    return unit;
                }
            }

            default: {
                // Same flow as mode 0 with two differences: success sets status complete and
                // leaves the type unchanged, and the TEXT check uses the delivered broadcast
                // action.
                CoroutineUtils.checkResult(obj);
                long id = intent.getLongExtra("id", -1L);
                String uriString = intent.getStringExtra("uri");
                if (uriString != null) {
                    uri = Uri.parse(uriString);
                    uri.getClass();
                } else {
                    uri = null;
                }
                MessageStore store = DatabaseHolder.getInstance(context).messageStore();
                if (store == null) {
                    return unit;
                }
                ConversationsRecord record = store.findById(id);
                if (record == null) {

                    return unit;
                }
                int resultCode = receiver.getResultCode();
                Sms sms = record.sms;
                if (resultCode == Activity.RESULT_OK) {
                    if  (sms != null) {
                        sms.status = Telephony.Sms.STATUS_COMPLETE;
                    }
                } else {
                    if  (sms != null) {
                        sms.status = Telephony.Sms.STATUS_FAILED;
                    }
                    if (sms != null) {
                        sms.type = Telephony.Sms.MESSAGE_TYPE_FAILED;
                    }
                    if  (sms != null) {
                        int resultCode2 = receiver.getResultCode();
                        sms.errorCode = new Integer(resultCode2);
                    }
                }
                try {
                    uri.getClass();
                    MmsSmsReader.updateMessage(context, uri, record);
                    Sms updatedSms = record.sms;
                    if (updatedSms == null || updatedSms.status != Telephony.Sms.STATUS_FAILED) return unit;
                    String action = intent.getAction();
                    SendFailureNotifier.notifyFailure(context, record, pe2.c(action, "com.example.deku.SMS_DELIVERED_BROADCAST_INTENT") ? text : data, false);
                    return unit;
                } catch (Exception e) {
                    e.printStackTrace();
                    return unit;
                }
            }
        }
    }
}
