/*
 * Runs one of twelve numbered operations, or a default one, picked by the byte op, each driven by
 * the single long id; instances are used as Continuations whose run method takes an untyped input.
 * Most codes cast that input to an androidx SQLiteConnection, prepare one statement, bind the id,
 * step it and close it in a finally block. These either delete rows from Threads or
 * RemoteListenersQueues, or map rows of Conversations, RemoteListeners, RemoteListenersQueues or
 * workspec into record objects. The other codes cast the input to a DelegatingMeasurable,
 * TaskHolder, Subscriber2, Dispatcher or Gateway and pass the id on. queryConversation serves code
 * 4 only, and any throwable raised in a branch leaves run unchanged through rethrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Both fields are final and set only in the constructor, so one instance runs the same operation
 * with the same id each time run is called; the only thing that varies between calls is the input
 * object, whose expected type depends on op.
 */
public final class DbOperation implements Continuation {
    /**
     * Selects the branch in run: values 0 to 11 pick a numbered case, and any other byte,
     * including negatives down to -128, falls through to the workspec query in the default branch.
     */
    public final byte op;
    /**
     * The one argument every branch uses, with a different meaning per branch: a row key for
     * Conversations, Threads, RemoteListeners and RemoteListenersQueues deletes, a gatewayClientId
     * filter for codes 7 and 8, a value handed to Timer, Notifier, Filter or Lookup, and in the
     * default branch a lower bound on last_enqueue_time.
     */
    public final long id;

    /**
     * The parameter order is id first, then op, the reverse of the field declarations; for example
     * new DbOperation(42, (byte) 3) later deletes the Threads rows whose conversationId is 42,
     * while swapping the arguments would not compile without a cast.
     */
    public DbOperation(long id, byte op) {
        this.op = op;
        this.id = id;
    }

    /**
     * Reads at most one Conversations row with the given id and rebuilds it as a
     * ConversationsRecord holding two optional embedded groups, an Sms and an MmsRecord, plus
     * seven top-level columns. It returns null when no row matches, unlike code 6, which throws on
     * an empty result. Checked exceptions are declared here and reach run's catch, which rethrows
     * them unchanged.
     */
    private final Object queryConversation(Object input) throws Exception {
                    long id = this.id;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // Calling getClass on the connection turns a null input into an immediate
                    // NullPointerException before any statement is prepared, so no statement is
                    // left open in that case.
                    connection.getClass();
                    // The statement is prepared outside the try block; if prepare itself fails
                    // there is nothing to close, and once it succeeds the finally block below is
                    // the only place it is released.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM Conversations WHERE Conversations.id = ?");
                    try {
                        // Parameter indexes are 1-based, so index 1 binds the single ? in the
                        // WHERE clause; the id is bound before stepping because stepping an
                        // unbound parameter would compare against NULL.
                        statement.bindLong(1, id);                        
                        // All column positions are resolved by name once, before step, so the
                        // reads below use positions; the select uses *, so the order of columns in
                        // the table does not matter to this mapping.
                        int idColumn = CursorUtil.getColumnIndex(statement, "id");
                        int smsDataColumn = CursorUtil.getColumnIndex(statement, "sms_data");
                        int mmsTextColumn = CursorUtil.getColumnIndex(statement, "mms_text");
                        int mmsContentUriColumn = CursorUtil.getColumnIndex(statement, "mms_content_uri");
                        int mmsMimetypeColumn = CursorUtil.getColumnIndex(statement, "mms_mimetype");
                        int mmsFilenameColumn = CursorUtil.getColumnIndex(statement, "mms_filename");
                        int mmsFilepathColumn = CursorUtil.getColumnIndex(statement, "mms_filepath");                        
                        // The next nineteen lookups cover the columns of the embedded Sms group,
                        // which the all-null test further down uses to decide whether an Sms
                        // object is built at all.
                        int smsIdColumn = CursorUtil.getColumnIndex(statement, "_id");
                        int threadIdColumn = CursorUtil.getColumnIndex(statement, "thread_id");
                        int addressColumn = CursorUtil.getColumnIndex(statement, "address");
                        int personColumn = CursorUtil.getColumnIndex(statement, "person");
                        int dateColumn = CursorUtil.getColumnIndex(statement, "date");
                        int dateSentColumn = CursorUtil.getColumnIndex(statement, "date_sent");
                        int protocolColumn = CursorUtil.getColumnIndex(statement, "protocol");
                        int readColumn = CursorUtil.getColumnIndex(statement, "read");
                        int statusColumn = CursorUtil.getColumnIndex(statement, "status");
                        int typeColumn = CursorUtil.getColumnIndex(statement, "type");
                        int replyPathPresentColumn = CursorUtil.getColumnIndex(statement, "reply_path_present");
                        int subjectColumn = CursorUtil.getColumnIndex(statement, "subject");
                        int bodyColumn = CursorUtil.getColumnIndex(statement, "body");
                        int serviceCenterColumn = CursorUtil.getColumnIndex(statement, "service_center");
                        int lockedColumn = CursorUtil.getColumnIndex(statement, "locked");
                        int subIdColumn = CursorUtil.getColumnIndex(statement, "sub_id");
                        int errorCodeColumn = CursorUtil.getColumnIndex(statement, "error_code");
                        int creatorColumn = CursorUtil.getColumnIndex(statement, "creator");
                        int seenColumn = CursorUtil.getColumnIndex(statement, "seen");                        
                        // The next thirty-five lookups cover the embedded MMS group, whose columns
                        // carry an mms_ prefix; the message id column is mms__id, with two
                        // underscores, because the prefix is added to _id.
                        int mmsIdColumn = CursorUtil.getColumnIndex(statement, "mms__id");
                        int mmsThreadIdColumn = CursorUtil.getColumnIndex(statement, "mms_thread_id");
                        int mmsDateColumn = CursorUtil.getColumnIndex(statement, "mms_date");
                        int mmsDateSentColumn = CursorUtil.getColumnIndex(statement, "mms_date_sent");
                        int mmsMsgBoxColumn = CursorUtil.getColumnIndex(statement, "mms_msg_box");
                        int mmsReadColumn = CursorUtil.getColumnIndex(statement, "mms_read");
                        int mmsMIdColumn = CursorUtil.getColumnIndex(statement, "mms_m_id");
                        int mmsSubColumn = CursorUtil.getColumnIndex(statement, "mms_sub");
                        int mmsSubCsColumn = CursorUtil.getColumnIndex(statement, "mms_sub_cs");
                        int mmsCtTColumn = CursorUtil.getColumnIndex(statement, "mms_ct_t");
                        int mmsCtLColumn = CursorUtil.getColumnIndex(statement, "mms_ct_l");
                        int mmsExpColumn = CursorUtil.getColumnIndex(statement, "mms_exp");
                        int mmsMClsColumn = CursorUtil.getColumnIndex(statement, "mms_m_cls");
                        int mmsMTypeColumn = CursorUtil.getColumnIndex(statement, "mms_m_type");
                        int mmsVColumn = CursorUtil.getColumnIndex(statement, "mms_v");
                        int mmsMSizeColumn = CursorUtil.getColumnIndex(statement, "mms_m_size");
                        int mmsPriColumn = CursorUtil.getColumnIndex(statement, "mms_pri");
                        int mmsRrColumn = CursorUtil.getColumnIndex(statement, "mms_rr");
                        int mmsRptAColumn = CursorUtil.getColumnIndex(statement, "mms_rpt_a");
                        int mmsRespStColumn = CursorUtil.getColumnIndex(statement, "mms_resp_st");
                        int mmsStColumn = CursorUtil.getColumnIndex(statement, "mms_st");
                        int mmsTrIdColumn = CursorUtil.getColumnIndex(statement, "mms_tr_id");
                        int mmsRetrStColumn = CursorUtil.getColumnIndex(statement, "mms_retr_st");
                        int mmsRetrTxtColumn = CursorUtil.getColumnIndex(statement, "mms_retr_txt");
                        int mmsRetrTxtCsColumn = CursorUtil.getColumnIndex(statement, "mms_retr_txt_cs");
                        int mmsReadStatusColumn = CursorUtil.getColumnIndex(statement, "mms_read_status");
                        int mmsCtClsColumn = CursorUtil.getColumnIndex(statement, "mms_ct_cls");
                        int mmsRespTxtColumn = CursorUtil.getColumnIndex(statement, "mms_resp_txt");
                        int mmsDTmColumn = CursorUtil.getColumnIndex(statement, "mms_d_tm");
                        int mmsDRptColumn = CursorUtil.getColumnIndex(statement, "mms_d_rpt");
                        int mmsLockedColumn = CursorUtil.getColumnIndex(statement, "mms_locked");
                        int mmsSubIdColumn = CursorUtil.getColumnIndex(statement, "mms_sub_id");
                        int mmsSeenColumn = CursorUtil.getColumnIndex(statement, "mms_seen");
                        int mmsCreatorColumn = CursorUtil.getColumnIndex(statement, "mms_creator");
                        int mmsTextOnlyColumn = CursorUtil.getColumnIndex(statement, "mms_text_only");                        
                        // Stays null when step finds no row, and that null is what the method
                        // returns for a missing id.
                        ConversationsRecord conversationsRecord = null;
                        // step is called once with if, not while, so only the first matching row
                        // is mapped and any further rows are ignored.
                        if (statement.step()) {
                            // The top-level id is read without a null test; under SQLite's
                            // conversion rules an integer read of NULL yields 0.
                            long id1 = statement.getLong(idColumn);
                            byte[] smsData;
                            // Each nullable column is tested with isNull before it is read, so a
                            // stored NULL becomes a Java null instead of an empty array or an
                            // empty string.
                            if (statement.isNull(smsDataColumn)) {
                                smsData = null;
                            } else {
                                smsData = statement.getBlob(smsDataColumn);
                            }
                            String mmsText;
                            if (statement.isNull(mmsTextColumn)) {
                                mmsText = null;
                            } else {
                                mmsText = statement.getText(mmsTextColumn);
                            }
                            String mmsContentUri;
                            if (statement.isNull(mmsContentUriColumn)) {
                                mmsContentUri = null;
                            } else {
                                mmsContentUri = statement.getText(mmsContentUriColumn);
                            }
                            String mmsMimetype;
                            if (statement.isNull(mmsMimetypeColumn)) {
                                mmsMimetype = null;
                            } else {
                                mmsMimetype = statement.getText(mmsMimetypeColumn);
                            }
                            String mmsFilename;
                            if (statement.isNull(mmsFilenameColumn)) {
                                mmsFilename = null;
                            } else {
                                mmsFilename = statement.getText(mmsFilenameColumn);
                            }
                            String mmsFilepath;
                            if (statement.isNull(mmsFilepathColumn)) {
                                mmsFilepath = null;
                            } else {
                                mmsFilepath = statement.getText(mmsFilepathColumn);
                            }

                            // Built only when at least one of its nineteen columns holds a value;
                            // otherwise the record carries a null Sms rather than an object filled
                            // with zeros and nulls.
                            Sms sms;

                            // The chain of && stops at the first non-null column, so a row with,
                            // for example, only body set skips the rest of the checks and goes on
                            // to build an Sms.
                            if (statement.isNull(smsIdColumn)
                                && statement.isNull(threadIdColumn)
                                && statement.isNull(addressColumn)
                                && statement.isNull(personColumn)
                                && statement.isNull(dateColumn)
                                && statement.isNull(dateSentColumn)
                                && statement.isNull(protocolColumn)
                                && statement.isNull(readColumn)
                                && statement.isNull(statusColumn)
                                && statement.isNull(typeColumn)
                                && statement.isNull(replyPathPresentColumn)
                                && statement.isNull(subjectColumn)
                                && statement.isNull(bodyColumn)
                                && statement.isNull(serviceCenterColumn)
                                && statement.isNull(lockedColumn)
                                && statement.isNull(subIdColumn)
                                && statement.isNull(errorCodeColumn)
                                && statement.isNull(creatorColumn)
                                && statement.isNull(seenColumn)) {
                                sms = null;
                            } else {
                                Long smsId;
                                // smsId is a nullable Long, so an Sms built because some other
                                // column was present can still have no message id.
                                if (statement.isNull(smsIdColumn)) {
                                    smsId = null;
                                } else {
                                    smsId = statement.getLong(smsIdColumn);
                                }
                                // threadId is read without a null test and narrowed to int: NULL
                                // reads as 0, and a stored value above the int range keeps only
                                // its low 32 bits, so 4294967297 becomes 1.
                                int threadId = (int) statement.getLong(threadIdColumn);
                                String address;
                                if (statement.isNull(addressColumn)) {
                                    address = null;
                                } else {
                                    address = statement.getText(addressColumn);
                                }
                                String person;
                                if (statement.isNull(personColumn)) {
                                    person = null;
                                } else {
                                    person = statement.getText(personColumn);
                                }
                                // date and dateSent are primitive longs with no null test, so a
                                // missing value reaches the Sms as 0.
                                long date = statement.getLong(dateColumn);
                                long dateSent = statement.getLong(dateSentColumn);
                                String protocol;
                                if (statement.isNull(protocolColumn)) {
                                    protocol = null;
                                } else {
                                    protocol = statement.getText(protocolColumn);
                                }
                                // read, status and type are narrowed from long to int without a
                                // null test, so NULL becomes 0 for each of them.
                                int read = (int) statement.getLong(readColumn);
                                int status = (int) statement.getLong(statusColumn);
                                int type = (int) statement.getLong(typeColumn);
                                String replyPathPresent;
                                if (statement.isNull(replyPathPresentColumn)) {
                                    replyPathPresent = null;
                                } else {
                                    replyPathPresent = statement.getText(replyPathPresentColumn);
                                }
                                String subject;
                                if (statement.isNull(subjectColumn)) {
                                    subject = null;
                                } else {
                                    subject = statement.getText(subjectColumn);
                                }
                                String body;
                                if (statement.isNull(bodyColumn)) {
                                    body = null;
                                } else {
                                    body = statement.getText(bodyColumn);
                                }
                                String serviceCenter;
                                if (statement.isNull(serviceCenterColumn)) {
                                    serviceCenter = null;
                                } else {
                                    serviceCenter = statement.getText(serviceCenterColumn);
                                }
                                // locked, errorCode and seen are boxed Integers, the only way
                                // their NULL values survive into the Sms as null instead of 0.
                                Integer locked;
                                if (statement.isNull(lockedColumn)) {
                                    locked = null;
                                } else {
                                    locked = (int) statement.getLong(lockedColumn);
                                }
                                // subId stays a primitive long with no null test, while the
                                // matching MMS field below is a nullable Long.
                                long subId = statement.getLong(subIdColumn);
                                Integer errorCode;
                                if (statement.isNull(errorCodeColumn)) {
                                    errorCode = null;
                                } else {
                                    errorCode = (int) statement.getLong(errorCodeColumn);
                                }
                                String creator;
                                if (statement.isNull(creatorColumn)) {
                                    creator = null;
                                } else {
                                    creator = statement.getText(creatorColumn);
                                }
                                Integer seen;
                                if (statement.isNull(seenColumn)) {
                                    seen = null;
                                } else {
                                    seen = (int) statement.getLong(seenColumn);
                                }
                                // The arguments follow the Sms constructor's order, which differs
                                // from the column lookup order only in naming, so a new column
                                // must be added in both places in the same position.
                                sms = new Sms(smsId, threadId, address, person, date, dateSent,
                                        protocol, read, status, type, replyPathPresent, subject, body,
                                        serviceCenter, locked, subId, errorCode, creator, seen);
                            }
                            // Built under the same rule as Sms: all thirty-five MMS columns NULL
                            // gives a null MmsRecord, and any single value causes a full MmsRecord
                            // to be built.
                            MmsRecord mms;

                            // The test stops at the first column holding a value, so its cost
                            // depends on how early a non-null column appears in this list.
                            if (statement.isNull(mmsIdColumn)
                                && statement.isNull(mmsThreadIdColumn)
                                && statement.isNull(mmsDateColumn)
                                && statement.isNull(mmsDateSentColumn)
                                && statement.isNull(mmsMsgBoxColumn)
                                && statement.isNull(mmsReadColumn)
                                && statement.isNull(mmsMIdColumn)
                                && statement.isNull(mmsSubColumn)
                                && statement.isNull(mmsSubCsColumn)
                                && statement.isNull(mmsCtTColumn)
                                && statement.isNull(mmsCtLColumn)
                                && statement.isNull(mmsExpColumn)
                                && statement.isNull(mmsMClsColumn)
                                && statement.isNull(mmsMTypeColumn)
                                && statement.isNull(mmsVColumn)
                                && statement.isNull(mmsMSizeColumn)
                                && statement.isNull(mmsPriColumn)
                                && statement.isNull(mmsRrColumn)
                                && statement.isNull(mmsRptAColumn)
                                && statement.isNull(mmsRespStColumn)
                                && statement.isNull(mmsStColumn)
                                && statement.isNull(mmsTrIdColumn)
                                && statement.isNull(mmsRetrStColumn)
                                && statement.isNull(mmsRetrTxtColumn)
                                && statement.isNull(mmsRetrTxtCsColumn)
                                && statement.isNull(mmsReadStatusColumn)
                                && statement.isNull(mmsCtClsColumn)
                                && statement.isNull(mmsRespTxtColumn)
                                && statement.isNull(mmsDTmColumn)
                                && statement.isNull(mmsDRptColumn)
                                && statement.isNull(mmsLockedColumn)
                                && statement.isNull(mmsSubIdColumn)
                                && statement.isNull(mmsSeenColumn)
                                && statement.isNull(mmsCreatorColumn)
                                && statement.isNull(mmsTextOnlyColumn)) {
                                mms = null;
                            } else {
                                // The first five MMS fields are primitives read without null
                                // tests, so an MmsRecord built only because, say, mms_sub is set
                                // gets 0 for its id, thread id, dates and message box.
                                long mmsId = statement.getLong(mmsIdColumn);
                                int mmsThreadId = (int) statement.getLong(mmsThreadIdColumn);
                                long mmsDate = statement.getLong(mmsDateColumn);
                                long mmsDateSent = statement.getLong(mmsDateSentColumn);
                                int mmsMsgBox = (int) statement.getLong(mmsMsgBoxColumn);
                                // From here on every MMS field except those first five keeps NULL
                                // as null, using boxed Integer or Long for the numeric columns and
                                // String for the text ones.
                                Integer mmsRead;
                                if (statement.isNull(mmsReadColumn)) {
                                    mmsRead = null;
                                } else {
                                    mmsRead = (int) statement.getLong(mmsReadColumn);
                                }
                                String mmsMId;
                                if (statement.isNull(mmsMIdColumn)) {
                                    mmsMId = null;
                                } else {
                                    mmsMId = statement.getText(mmsMIdColumn);
                                }
                                String mmsSub;
                                if (statement.isNull(mmsSubColumn)) {
                                    mmsSub = null;
                                } else {
                                    mmsSub = statement.getText(mmsSubColumn);
                                }
                                Integer mmsSubCs;
                                if (statement.isNull(mmsSubCsColumn)) {
                                    mmsSubCs = null;
                                } else {
                                    mmsSubCs = (int) statement.getLong(mmsSubCsColumn);
                                }
                                String mmsCtT;
                                if (statement.isNull(mmsCtTColumn)) {
                                    mmsCtT = null;
                                } else {
                                    mmsCtT = statement.getText(mmsCtTColumn);
                                }
                                String mmsCtL;
                                if (statement.isNull(mmsCtLColumn)) {
                                    mmsCtL = null;
                                } else {
                                    mmsCtL = statement.getText(mmsCtLColumn);
                                }
                                String mmsExp;
                                if (statement.isNull(mmsExpColumn)) {
                                    mmsExp = null;
                                } else {
                                    mmsExp = statement.getText(mmsExpColumn);
                                }
                                String mmsMCls;
                                if (statement.isNull(mmsMClsColumn)) {
                                    mmsMCls = null;
                                } else {
                                    mmsMCls = statement.getText(mmsMClsColumn);
                                }
                                Integer mmsMType;
                                if (statement.isNull(mmsMTypeColumn)) {
                                    mmsMType = null;
                                } else {
                                    mmsMType = (int) statement.getLong(mmsMTypeColumn);
                                }
                                Integer mmsV;
                                if (statement.isNull(mmsVColumn)) {
                                    mmsV = null;
                                } else {
                                    mmsV = (int) statement.getLong(mmsVColumn);
                                }
                                Integer mmsMSize;
                                if (statement.isNull(mmsMSizeColumn)) {
                                    mmsMSize = null;
                                } else {
                                    mmsMSize = (int) statement.getLong(mmsMSizeColumn);
                                }
                                Integer mmsPri;
                                if (statement.isNull(mmsPriColumn)) {
                                    mmsPri = null;
                                } else {
                                    mmsPri = (int) statement.getLong(mmsPriColumn);
                                }
                                Integer mmsRr;
                                if (statement.isNull(mmsRrColumn)) {
                                    mmsRr = null;
                                } else {
                                    mmsRr = (int) statement.getLong(mmsRrColumn);
                                }
                                String mmsRptA;
                                if (statement.isNull(mmsRptAColumn)) {
                                    mmsRptA = null;
                                } else {
                                    mmsRptA = statement.getText(mmsRptAColumn);
                                }
                                String mmsRespSt;
                                if (statement.isNull(mmsRespStColumn)) {
                                    mmsRespSt = null;
                                } else {
                                    mmsRespSt = statement.getText(mmsRespStColumn);
                                }
                                String mmsSt;
                                if (statement.isNull(mmsStColumn)) {
                                    mmsSt = null;
                                } else {
                                    mmsSt = statement.getText(mmsStColumn);
                                }
                                String mmsTrId;
                                if (statement.isNull(mmsTrIdColumn)) {
                                    mmsTrId = null;
                                } else {
                                    mmsTrId = statement.getText(mmsTrIdColumn);
                                }
                                String mmsRetrSt;
                                if (statement.isNull(mmsRetrStColumn)) {
                                    mmsRetrSt = null;
                                } else {
                                    mmsRetrSt = statement.getText(mmsRetrStColumn);
                                }
                                String mmsRetrTxt;
                                if (statement.isNull(mmsRetrTxtColumn)) {
                                    mmsRetrTxt = null;
                                } else {
                                    mmsRetrTxt = statement.getText(mmsRetrTxtColumn);
                                }
                                String mmsRetrTxtCs;
                                if (statement.isNull(mmsRetrTxtCsColumn)) {
                                    mmsRetrTxtCs = null;
                                } else {
                                    mmsRetrTxtCs = statement.getText(mmsRetrTxtCsColumn);
                                }
                                String mmsReadStatus;
                                if (statement.isNull(mmsReadStatusColumn)) {
                                    mmsReadStatus = null;
                                } else {
                                    mmsReadStatus = statement.getText(mmsReadStatusColumn);
                                }
                                String mmsCtCls;
                                if (statement.isNull(mmsCtClsColumn)) {
                                    mmsCtCls = null;
                                } else {
                                    mmsCtCls = statement.getText(mmsCtClsColumn);
                                }
                                String mmsRespTxt;
                                if (statement.isNull(mmsRespTxtColumn)) {
                                    mmsRespTxt = null;
                                } else {
                                    mmsRespTxt = statement.getText(mmsRespTxtColumn);
                                }
                                String mmsDTm;
                                if (statement.isNull(mmsDTmColumn)) {
                                    mmsDTm = null;
                                } else {
                                    mmsDTm = statement.getText(mmsDTmColumn);
                                }
                                Integer mmsDRpt;
                                if (statement.isNull(mmsDRptColumn)) {
                                    mmsDRpt = null;
                                } else {
                                    mmsDRpt = (int) statement.getLong(mmsDRptColumn);
                                }
                                Integer mmsLocked;
                                if (statement.isNull(mmsLockedColumn)) {
                                    mmsLocked = null;
                                } else {
                                    mmsLocked = (int) statement.getLong(mmsLockedColumn);
                                }
                                // mmsSubId is kept as the full long with no narrowing, unlike the
                                // other numeric MMS fields, which are cast to int.
                                Long mmsSubId;
                                if (statement.isNull(mmsSubIdColumn)) {
                                    mmsSubId = null;
                                } else {
                                    mmsSubId = statement.getLong(mmsSubIdColumn);
                                }
                                Integer mmsSeen;
                                if (statement.isNull(mmsSeenColumn)) {
                                    mmsSeen = null;
                                } else {
                                    mmsSeen = (int) statement.getLong(mmsSeenColumn);
                                }
                                String mmsCreator;
                                if (statement.isNull(mmsCreatorColumn)) {
                                    mmsCreator = null;
                                } else {
                                    mmsCreator = statement.getText(mmsCreatorColumn);
                                }
                                Integer mmsTextOnly;
                                if (statement.isNull(mmsTextOnlyColumn)) {
                                    mmsTextOnly = null;
                                } else {
                                    mmsTextOnly = (int) statement.getLong(mmsTextOnlyColumn);
                                }
                                // The thirty-five arguments follow the column lookup order
                                // exactly, which keeps each MmsRecord field paired with its
                                // column.
                                mms = new MmsRecord(mmsId, mmsThreadId, mmsDate, mmsDateSent,
                                        mmsMsgBox, mmsRead, mmsMId, mmsSub, mmsSubCs, mmsCtT, mmsCtL,
                                        mmsExp, mmsMCls, mmsMType, mmsV, mmsMSize, mmsPri, mmsRr,
                                        mmsRptA, mmsRespSt, mmsSt, mmsTrId, mmsRetrSt, mmsRetrTxt,
                                        mmsRetrTxtCs, mmsReadStatus, mmsCtCls, mmsRespTxt, mmsDTm,
                                        mmsDRpt, mmsLocked, mmsSubId, mmsSeen, mmsCreator,
                                        mmsTextOnly);
                            }
                            // Either embedded group, or both, may be null here; the seven
                            // top-level columns are set whatever those groups contain.
                            conversationsRecord = new ConversationsRecord(id1, sms, mms, smsData, mmsText, mmsContentUri, mmsMimetype, mmsFilename, mmsFilepath);
                        }
                        return conversationsRecord;
                    } finally {
                        // Runs whether mapping succeeds or throws, including a ClassCastException
                        // or a failure inside a getter, so the prepared statement is always
                        // released before the result or exception leaves.
                        statement.close();
                    }
                }

    /**
     * Branches on op and treats input according to that branch. It returns qr5.a for branches run
     * only for their side effect (1, 2, 3, 5, 9, 10), and a built value for the others: an
     * attachment for 0, a ConversationsRecord or null for 4, a ConversationData for 6, lists for
     * 7, 8 and the default, and a Lookup for 11.
     */
    @Override
    public final Object run(Object input) {
        try {
            byte op = this.op;
            // The shared qr5.a instance is what the side-effect branches return, so callers always
            // receive a non-null object from those codes.
            qr5 unit = qr5.a;
            long id = this.id;

            // Every branch returns or throws, so there is no path after the switch, and the casts
            // inside each case throw ClassCastException if the caller pairs an op with the wrong
            // input type.
            switch (op) {
                // Halves the width held in the delegate's packed size and attaches an Effect built
                // from that value, a viewport derived from it, and a Timer carrying the id.
                case 0: {
        
                    DelegatingMeasurable delegatingMeasurable = (DelegatingMeasurable) input;        
                    long packedSize = delegatingMeasurable.delegate.getPackedSize();
                    // The upper 32 bits of the packed long are reinterpreted as float bits, not
                    // converted numerically; for example, if the high word holds the bit pattern
                    // of 100.0f, fEffect is 50.0f. The low 32 bits are ignored here.
                    float fEffect = Float.intBitsToFloat((int) (packedSize >> 32)) / (float)2;

                    // fEffect is computed once and passed both to the Effect and to
                    // createViewport, so the two always agree on the same halved value.
                    return delegatingMeasurable.createAttachment(new Effect(
                        fEffect, 
                        DatabaseHolder.createViewport(delegatingMeasurable, fEffect), 
                        new Timer(id, 5),
                        (byte) 0
                    ));
                }
                // Runs the holder's continuation with the id as its argument and hands the outcome
                // to the holder's result sink, turning a thrown failure into a value rather than
                // letting it escape run.
                case 1: {

                    TaskHolder taskHolder = (TaskHolder) input;
                    Continuation continuation = taskHolder.continuation;
                    // If either the continuation or the sink is null, nothing is invoked and the
                    // branch still returns qr5.a, so a half-configured holder is silently skipped.
                    if (continuation != null) {
                        ResultSink resultSink = taskHolder.resultSink;
                        if (resultSink != null) {
                            Object result;
                            try {
                                // The long id is autoboxed to a Long, because Continuation.run
                                // takes an Object.
                                result = continuation.run(id);
                            } catch (Throwable th) {
                                // Catching Throwable means even Errors from the continuation are
                                // wrapped in an lg4 and submitted to the sink; only a failure
                                // inside submit itself propagates out of run.
                                result = new lg4(th);
                            }
                            resultSink.submit(result);
                        }
                    }
                    return unit;
                }
                // Subscribes the given subscriber through the static Subscriber2.subscribe,
                // passing a Notifier built from the id; code 10 performs the same steps.
                case 2: {

                    Subscriber2 subscriber = (Subscriber2) input;

                    // getClass forces a NullPointerException for a null subscriber here, before
                    // the static subscribe call receives it.
                    subscriber.getClass();
                    Subscriber2.subscribe(subscriber, new Notifier(id));
                    return unit;
                }

                // Deletes every Threads row whose conversationId equals the id; matching no rows
                // is not an error, and the branch returns qr5.a either way.
                case 3: {
                    SQLiteConnection connection = (SQLiteConnection) input;                    
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM Threads WHERE conversationId = ?");
                    try {
                        statement.bindLong(1, id);
                        // A single step runs a DELETE to completion; its return value is not
                        // checked because a DELETE produces no result rows.
                        statement.step();                        
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Delegates to queryConversation, whose null result for an unknown id is returned
                // to the caller as is.
                case 4: return queryConversation(input);
                // Sends one event of kind EventKinds.EVENT carrying a Filter aimed at
                // Target.Cursor, the id and Position.Middle, with the flag set to true; the
                // dispatcher is used without a prior null check, so a null input fails at the
                // dispatch call.
                case 5: {
                    Dispatcher dispatcher = (Dispatcher) input;
                
                    dispatcher.dispatch(
                        EventKinds.EVENT, 
                        new Filter(Target.Cursor, id, Position.Middle, true)
                    );
                    return unit;

                }
                // Loads the RemoteListeners row with the given id into a mutable ConversationData,
                // filling its fields one by one. The object type is named after conversations, but
                // the columns are those of RemoteListeners.
                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    // The id is bound as the only parameter; only the first row returned by step
                    // is mapped.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM RemoteListeners WHERE id=?");
                    try {
                        statement.bindLong(1, id);

                        int idColumn = CursorUtil.getColumnIndex(statement, "id");
                        int dateColumn = CursorUtil.getColumnIndex(statement, "date");
                        int hostUrlColumn = CursorUtil.getColumnIndex(statement, "hostUrl");
                        int usernameColumn = CursorUtil.getColumnIndex(statement, "username");
                        int passwordColumn = CursorUtil.getColumnIndex(statement, "password");
                        int portColumn = CursorUtil.getColumnIndex(statement, "port");
                        int friendlyConnectionNameColumn = CursorUtil.getColumnIndex(statement, "friendlyConnectionName");
                        int virtualHostColumn = CursorUtil.getColumnIndex(statement, "virtualHost");
                        int connectionTimeoutColumn = CursorUtil.getColumnIndex(statement, "connectionTimeout");
                        int prefetchCountColumn = CursorUtil.getColumnIndex(statement, "prefetch_count");
                        int heartbeatColumn = CursorUtil.getColumnIndex(statement, "heartbeat");
                        int protocolColumn = CursorUtil.getColumnIndex(statement, "protocol");
                        int projectNameColumn = CursorUtil.getColumnIndex(statement, "projectName");
                        int projectBindingColumn = CursorUtil.getColumnIndex(statement, "projectBinding");
                        int projectBinding2Column = CursorUtil.getColumnIndex(statement, "projectBinding2");
                        int activatedColumn = CursorUtil.getColumnIndex(statement, "activated");
                        int stateColumn = CursorUtil.getColumnIndex(statement, "state");

                        // An empty result throws IllegalStateException rather than returning null,
                        // so callers of code 6 can count on a non-null object.
                        if (statement.step()) {                        
                            ConversationData result = new ConversationData();
                            result.id = statement.getLong(idColumn);
                            result.date = statement.getLong(dateColumn);
                            if (statement.isNull(hostUrlColumn)) {
                                result.hostUrl = null;
                            } else {
                                result.hostUrl = statement.getText(hostUrlColumn);
                            }
                            if (statement.isNull(usernameColumn)) {
                                result.username = null;
                            } else {
                                result.username = statement.getText(usernameColumn);
                            }
                            if (statement.isNull(passwordColumn)) {
                                result.password = null;
                            } else {
                                result.password = statement.getText(passwordColumn);
                            }
                            // port, connectionTimeout, prefetchCount and heartbeat are narrowed to
                            // int and have no null tests, so NULL becomes 0.
                            result.port = (int) statement.getLong(portColumn);
                            if (statement.isNull(friendlyConnectionNameColumn)) {
                                result.friendlyConnectionName = null;
                            } else {
                                result.friendlyConnectionName = statement.getText(friendlyConnectionNameColumn);
                            }
                            if (statement.isNull(virtualHostColumn)) {
                                result.virtualHost = null;
                            } else {
                                result.virtualHost = statement.getText(virtualHostColumn);
                            }
                            result.connectionTimeout = (int) statement.getLong(connectionTimeoutColumn);
                            result.prefetchCount = (int) statement.getLong(prefetchCountColumn);
                            result.heartbeat = (int) statement.getLong(heartbeatColumn);
                            result.protocol = statement.getText(protocolColumn);

                            if (statement.isNull(projectNameColumn)) {
                                result.projectName = null;
                            } else {
                                result.projectName = statement.getText(projectNameColumn);
                            }

                            if (statement.isNull(projectBindingColumn)) {
                                result.projectBinding = null;
                            } else {
                                result.projectBinding = statement.getText(projectBindingColumn);
                            }

                            if (statement.isNull(projectBinding2Column)) {
                                result.projectBinding2 = null;
                            } else {
                                result.projectBinding2 = statement.getText(projectBinding2Column);
                            }

                            // Any non-zero value reads as true, for example 2 becomes true; note
                            // that the int cast comes before the comparison, so a stored value of
                            // 4294967296 narrows to 0 and reads as false.
                            result.activated = (int) statement.getLong(activatedColumn) != 0;
                            result.state = (int) statement.getLong(stateColumn);
                            return result;
                        } else {
                            // This exception is thrown inside the try block, so the finally block
                            // still closes the statement before run's catch rethrows it unchanged.
                            throw new IllegalStateException("The query result was empty,"
                                    + " but expected a single row to return a NON-NULL object of"
                                    + " type 'com.beltaria.deku.RemoteListeners.Models.RemoteListeners'.");
                        }
                    } finally {
                        statement.close();
                    }
                }
                // Collects all RemoteListenersQueues rows whose gatewayClientId equals the id, in
                // the order SQLite returns them, since the query has no ORDER BY.
                case 7: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM RemoteListenersQueues WHERE gatewayClientId = ?");
                    try {
                        statement.bindLong(1, id);

                        int idColumn = CursorUtil.getColumnIndex(statement, "id");
                        int gatewayClientIdColumn = CursorUtil.getColumnIndex(statement, "gatewayClientId");
                        int nameColumn = CursorUtil.getColumnIndex(statement, "name");
                        int binding1NameColumn = CursorUtil.getColumnIndex(statement, "binding1Name");
                        int binding2NameColumn = CursorUtil.getColumnIndex(statement, "binding2Name");

                        // The list is created before the loop, so no matching rows gives an empty
                        // list, never null.
                        ArrayList<RemoteListenerQueue> resultList = new ArrayList<>();

                        // step returns false after the last row, ending the loop; each pass builds
                        // a fresh RemoteListenerQueue, so entries share no state.
                        while (statement.step()) {
                            RemoteListenerQueue remoteListenerQueue = new RemoteListenerQueue();

                            remoteListenerQueue.id = statement.getLong(idColumn);
                            remoteListenerQueue.gatewayClientId = statement.getLong(gatewayClientIdColumn);

                            // name and both binding names are nullable text, while id and
                            // gatewayClientId are read as plain longs with no null test.
                            if (statement.isNull(nameColumn)) remoteListenerQueue.name = null;
                            else remoteListenerQueue.name = statement.getText(nameColumn);

                            if (statement.isNull(binding1NameColumn)) remoteListenerQueue.binding1Name = null;
                            else remoteListenerQueue.binding1Name = statement.getText(binding1NameColumn);

                            if (statement.isNull(binding2NameColumn)) remoteListenerQueue.binding2Name = null;
                            else remoteListenerQueue.binding2Name = statement.getText(binding2NameColumn);

                            resultList.add(remoteListenerQueue);
                        }
                        return resultList;
                    } finally {
                        statement.close();
                    }
                }

                // Runs the same select on RemoteListenersQueues by gatewayClientId and maps the
                // same five columns into a list, so callers of codes 7 and 8 get results of the
                // same shape.
                case 8: {

                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();

                    SQLiteStatement statement = connection.prepare("SELECT * FROM RemoteListenersQueues WHERE gatewayClientId = ?");
                    try {
                        statement.bindLong(1, id);

                        int idColumn = CursorUtil.getColumnIndex(statement, "id");
                        int gatewayClientIdColumn = CursorUtil.getColumnIndex(statement, "gatewayClientId");
                        int nameColumn = CursorUtil.getColumnIndex(statement, "name");
                        int binding1NameColumn = CursorUtil.getColumnIndex(statement, "binding1Name");
                        int binding2NameColumn = CursorUtil.getColumnIndex(statement, "binding2Name");

                        ArrayList<RemoteListenerQueue> remoteListenerQueueArrayList = new ArrayList<>();

                        // As in code 7, no matching rows gives an empty list and each row becomes
                        // its own RemoteListenerQueue.
                        while (statement.step()) {

                            RemoteListenerQueue tmpQueue = new RemoteListenerQueue();

                            tmpQueue.id = statement.getLong(idColumn);
                            tmpQueue.gatewayClientId = statement.getLong(gatewayClientIdColumn);
                            if (statement.isNull(nameColumn)) {
                                tmpQueue.name = null;
                            } else {
                                tmpQueue.name = statement.getText(nameColumn);
                            }

                            if (statement.isNull(binding1NameColumn)) {
                                tmpQueue.binding1Name = null;
                            } else {
                                tmpQueue.binding1Name = statement.getText(binding1NameColumn);
                            }
                            if (statement.isNull(binding2NameColumn)) {
                                tmpQueue.binding2Name = null;
                            } else {
                                tmpQueue.binding2Name = statement.getText(binding2NameColumn);
                            }
                            remoteListenerQueueArrayList.add(tmpQueue);

                        }
                        return remoteListenerQueueArrayList;
                    } finally {
                        statement.close();
                    }
                }
                // Deletes the single RemoteListenersQueues row keyed by id; unlike code 3, the id
                // here is the row's own key, not a parent id.
                case 9: {

                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                
                    // Deleting an id that does not exist changes nothing and still returns qr5.a,
                    // so repeating this operation has no further effect.
                    SQLiteStatement statement = connection.prepare("DELETE FROM RemoteListenersQueues WHERE id = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Follows the same steps as code 2: a null check on the subscriber, then subscribe
                // with a Notifier carrying the id.
                case 10: {

                    Subscriber2 subscriber = (Subscriber2) input;
                
                    subscriber.getClass();
                    Subscriber2.subscribe(subscriber, new Notifier(id));
                    return unit;
                }
                // The gateway is only checked for null and then not used further; the result
                // depends on the id alone.
                case 11: {
                    Gateway gateway = (Gateway) input;
                    gateway.getClass();
                    return new Lookup(id);
                }
                // Handles every op outside 0 to 11. It lists workspec rows enqueued at or after
                // the id, read as a time value, whose state is 2, 3 or 5, newest first, and maps
                // each row into a k46.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) input;

                    connection.getClass();

                    SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        // Here the id is compared with last_enqueue_time using >=, so a row whose
                        // enqueue time equals the id is included; passing 0 includes every row in
                        // the listed states that has a non-negative enqueue time.
                        statement.bindLong(1, id);
                        int idColumn = CursorUtil.getColumnIndex(statement, "id");
                        int stateColumn =  CursorUtil.getColumnIndex(statement, "state");
                        int workerClassNameColumn =  CursorUtil. getColumnIndex(statement, "worker_class_name");
                        int inputMergerClassNameColumn =CursorUtil.getColumnIndex(statement, "input_merger_class_name");
                        int inputColumn = CursorUtil.getColumnIndex(statement, "input");
                        int outputColumn =  CursorUtil.getColumnIndex(statement, "output");
                        int initialDelayColumn =  CursorUtil.getColumnIndex(statement, "initial_delay");
                        int intervalDurationColumn = CursorUtil. getColumnIndex(statement, "interval_duration");
                        int flexDurationColumn =CursorUtil.getColumnIndex(statement, "flex_duration");
                        int runAttemptCountColumn = CursorUtil.getColumnIndex(statement, "run_attempt_count");
                        int backoffPolicyColumn = CursorUtil.getColumnIndex(statement, "backoff_policy");
                        int backoffDelayDurationColumn = CursorUtil. getColumnIndex(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn =CursorUtil.getColumnIndex(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = CursorUtil.getColumnIndex(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = CursorUtil.getColumnIndex(statement, "schedule_requested_at");
                        int runInForegroundColumn =CursorUtil.getColumnIndex(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = CursorUtil.getColumnIndex(statement, "out_of_quota_policy");
                        int periodCountColumn =CursorUtil.getColumnIndex(statement, "period_count");
                        int generationColumn = CursorUtil.getColumnIndex(statement, "generation");
                        int nextScheduleTimeOverrideColumn =CursorUtil.getColumnIndex(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = CursorUtil.getColumnIndex(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn =CursorUtil.getColumnIndex(statement, "stop_reason");
                        int traceTagColumn = CursorUtil.getColumnIndex(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn =CursorUtil.getColumnIndex(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = CursorUtil.getColumnIndex(statement, "required_network_type");
                        int requiredNetworkRequestColumn =CursorUtil.getColumnIndex(statement, "required_network_request");
                        int requiresChargingColumn = CursorUtil.getColumnIndex(statement, "requires_charging");
                        int requiresDeviceIdleColumn =CursorUtil.getColumnIndex(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn =CursorUtil.getColumnIndex(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = CursorUtil.getColumnIndex(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn =CursorUtil.getColumnIndex(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = CursorUtil.getColumnIndex(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = CursorUtil.getColumnIndex(statement, "content_uri_triggers");
                        // An empty result gives an empty list; rows keep the query's descending
                        // last_enqueue_time order, because they are appended in the order they are
                        // read.
                        ArrayList<k46> arrayList = new ArrayList<>();
                        while (statement.step()) {
                            // The id, worker class name and input merger class name are read as
                            // text without null tests, unlike trace_tag below.
                            String mId = statement.getText(idColumn);
                            // Integer codes for state, backoff policy, out-of-quota policy and
                            // required network type are turned into values by the Converters
                            // helpers before being stored.
                            t36 mState = Converters.z((int) statement.getLong(stateColumn));
                            String mWorkerClassName = statement.getText(workerClassNameColumn);
                            String mInputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            sw0 defaultData = sw0.b;
                            // The input and output columns are stored as blobs and decoded into
                            // sw0 values by DataCodec before use.
                            sw0 mInput = DataCodec.decode(statement.getBlob(inputColumn));
                            sw0 mOutput = DataCodec.decode(statement.getBlob(outputColumn));
                            long mInitialDelay = statement.getLong(initialDelayColumn);
                            long mIntervalDuration = statement.getLong(intervalDurationColumn);
                            long mFlexDuration = statement.getLong(flexDurationColumn);
                            int mRunAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            mx mBackoffPolicy = Converters.w((int) statement.getLong(backoffPolicyColumn));
                            long mBackoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long mLastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long mMinimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long mScheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Each integer flag here and in the constraint columns below is
                            // narrowed to int and compared with 0, so any non-zero stored value
                            // means true.
                            boolean mRunInForeground = (((int) statement.getLong(runInForegroundColumn)) != 0);
                            fo3 mOutOfQuotaPolicy = Converters.y((int) statement.getLong(outOfQuotaPolicyColumn));
                            int mPeriodCount = (int) statement.getLong(periodCountColumn);
                            int mGeneration = (int) statement.getLong(generationColumn);
                            long mNextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int mNextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int mStopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag is the only text column in this row read with a null test,
                            // so a missing tag stays null.
                            String mTraceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                            Integer numValueOf = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            // Three states are kept: NULL gives null, 0 gives false, and any other
                            // value, for example 1, gives true; a primitive boolean would lose the
                            // null case.
                            Boolean mBackoffOnSystemInterruptions = numValueOf != null ? Boolean.valueOf(numValueOf.intValue() != 0) : null;
                            xg3 mRequiredNetworkType = Converters.x((int) statement.getLong(requiredNetworkTypeColumn));
                            // The required network request and content URI triggers are rebuilt
                            // from blobs by the Converters helpers; the triggers come back as a
                            // LinkedHashSet, which keeps their stored order.
                            NetworkRequest2 mRequiredNetworkRequest = Converters.blobToNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                            boolean mRequiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                            boolean mRequiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                            boolean mRequiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean mRequiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                            long mTriggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long mTriggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = Converters.blobToContentUriTriggers(statement.getBlob(contentUriTriggersColumn));
                            // The nine constraint columns are gathered into one pm0 value first,
                            // because the k46 constructor takes them as a single argument placed
                            // after flex duration and before run attempt count.
                            pm0 mConstraints = new pm0(mRequiredNetworkRequest, mRequiredNetworkType, mRequiresCharging, mRequiresDeviceIdle, mRequiresBatteryNotLow, mRequiresStorageNotLow, mTriggerContentUpdateDelay, mTriggerMaxContentDelay, contentUriTriggers);
                            // The twenty-five arguments are passed in constructor order, which
                            // differs from the column lookup order around the constraints, so a
                            // new column must be placed by the constructor's order, not by where
                            // it is looked up.
                            arrayList.add(new k46(mId, mState, mWorkerClassName, mInputMergerClassName, mInput, mOutput, mInitialDelay, mIntervalDuration, mFlexDuration, mConstraints, mRunAttemptCount, mBackoffPolicy, mBackoffDelayDuration, mLastEnqueueTime, mMinimumRetentionDuration, mScheduleRequestedAt, mRunInForeground, mOutOfQuotaPolicy, mPeriodCount, mGeneration, mNextScheduleTimeOverride, mNextScheduleTimeOverrideGeneration, mStopReason, mTraceTag, mBackoffOnSystemInterruptions));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                    
                }
            }
        } catch (Throwable throwable) {
            // Whatever a branch throws, including the IllegalStateException of code 6 or a
            // ClassCastException from a mismatched input, leaves run as the same object, not
            // wrapped; T is inferred as an unchecked type at this call, which is why run needs no
            // throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this throws the original object whatever its
        // type, and the method never returns normally; its RuntimeException return type exists
        // only so callers can write throw rethrow(...) and end the path for the compiler.
        throw (T) thrown;
    }
}
