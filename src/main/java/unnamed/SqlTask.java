/*
 * Turns SQLite query results into lists of app records or a single count. Each instance pairs one
 * spec with a byte id, and b uses that id to pick a row mapping. For id 0, ids 2 through 7 and
 * every other value, b receives a SQLiteConnection. It prepares the SQL text held in spec.a, hands
 * the statement to spec.b.b, steps through every row into a new list, and closes the statement in
 * a finally block. Id 1 instead receives a statement that is already prepared and returns one
 * Integer. Id 0 builds ConversationsRecord with nested Sms and MmsRecord parts; ids 2 to 6 build
 * ThreadRecord by column name; id 7 and the default build it by column position.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Both fields are final and set only in the constructor, so one instance can run b many times.
 * Each connection-based call prepares and closes its own statement from the same spec, so no
 * statement outlives a call.
 */
public final class SqlTask implements lv1 {

    /**
     * Selects the branch taken in b. Because it is a byte it ranges from -128 to 127. Every value
     * other than 0 through 7, including negatives such as -1 and values such as 8 or 100, runs the
     * default branch.
     */
    public final byte id;
    /**
     * Shared by every branch. Its a field is passed to prepare as the SQL text, and its b field's
     * b method receives each statement before any row is read. The SQL must yield the column names
     * or positions that the chosen branch reads.
     */
    public final fi4 spec;

    /**
     * The parameters come in the order spec then id, the reverse of the field declarations, so
     * callers pass the spec first and the byte selector second.
     */
    public SqlTask(fi4 querySpec, byte id) {
        this.id = id;
        this.spec = querySpec;
    }

    /**
     * The object argument must match the type the chosen branch casts it to: SQLiteStatement for
     * id 1 and SQLiteConnection for every other id. A mismatch throws ClassCastException before
     * any SQL work. The list branches return a fresh ArrayList, which is empty when the first step
     * finds no row.
     */
    @Override
    public final Object b(Object obj) {
        // All case labels sit in one switch block, so any local declared directly under a label is
        // in scope for the whole block. That is why those names carry numeric suffixes such as
        // _connection_1 and _stmt_2.
        switch (id) {
            case 0:
                // Ownership of the connection stays with the caller. This branch only borrows it
                // to prepare a statement and never closes it.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Calling getClass() dereferences the connection, so a null argument fails here
                // with NullPointerException before prepare is attempted.
                _connection.getClass();
                final String _sql = spec.a;
                // The statement is prepared from the spec's SQL on every call. Nothing is cached
                // between calls, so a second call on the same task opens a second statement.
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                // This runs before the try block and before the first step. It therefore sees the
                // statement in its freshly prepared state, before any row has been read.
                spec.b.b(_stmt);
                try {
                    // Every column index is looked up once, by name, before the loop. Each row
                    // then reads only by integer position. The result set must carry each of these
                    // names, so renaming a column in the SQL needs the matching string changed
                    // here.
                    final int _columnIndexOfId = s42.u(_stmt, "id");
                    final int _columnIndexOfSmsData = s42.u(_stmt, "sms_data");
                    final int _columnIndexOfMmsText = s42.u(_stmt, "mms_text");
                    final int _columnIndexOfMmsContentUri = s42.u(_stmt, "mms_content_uri");
                    final int _columnIndexOfMmsMimetype = s42.u(_stmt, "mms_mimetype");
                    final int _columnIndexOfMmsFilename = s42.u(_stmt, "mms_filename");
                    final int _columnIndexOfMmsFilepath = s42.u(_stmt, "mms_filepath");
                    // Three distinct id columns feed three objects: id fills the outer
                    // ConversationsRecord, _id fills the nested Sms, and mms__id further down
                    // fills the nested MmsRecord. Mixing them up would silently attach the wrong
                    // key to each part.
                    final int _columnIndexOfId_1 = s42.u(_stmt, "_id");
                    final int _columnIndexOfThreadId = s42.u(_stmt, "thread_id");
                    final int _columnIndexOfAddress = s42.u(_stmt, "address");
                    final int _columnIndexOfPerson = s42.u(_stmt, "person");
                    final int _columnIndexOfDate = s42.u(_stmt, "date");
                    final int _columnIndexOfDateSent = s42.u(_stmt, "date_sent");
                    final int _columnIndexOfProtocol = s42.u(_stmt, "protocol");
                    final int _columnIndexOfRead = s42.u(_stmt, "read");
                    final int _columnIndexOfStatus = s42.u(_stmt, "status");
                    final int _columnIndexOfType = s42.u(_stmt, "type");
                    final int _columnIndexOfReplyPathPresent = s42.u(_stmt, "reply_path_present");
                    final int _columnIndexOfSubject = s42.u(_stmt, "subject");
                    final int _columnIndexOfBody = s42.u(_stmt, "body");
                    final int _columnIndexOfServiceCenter = s42.u(_stmt, "service_center");
                    final int _columnIndexOfLocked = s42.u(_stmt, "locked");
                    final int _columnIndexOfSubId = s42.u(_stmt, "sub_id");
                    final int _columnIndexOfErrorCode = s42.u(_stmt, "error_code");
                    final int _columnIndexOfCreator = s42.u(_stmt, "creator");
                    final int _columnIndexOfSeen = s42.u(_stmt, "seen");
                    // Every column from here to mms_text_only carries the mms_ prefix. These
                    // prefixed names keep the MMS part's columns apart from the same-named SMS
                    // columns, such as read, date and locked, in one flat result row.
                    final int _columnIndexOfId_2 = s42.u(_stmt, "mms__id");
                    final int _columnIndexOfThreadId_1 = s42.u(_stmt, "mms_thread_id");
                    final int _columnIndexOfDate_1 = s42.u(_stmt, "mms_date");
                    final int _columnIndexOfDateSent_1 = s42.u(_stmt, "mms_date_sent");
                    final int _columnIndexOfMsgBox = s42.u(_stmt, "mms_msg_box");
                    final int _columnIndexOfRead_1 = s42.u(_stmt, "mms_read");
                    final int _columnIndexOfMId = s42.u(_stmt, "mms_m_id");
                    final int _columnIndexOfSub = s42.u(_stmt, "mms_sub");
                    final int _columnIndexOfSubCs = s42.u(_stmt, "mms_sub_cs");
                    final int _columnIndexOfCtT = s42.u(_stmt, "mms_ct_t");
                    final int _columnIndexOfCtL = s42.u(_stmt, "mms_ct_l");
                    final int _columnIndexOfExp = s42.u(_stmt, "mms_exp");
                    final int _columnIndexOfMCls = s42.u(_stmt, "mms_m_cls");
                    final int _columnIndexOfMType = s42.u(_stmt, "mms_m_type");
                    final int _columnIndexOfV = s42.u(_stmt, "mms_v");
                    final int _columnIndexOfMSize = s42.u(_stmt, "mms_m_size");
                    final int _columnIndexOfPri = s42.u(_stmt, "mms_pri");
                    final int _columnIndexOfRr = s42.u(_stmt, "mms_rr");
                    final int _columnIndexOfRptA = s42.u(_stmt, "mms_rpt_a");
                    final int _columnIndexOfRespSt = s42.u(_stmt, "mms_resp_st");
                    final int _columnIndexOfSt = s42.u(_stmt, "mms_st");
                    final int _columnIndexOfTrId = s42.u(_stmt, "mms_tr_id");
                    final int _columnIndexOfRetrSt = s42.u(_stmt, "mms_retr_st");
                    final int _columnIndexOfRetrTxt = s42.u(_stmt, "mms_retr_txt");
                    final int _columnIndexOfRetrTxtCs = s42.u(_stmt, "mms_retr_txt_cs");
                    final int _columnIndexOfReadStatus = s42.u(_stmt, "mms_read_status");
                    final int _columnIndexOfCtCls = s42.u(_stmt, "mms_ct_cls");
                    final int _columnIndexOfRespTxt = s42.u(_stmt, "mms_resp_txt");
                    final int _columnIndexOfDTm = s42.u(_stmt, "mms_d_tm");
                    final int _columnIndexOfDRpt = s42.u(_stmt, "mms_d_rpt");
                    final int _columnIndexOfLocked_1 = s42.u(_stmt, "mms_locked");
                    final int _columnIndexOfSubId_1 = s42.u(_stmt, "mms_sub_id");
                    final int _columnIndexOfSeen_1 = s42.u(_stmt, "mms_seen");
                    final int _columnIndexOfCreator_1 = s42.u(_stmt, "mms_creator");
                    final int _columnIndexOfTextOnly = s42.u(_stmt, "mms_text_only");
                    // The list is built fresh per call and handed back to the caller, so nothing
                    // here keeps a reference to it afterwards.
                    final List<ConversationsRecord> _result = new ArrayList<>();
                    // step() advances one row and returns false once the rows run out. A query
                    // with no rows therefore skips the body entirely and returns an empty list.
                    while (_stmt.step()) {
                        final ConversationsRecord _item;
                        final long _tmpId;
                        // The outer id is read as a primitive long with no isNull check, unlike
                        // the blob and text fields below. These fields use a null check so a SQL
                        // NULL becomes Java null rather than a default value.
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final byte[] _tmpSmsData;
                        // The blob is nullable. An SQL NULL becomes a Java null here instead of an
                        // empty array, so consumers must check before reading its length.
                        if (_stmt.isNull(_columnIndexOfSmsData)) {
                            _tmpSmsData = null;
                        } else {
                            _tmpSmsData = _stmt.getBlob(_columnIndexOfSmsData);
                        }
                        // Each of the six text fields that follow uses the same pattern: a null
                        // check first, then getText only for non-null cells. A NULL cell is passed
                        // to the constructor as Java null.
                        final String _tmpMmsText;
                        if (_stmt.isNull(_columnIndexOfMmsText)) {
                            _tmpMmsText = null;
                        } else {
                            _tmpMmsText = _stmt.getText(_columnIndexOfMmsText);
                        }
                        final String _tmpMmsContentUri;
                        if (_stmt.isNull(_columnIndexOfMmsContentUri)) {
                            _tmpMmsContentUri = null;
                        } else {
                            _tmpMmsContentUri = _stmt.getText(_columnIndexOfMmsContentUri);
                        }
                        final String _tmpMmsMimetype;
                        if (_stmt.isNull(_columnIndexOfMmsMimetype)) {
                            _tmpMmsMimetype = null;
                        } else {
                            _tmpMmsMimetype = _stmt.getText(_columnIndexOfMmsMimetype);
                        }
                        final String _tmpMmsFilename;
                        if (_stmt.isNull(_columnIndexOfMmsFilename)) {
                            _tmpMmsFilename = null;
                        } else {
                            _tmpMmsFilename = _stmt.getText(_columnIndexOfMmsFilename);
                        }
                        final String _tmpMmsFilepath;
                        if (_stmt.isNull(_columnIndexOfMmsFilepath)) {
                            _tmpMmsFilepath = null;
                        } else {
                            _tmpMmsFilepath = _stmt.getText(_columnIndexOfMmsFilepath);
                        }
                        // The nested Sms object exists only when at least one of its 19 columns,
                        // from _id through seen, is non-null. When every one of them is NULL,
                        // _tmpSms is null rather than an Sms full of defaults.
                        final Sms _tmpSms;
                        // The test negates a chain of isNull checks joined by &&, so it
                        // short-circuits at the first non-null column. For example, a row whose
                        // only SMS value is body = "hi" still builds an Sms, with the other
                        // nullable fields null and the primitive fields read as they come.
                        if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfThreadId) && _stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfPerson) && _stmt.isNull(_columnIndexOfDate) && _stmt.isNull(_columnIndexOfDateSent) && _stmt.isNull(_columnIndexOfProtocol) && _stmt.isNull(_columnIndexOfRead) && _stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfReplyPathPresent) && _stmt.isNull(_columnIndexOfSubject) && _stmt.isNull(_columnIndexOfBody) && _stmt.isNull(_columnIndexOfServiceCenter) && _stmt.isNull(_columnIndexOfLocked) && _stmt.isNull(_columnIndexOfSubId) && _stmt.isNull(_columnIndexOfErrorCode) && _stmt.isNull(_columnIndexOfCreator) && _stmt.isNull(_columnIndexOfSeen))) {
                            final Long _tmpId_1;
                            // Inside the Sms, _id is a boxed Long and may stay null even when the
                            // object is built, because some other SMS column was non-null.
                            if (_stmt.isNull(_columnIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _stmt.getLong(_columnIndexOfId_1);
                            }
                            final int _tmpThreadId;
                            // The cast keeps only the low 32 bits of the stored long. A thread_id
                            // of 4294967297 would arrive as 1, so values must fit in an int for
                            // this field to round-trip.
                            _tmpThreadId = (int) (_stmt.getLong(_columnIndexOfThreadId));
                            final String _tmpAddress;
                            if (_stmt.isNull(_columnIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
                            }
                            final String _tmpPerson;
                            if (_stmt.isNull(_columnIndexOfPerson)) {
                                _tmpPerson = null;
                            } else {
                                _tmpPerson = _stmt.getText(_columnIndexOfPerson);
                            }
                            final long _tmpDate;
                            // date and date_sent are read as primitive longs without an isNull
                            // check, so unlike the boxed fields they can never be null in the
                            // built Sms.
                            _tmpDate = _stmt.getLong(_columnIndexOfDate);
                            final long _tmpDateSent;
                            _tmpDateSent = _stmt.getLong(_columnIndexOfDateSent);
                            final String _tmpProtocol;
                            if (_stmt.isNull(_columnIndexOfProtocol)) {
                                _tmpProtocol = null;
                            } else {
                                _tmpProtocol = _stmt.getText(_columnIndexOfProtocol);
                            }
                            final int _tmpRead;
                            // read, status and type are read as primitive longs, narrowed to int
                            // and never null-checked. This differs from locked, error_code and
                            // seen below, which stay nullable Integers.
                            _tmpRead = (int) (_stmt.getLong(_columnIndexOfRead));
                            final int _tmpStatus;
                            _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                            final int _tmpType;
                            _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
                            final String _tmpReplyPathPresent;
                            if (_stmt.isNull(_columnIndexOfReplyPathPresent)) {
                                _tmpReplyPathPresent = null;
                            } else {
                                // reply_path_present is kept as a String here, even though the
                                // name suggests a flag. Its value is passed through unchanged.
                                _tmpReplyPathPresent = _stmt.getText(_columnIndexOfReplyPathPresent);
                            }
                            final String _tmpSubject;
                            if (_stmt.isNull(_columnIndexOfSubject)) {
                                _tmpSubject = null;
                            } else {
                                _tmpSubject = _stmt.getText(_columnIndexOfSubject);
                            }
                            final String _tmpBody;
                            if (_stmt.isNull(_columnIndexOfBody)) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = _stmt.getText(_columnIndexOfBody);
                            }
                            final String _tmpServiceCenter;
                            if (_stmt.isNull(_columnIndexOfServiceCenter)) {
                                _tmpServiceCenter = null;
                            } else {
                                _tmpServiceCenter = _stmt.getText(_columnIndexOfServiceCenter);
                            }
                            // A NULL locked cell stays null. Only a present value is narrowed from
                            // long to int, with the same 32-bit truncation as the thread id.
                            final Integer _tmpLocked;
                            if (_stmt.isNull(_columnIndexOfLocked)) {
                                _tmpLocked = null;
                            } else {
                                _tmpLocked = (int) (_stmt.getLong(_columnIndexOfLocked));
                            }
                            final long _tmpSubId;
                            // sub_id is a primitive long in the SMS part, whereas the MMS part's
                            // mms_sub_id below is a nullable Long. The two parts treat the same
                            // concept differently.
                            _tmpSubId = _stmt.getLong(_columnIndexOfSubId);
                            final Integer _tmpErrorCode;
                            if (_stmt.isNull(_columnIndexOfErrorCode)) {
                                _tmpErrorCode = null;
                            } else {
                                _tmpErrorCode = (int) (_stmt.getLong(_columnIndexOfErrorCode));
                            }
                            final String _tmpCreator;
                            if (_stmt.isNull(_columnIndexOfCreator)) {
                                _tmpCreator = null;
                            } else {
                                _tmpCreator = _stmt.getText(_columnIndexOfCreator);
                            }
                            final Integer _tmpSeen;
                            if (_stmt.isNull(_columnIndexOfSeen)) {
                                _tmpSeen = null;
                            } else {
                                _tmpSeen = (int) (_stmt.getLong(_columnIndexOfSeen));
                            }
                            // The 19 arguments are passed by position, so their order must match
                            // the Sms constructor exactly. Swapping two fields of the same type,
                            // such as date and date_sent, would compile yet store the values in
                            // the wrong slots.
                            _tmpSms = new Sms(_tmpId_1,_tmpThreadId,_tmpAddress,_tmpPerson,_tmpDate,_tmpDateSent,_tmpProtocol,_tmpRead,_tmpStatus,_tmpType,_tmpReplyPathPresent,_tmpSubject,_tmpBody,_tmpServiceCenter,_tmpLocked,_tmpSubId,_tmpErrorCode,_tmpCreator,_tmpSeen);
                        } else {
                            // This branch runs only when all 19 SMS columns are NULL for this row.
                            // An example is a row that carries only MMS data.
                            _tmpSms = null;
                        }
                        // The nested MmsRecord follows the same rule as the Sms: it is built when
                        // any of its 35 prefixed columns is non-null, and is null otherwise.
                        final MmsRecord _tmpMms;
                        // The chain checks all 35 mms_ columns in order and stops at the first
                        // non-null one. Adding a column to MmsRecord means adding its isNull check
                        // here as well, or a row holding only that column would yield a null
                        // MmsRecord.
                        if (!(_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfThreadId_1) && _stmt.isNull(_columnIndexOfDate_1) && _stmt.isNull(_columnIndexOfDateSent_1) && _stmt.isNull(_columnIndexOfMsgBox) && _stmt.isNull(_columnIndexOfRead_1) && _stmt.isNull(_columnIndexOfMId) && _stmt.isNull(_columnIndexOfSub) && _stmt.isNull(_columnIndexOfSubCs) && _stmt.isNull(_columnIndexOfCtT) && _stmt.isNull(_columnIndexOfCtL) && _stmt.isNull(_columnIndexOfExp) && _stmt.isNull(_columnIndexOfMCls) && _stmt.isNull(_columnIndexOfMType) && _stmt.isNull(_columnIndexOfV) && _stmt.isNull(_columnIndexOfMSize) && _stmt.isNull(_columnIndexOfPri) && _stmt.isNull(_columnIndexOfRr) && _stmt.isNull(_columnIndexOfRptA) && _stmt.isNull(_columnIndexOfRespSt) && _stmt.isNull(_columnIndexOfSt) && _stmt.isNull(_columnIndexOfTrId) && _stmt.isNull(_columnIndexOfRetrSt) && _stmt.isNull(_columnIndexOfRetrTxt) && _stmt.isNull(_columnIndexOfRetrTxtCs) && _stmt.isNull(_columnIndexOfReadStatus) && _stmt.isNull(_columnIndexOfCtCls) && _stmt.isNull(_columnIndexOfRespTxt) && _stmt.isNull(_columnIndexOfDTm) && _stmt.isNull(_columnIndexOfDRpt) && _stmt.isNull(_columnIndexOfLocked_1) && _stmt.isNull(_columnIndexOfSubId_1) && _stmt.isNull(_columnIndexOfSeen_1) && _stmt.isNull(_columnIndexOfCreator_1) && _stmt.isNull(_columnIndexOfTextOnly))) {
                            final long _tmpId_2;
                            // The MMS id, thread id, date, date sent and message box are read as
                            // primitives without isNull checks. A present MmsRecord always has
                            // values in these slots.
                            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2);
                            final int _tmpThreadId_1;
                            _tmpThreadId_1 = (int) (_stmt.getLong(_columnIndexOfThreadId_1));
                            final long _tmpDate_1;
                            _tmpDate_1 = _stmt.getLong(_columnIndexOfDate_1);
                            final long _tmpDateSent_1;
                            _tmpDateSent_1 = _stmt.getLong(_columnIndexOfDateSent_1);
                            final int _tmpMsgBox;
                            _tmpMsgBox = (int) (_stmt.getLong(_columnIndexOfMsgBox));
                            // mms_read is a nullable Integer here, while the SMS read above is a
                            // primitive int. The same kind of flag can be null in one part and not
                            // in the other.
                            final Integer _tmpRead_1;
                            if (_stmt.isNull(_columnIndexOfRead_1)) {
                                _tmpRead_1 = null;
                            } else {
                                _tmpRead_1 = (int) (_stmt.getLong(_columnIndexOfRead_1));
                            }
                            final String _tmpMId;
                            if (_stmt.isNull(_columnIndexOfMId)) {
                                _tmpMId = null;
                            } else {
                                _tmpMId = _stmt.getText(_columnIndexOfMId);
                            }
                            final String _tmpSub;
                            if (_stmt.isNull(_columnIndexOfSub)) {
                                _tmpSub = null;
                            } else {
                                _tmpSub = _stmt.getText(_columnIndexOfSub);
                            }
                            // mms_sub_cs is read as a number, whereas mms_sub just above is text.
                            // Each column's getter must match the type stored, or the conversion
                            // is left to the SQLite driver.
                            final Integer _tmpSubCs;
                            if (_stmt.isNull(_columnIndexOfSubCs)) {
                                _tmpSubCs = null;
                            } else {
                                _tmpSubCs = (int) (_stmt.getLong(_columnIndexOfSubCs));
                            }
                            final String _tmpCtT;
                            if (_stmt.isNull(_columnIndexOfCtT)) {
                                _tmpCtT = null;
                            } else {
                                _tmpCtT = _stmt.getText(_columnIndexOfCtT);
                            }
                            final String _tmpCtL;
                            if (_stmt.isNull(_columnIndexOfCtL)) {
                                _tmpCtL = null;
                            } else {
                                _tmpCtL = _stmt.getText(_columnIndexOfCtL);
                            }
                            final String _tmpExp;
                            if (_stmt.isNull(_columnIndexOfExp)) {
                                _tmpExp = null;
                            } else {
                                _tmpExp = _stmt.getText(_columnIndexOfExp);
                            }
                            final String _tmpMCls;
                            if (_stmt.isNull(_columnIndexOfMCls)) {
                                _tmpMCls = null;
                            } else {
                                _tmpMCls = _stmt.getText(_columnIndexOfMCls);
                            }
                            final Integer _tmpMType;
                            if (_stmt.isNull(_columnIndexOfMType)) {
                                _tmpMType = null;
                            } else {
                                _tmpMType = (int) (_stmt.getLong(_columnIndexOfMType));
                            }
                            final Integer _tmpV;
                            if (_stmt.isNull(_columnIndexOfV)) {
                                _tmpV = null;
                            } else {
                                _tmpV = (int) (_stmt.getLong(_columnIndexOfV));
                            }
                            // mms_m_size is narrowed to int. A stored size beyond 2147483647 would
                            // wrap when the low 32 bits are kept.
                            final Integer _tmpMSize;
                            if (_stmt.isNull(_columnIndexOfMSize)) {
                                _tmpMSize = null;
                            } else {
                                _tmpMSize = (int) (_stmt.getLong(_columnIndexOfMSize));
                            }
                            final Integer _tmpPri;
                            if (_stmt.isNull(_columnIndexOfPri)) {
                                _tmpPri = null;
                            } else {
                                _tmpPri = (int) (_stmt.getLong(_columnIndexOfPri));
                            }
                            final Integer _tmpRr;
                            if (_stmt.isNull(_columnIndexOfRr)) {
                                _tmpRr = null;
                            } else {
                                _tmpRr = (int) (_stmt.getLong(_columnIndexOfRr));
                            }
                            final String _tmpRptA;
                            if (_stmt.isNull(_columnIndexOfRptA)) {
                                _tmpRptA = null;
                            } else {
                                _tmpRptA = _stmt.getText(_columnIndexOfRptA);
                            }
                            final String _tmpRespSt;
                            if (_stmt.isNull(_columnIndexOfRespSt)) {
                                _tmpRespSt = null;
                            } else {
                                _tmpRespSt = _stmt.getText(_columnIndexOfRespSt);
                            }
                            final String _tmpSt;
                            if (_stmt.isNull(_columnIndexOfSt)) {
                                _tmpSt = null;
                            } else {
                                _tmpSt = _stmt.getText(_columnIndexOfSt);
                            }
                            final String _tmpTrId;
                            if (_stmt.isNull(_columnIndexOfTrId)) {
                                _tmpTrId = null;
                            } else {
                                _tmpTrId = _stmt.getText(_columnIndexOfTrId);
                            }
                            final String _tmpRetrSt;
                            if (_stmt.isNull(_columnIndexOfRetrSt)) {
                                _tmpRetrSt = null;
                            } else {
                                _tmpRetrSt = _stmt.getText(_columnIndexOfRetrSt);
                            }
                            final String _tmpRetrTxt;
                            if (_stmt.isNull(_columnIndexOfRetrTxt)) {
                                _tmpRetrTxt = null;
                            } else {
                                _tmpRetrTxt = _stmt.getText(_columnIndexOfRetrTxt);
                            }
                            final String _tmpRetrTxtCs;
                            if (_stmt.isNull(_columnIndexOfRetrTxtCs)) {
                                _tmpRetrTxtCs = null;
                            } else {
                                _tmpRetrTxtCs = _stmt.getText(_columnIndexOfRetrTxtCs);
                            }
                            final String _tmpReadStatus;
                            if (_stmt.isNull(_columnIndexOfReadStatus)) {
                                _tmpReadStatus = null;
                            } else {
                                _tmpReadStatus = _stmt.getText(_columnIndexOfReadStatus);
                            }
                            final String _tmpCtCls;
                            if (_stmt.isNull(_columnIndexOfCtCls)) {
                                _tmpCtCls = null;
                            } else {
                                _tmpCtCls = _stmt.getText(_columnIndexOfCtCls);
                            }
                            final String _tmpRespTxt;
                            if (_stmt.isNull(_columnIndexOfRespTxt)) {
                                _tmpRespTxt = null;
                            } else {
                                _tmpRespTxt = _stmt.getText(_columnIndexOfRespTxt);
                            }
                            final String _tmpDTm;
                            if (_stmt.isNull(_columnIndexOfDTm)) {
                                _tmpDTm = null;
                            } else {
                                _tmpDTm = _stmt.getText(_columnIndexOfDTm);
                            }
                            final Integer _tmpDRpt;
                            if (_stmt.isNull(_columnIndexOfDRpt)) {
                                _tmpDRpt = null;
                            } else {
                                _tmpDRpt = (int) (_stmt.getLong(_columnIndexOfDRpt));
                            }
                            final Integer _tmpLocked_1;
                            if (_stmt.isNull(_columnIndexOfLocked_1)) {
                                _tmpLocked_1 = null;
                            } else {
                                _tmpLocked_1 = (int) (_stmt.getLong(_columnIndexOfLocked_1));
                            }
                            // mms_sub_id stays a boxed Long and keeps its full 64-bit range,
                            // unlike the int-narrowed MMS fields around it.
                            final Long _tmpSubId_1;
                            if (_stmt.isNull(_columnIndexOfSubId_1)) {
                                _tmpSubId_1 = null;
                            } else {
                                _tmpSubId_1 = _stmt.getLong(_columnIndexOfSubId_1);
                            }
                            final Integer _tmpSeen_1;
                            if (_stmt.isNull(_columnIndexOfSeen_1)) {
                                _tmpSeen_1 = null;
                            } else {
                                _tmpSeen_1 = (int) (_stmt.getLong(_columnIndexOfSeen_1));
                            }
                            final String _tmpCreator_1;
                            if (_stmt.isNull(_columnIndexOfCreator_1)) {
                                _tmpCreator_1 = null;
                            } else {
                                _tmpCreator_1 = _stmt.getText(_columnIndexOfCreator_1);
                            }
                            // mms_text_only is the last of the 35 MMS columns. Its nullable
                            // Integer is passed as the final constructor argument.
                            final Integer _tmpTextOnly;
                            if (_stmt.isNull(_columnIndexOfTextOnly)) {
                                _tmpTextOnly = null;
                            } else {
                                _tmpTextOnly = (int) (_stmt.getLong(_columnIndexOfTextOnly));
                            }
                            // The 35 arguments are positional and must follow MmsRecord's
                            // constructor order. Many neighbouring parameters share a type, for
                            // example consecutive String fields such as mms_rpt_a, mms_resp_st and
                            // mms_st, so a misordering compiles without error.
                            _tmpMms = new MmsRecord(_tmpId_2,_tmpThreadId_1,_tmpDate_1,_tmpDateSent_1,_tmpMsgBox,_tmpRead_1,_tmpMId,_tmpSub,_tmpSubCs,_tmpCtT,_tmpCtL,_tmpExp,_tmpMCls,_tmpMType,_tmpV,_tmpMSize,_tmpPri,_tmpRr,_tmpRptA,_tmpRespSt,_tmpSt,_tmpTrId,_tmpRetrSt,_tmpRetrTxt,_tmpRetrTxtCs,_tmpReadStatus,_tmpCtCls,_tmpRespTxt,_tmpDTm,_tmpDRpt,_tmpLocked_1,_tmpSubId_1,_tmpSeen_1,_tmpCreator_1,_tmpTextOnly);
                        } else {
                            // The MMS part is null only when all 35 of its columns are NULL. An
                            // example is a row that holds SMS data only.
                            _tmpMms = null;
                        }
                        // Either nested part may be null, and both may be null at once when the
                        // row carries only the top-level columns. For example, a row with id 5, an
                        // SMS body and all mms_ columns NULL yields ConversationsRecord(5, sms,
                        // null, ...).
                        _item = new ConversationsRecord(_tmpId,_tmpSms,_tmpMms,_tmpSmsData,_tmpMmsText,_tmpMmsContentUri,_tmpMmsMimetype,_tmpMmsFilename,_tmpMmsFilepath);
                        _result.add(_item);
                    }
                    // The return sits inside try, so the list is fully built before the finally
                    // block closes the statement.
                    return _result;
                } finally {
                    // The close runs on a normal return and also when any getter or constructor
                    // above throws. The prepared statement is therefore released on every path out
                    // of the try.
                    _stmt.close();
                }
            // Unlike every other branch, this one neither prepares nor closes a statement. It
            // works on the statement the caller passes in, and that statement remains the caller's
            // to close.
            case 1:
                SQLiteStatement _stmt_1 = (SQLiteStatement) obj;
                // The spec's b.b is applied to the caller's statement just before the single step,
                // matching the order used by the connection branches.
                spec.b.b(_stmt_1);
                Integer _result_1;
                // Only one step is taken, so at most the first result row is read. Any further
                // rows are ignored.
                boolean _isDone_1 = _stmt_1.step();
                // With no row the result is 0. With a first row whose column 0 holds 7, the result
                // is 7. Only column 0 is read, so the SQL must put the wanted value first.
                _result_1 = _isDone_1 ? (int) _stmt_1.getInt(0) : 0;
                // The int is boxed into an Integer for the Object return type. This is the one
                // branch that returns a single value instead of a list.
                return _result_1;
            // This is the first of five branches, ids 2 through 6, that share the same by-name
            // ThreadRecord mapping. A change to ThreadRecord's constructor needs the same edit in
            // each of them.
            case 2:
                SQLiteConnection _connection_1 = (SQLiteConnection) obj;
                _connection_1.getClass();
                final String _sql_1 = spec.a;
                final SQLiteStatement _stmt_2 = _connection_1.prepare(_sql_1);
                spec.b.b(_stmt_2);
                try {
                    // These column names are camelCase, unlike the snake_case names in the id 0
                    // branch. The SQL in spec.a must produce aliases with exactly this spelling
                    // and case.
                    final int _columnIndexOfThreadId = s42.u(_stmt_2, "threadId");
                    final int _columnIndexOfAddress = s42.u(_stmt_2, "address");
                    final int _columnIndexOfSnippet = s42.u(_stmt_2, "snippet");
                    final int _columnIndexOfDate = s42.u(_stmt_2, "date");
                    final int _columnIndexOfType = s42.u(_stmt_2, "type");
                    final int _columnIndexOfConversationId = s42.u(_stmt_2, "conversationId");
                    final int _columnIndexOfIsMms = s42.u(_stmt_2, "isMms");
                    final int _columnIndexOfIsMute = s42.u(_stmt_2, "isMute");
                    final int _columnIndexOfIsArchive = s42.u(_stmt_2, "isArchive");
                    final int _columnIndexOfIsBlocked = s42.u(_stmt_2, "isBlocked");
                    final int _columnIndexOfUnread = s42.u(_stmt_2, "unread");
                    final int _columnIndexOfIsPinned = s42.u(_stmt_2, "isPinned");
                    final List<ThreadRecord> _result_2 = new ArrayList<>();
                    while (_stmt_2.step()) {
                        final ThreadRecord _item_1;
                        final int _tmpThreadId;
                        // threadId is narrowed from long to int, keeping only the low 32 bits. For
                        // example, a stored 4294967298 becomes 2.
                        _tmpThreadId = (int) (_stmt_2.getLong(_columnIndexOfThreadId));
                        final String _tmpAddress;
                        // address and snippet are read with getText and no isNull check, unlike
                        // every text field in the id 0 branch. So there is no explicit null
                        // handling for these two columns.
                        _tmpAddress = _stmt_2.getText(_columnIndexOfAddress);
                        final String _tmpSnippet;
                        _tmpSnippet = _stmt_2.getText(_columnIndexOfSnippet);
                        final long _tmpDate;
                        // date and conversationId keep their full 64-bit range as longs, while
                        // type is narrowed to int.
                        _tmpDate = _stmt_2.getLong(_columnIndexOfDate);
                        final int _tmpType;
                        _tmpType = (int) (_stmt_2.getLong(_columnIndexOfType));
                        final long _tmpConversationId;
                        _tmpConversationId = _stmt_2.getLong(_columnIndexOfConversationId);
                        final boolean _tmpIsMms;
                        final int _tmp;
                        // Each flag becomes true for any nonzero stored value, not only 1. For
                        // example, 2 or -1 gives true and only 0 gives false. The value is
                        // narrowed to int first, so a long of exactly 4294967296 truncates to 0
                        // and reads as false.
                        _tmp = (int) (_stmt_2.getLong(_columnIndexOfIsMms));
                        _tmpIsMms = _tmp != 0;
                        final boolean _tmpIsMute;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt_2.getLong(_columnIndexOfIsMute));
                        _tmpIsMute = _tmp_1 != 0;
                        final boolean _tmpIsArchive;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt_2.getLong(_columnIndexOfIsArchive));
                        _tmpIsArchive = _tmp_2 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt_2.getLong(_columnIndexOfIsBlocked));
                        _tmpIsBlocked = _tmp_3 != 0;
                        final boolean _tmpUnread;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt_2.getLong(_columnIndexOfUnread));
                        _tmpUnread = _tmp_4 != 0;
                        final boolean _tmpIsPinned;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt_2.getLong(_columnIndexOfIsPinned));
                        _tmpIsPinned = _tmp_5 != 0;
                        // The twelve arguments are positional, in the order thread id, address,
                        // snippet, date, type, conversation id, and then the six flags. The
                        // positional branches below fill these same slots from different sources.
                        _item_1 = new ThreadRecord(_tmpThreadId,_tmpAddress,_tmpSnippet,_tmpDate,_tmpType,_tmpConversationId,_tmpIsMms,_tmpIsMute,_tmpIsArchive,_tmpIsBlocked,_tmpUnread,_tmpIsPinned);
                        _result_2.add(_item_1);
                    }
                    // Returned from inside try, so the finally block closes the statement after
                    // the list is complete.
                    return _result_2;
                } finally {
                    _stmt_2.close();
                }
            // The mapping is identical to id 2, line for line. It differs only in variable
            // suffixes, which the shared switch scope forces.
            case 3:
                // Like the other connection branches, this one casts obj to SQLiteConnection. An
                // argument of any other type fails with ClassCastException before getClass or
                // prepare is reached.
                SQLiteConnection _connection_2 = (SQLiteConnection) obj;
                _connection_2.getClass();
                final String _sql_2 = spec.a;
                final SQLiteStatement _stmt_3 = _connection_2.prepare(_sql_2);
                spec.b.b(_stmt_3);
                try {
                    // The indexes are looked up by name again for this branch. The SQL behind this
                    // task must expose the same twelve camelCase columns as id 2.
                    final int _columnIndexOfThreadId_1 = s42.u(_stmt_3, "threadId");
                    final int _columnIndexOfAddress_1 = s42.u(_stmt_3, "address");
                    final int _columnIndexOfSnippet_1 = s42.u(_stmt_3, "snippet");
                    final int _columnIndexOfDate_2 = s42.u(_stmt_3, "date");
                    final int _columnIndexOfType_1 = s42.u(_stmt_3, "type");
                    final int _columnIndexOfConversationId_1 = s42.u(_stmt_3, "conversationId");
                    final int _columnIndexOfIsMms_1 = s42.u(_stmt_3, "isMms");
                    final int _columnIndexOfIsMute_1 = s42.u(_stmt_3, "isMute");
                    final int _columnIndexOfIsArchive_1 = s42.u(_stmt_3, "isArchive");
                    final int _columnIndexOfIsBlocked_1 = s42.u(_stmt_3, "isBlocked");
                    final int _columnIndexOfUnread_1 = s42.u(_stmt_3, "unread");
                    final int _columnIndexOfIsPinned_1 = s42.u(_stmt_3, "isPinned");
                    final List<ThreadRecord> _result_3 = new ArrayList<>();
                    while (_stmt_3.step()) {
                        final ThreadRecord _item_2;
                        final int _tmpThreadId_1;
                        _tmpThreadId_1 = (int) (_stmt_3.getLong(_columnIndexOfThreadId_1));
                        final String _tmpAddress_1;
                        _tmpAddress_1 = _stmt_3.getText(_columnIndexOfAddress_1);
                        final String _tmpSnippet_1;
                        _tmpSnippet_1 = _stmt_3.getText(_columnIndexOfSnippet_1);
                        final long _tmpDate_1;
                        _tmpDate_1 = _stmt_3.getLong(_columnIndexOfDate_2);
                        final int _tmpType_1;
                        _tmpType_1 = (int) (_stmt_3.getLong(_columnIndexOfType_1));
                        final long _tmpConversationId_1;
                        _tmpConversationId_1 = _stmt_3.getLong(_columnIndexOfConversationId_1);
                        final boolean _tmpIsMms_1;
                        final int _tmp_6;
                        // The same nonzero-means-true conversion as in id 2 applies to all six
                        // flags here.
                        _tmp_6 = (int) (_stmt_3.getLong(_columnIndexOfIsMms_1));
                        _tmpIsMms_1 = _tmp_6 != 0;
                        final boolean _tmpIsMute_1;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt_3.getLong(_columnIndexOfIsMute_1));
                        _tmpIsMute_1 = _tmp_7 != 0;
                        final boolean _tmpIsArchive_1;
                        final int _tmp_8;
                        _tmp_8 = (int) (_stmt_3.getLong(_columnIndexOfIsArchive_1));
                        _tmpIsArchive_1 = _tmp_8 != 0;
                        final boolean _tmpIsBlocked_1;
                        final int _tmp_9;
                        _tmp_9 = (int) (_stmt_3.getLong(_columnIndexOfIsBlocked_1));
                        _tmpIsBlocked_1 = _tmp_9 != 0;
                        final boolean _tmpUnread_1;
                        final int _tmp_10;
                        _tmp_10 = (int) (_stmt_3.getLong(_columnIndexOfUnread_1));
                        _tmpUnread_1 = _tmp_10 != 0;
                        final boolean _tmpIsPinned_1;
                        final int _tmp_11;
                        _tmp_11 = (int) (_stmt_3.getLong(_columnIndexOfIsPinned_1));
                        _tmpIsPinned_1 = _tmp_11 != 0;
                        // The constructor order is the same as in id 2, so any reordering of
                        // ThreadRecord parameters must be mirrored here too.
                        _item_2 = new ThreadRecord(_tmpThreadId_1,_tmpAddress_1,_tmpSnippet_1,_tmpDate_1,_tmpType_1,_tmpConversationId_1,_tmpIsMms_1,_tmpIsMute_1,_tmpIsArchive_1,_tmpIsBlocked_1,_tmpUnread_1,_tmpIsPinned_1);
                        _result_3.add(_item_2);
                    }
                    return _result_3;
                } finally {
                    // Closes the statement on return and on any exception raised while reading
                    // rows.
                    _stmt_3.close();
                }
            // This is a third copy of the by-name ThreadRecord mapping, behaving exactly like ids
            // 2 and 3.
            case 4:
                SQLiteConnection _connection_3 = (SQLiteConnection) obj;
                _connection_3.getClass();
                final String _sql_3 = spec.a;
                final SQLiteStatement _stmt_4 = _connection_3.prepare(_sql_3);
                // The spec's b.b again runs outside the try, before the column lookups and the
                // first step.
                spec.b.b(_stmt_4);
                try {
                    final int _columnIndexOfThreadId_2 = s42.u(_stmt_4, "threadId");
                    final int _columnIndexOfAddress_2 = s42.u(_stmt_4, "address");
                    final int _columnIndexOfSnippet_2 = s42.u(_stmt_4, "snippet");
                    final int _columnIndexOfDate_3 = s42.u(_stmt_4, "date");
                    final int _columnIndexOfType_2 = s42.u(_stmt_4, "type");
                    final int _columnIndexOfConversationId_2 = s42.u(_stmt_4, "conversationId");
                    final int _columnIndexOfIsMms_2 = s42.u(_stmt_4, "isMms");
                    final int _columnIndexOfIsMute_2 = s42.u(_stmt_4, "isMute");
                    final int _columnIndexOfIsArchive_2 = s42.u(_stmt_4, "isArchive");
                    final int _columnIndexOfIsBlocked_2 = s42.u(_stmt_4, "isBlocked");
                    final int _columnIndexOfUnread_2 = s42.u(_stmt_4, "unread");
                    final int _columnIndexOfIsPinned_2 = s42.u(_stmt_4, "isPinned");
                    final List<ThreadRecord> _result_4 = new ArrayList<>();
                    while (_stmt_4.step()) {
                        final ThreadRecord _item_3;
                        final int _tmpThreadId_2;
                        _tmpThreadId_2 = (int) (_stmt_4.getLong(_columnIndexOfThreadId_2));
                        final String _tmpAddress_2;
                        _tmpAddress_2 = _stmt_4.getText(_columnIndexOfAddress_2);
                        final String _tmpSnippet_2;
                        _tmpSnippet_2 = _stmt_4.getText(_columnIndexOfSnippet_2);
                        final long _tmpDate_2;
                        _tmpDate_2 = _stmt_4.getLong(_columnIndexOfDate_3);
                        final int _tmpType_2;
                        _tmpType_2 = (int) (_stmt_4.getLong(_columnIndexOfType_2));
                        final long _tmpConversationId_2;
                        _tmpConversationId_2 = _stmt_4.getLong(_columnIndexOfConversationId_2);
                        final boolean _tmpIsMms_2;
                        final int _tmp_12;
                        // The flag conversion is unchanged: any nonzero value is true.
                        _tmp_12 = (int) (_stmt_4.getLong(_columnIndexOfIsMms_2));
                        _tmpIsMms_2 = _tmp_12 != 0;
                        final boolean _tmpIsMute_2;
                        final int _tmp_13;
                        _tmp_13 = (int) (_stmt_4.getLong(_columnIndexOfIsMute_2));
                        _tmpIsMute_2 = _tmp_13 != 0;
                        final boolean _tmpIsArchive_2;
                        final int _tmp_14;
                        _tmp_14 = (int) (_stmt_4.getLong(_columnIndexOfIsArchive_2));
                        _tmpIsArchive_2 = _tmp_14 != 0;
                        final boolean _tmpIsBlocked_2;
                        final int _tmp_15;
                        _tmp_15 = (int) (_stmt_4.getLong(_columnIndexOfIsBlocked_2));
                        _tmpIsBlocked_2 = _tmp_15 != 0;
                        final boolean _tmpUnread_2;
                        final int _tmp_16;
                        _tmp_16 = (int) (_stmt_4.getLong(_columnIndexOfUnread_2));
                        _tmpUnread_2 = _tmp_16 != 0;
                        final boolean _tmpIsPinned_2;
                        final int _tmp_17;
                        _tmp_17 = (int) (_stmt_4.getLong(_columnIndexOfIsPinned_2));
                        _tmpIsPinned_2 = _tmp_17 != 0;
                        // The same twelve-slot constructor order as the other by-name branches.
                        _item_3 = new ThreadRecord(_tmpThreadId_2,_tmpAddress_2,_tmpSnippet_2,_tmpDate_2,_tmpType_2,_tmpConversationId_2,_tmpIsMms_2,_tmpIsMute_2,_tmpIsArchive_2,_tmpIsBlocked_2,_tmpUnread_2,_tmpIsPinned_2);
                        _result_4.add(_item_3);
                    }
                    return _result_4;
                } finally {
                    // Releases the statement however the try block exits.
                    _stmt_4.close();
                }
            // A fourth copy of the by-name ThreadRecord mapping, with the same column names and
            // the same conversions.
            case 5:
                SQLiteConnection _connection_4 = (SQLiteConnection) obj;
                _connection_4.getClass();
                final String _sql_4 = spec.a;
                final SQLiteStatement _stmt_5 = _connection_4.prepare(_sql_4);
                spec.b.b(_stmt_5);
                try {
                    // The same twelve named columns are required. A missing alias in this task's
                    // SQL would affect only this id.
                    final int _columnIndexOfThreadId_3 = s42.u(_stmt_5, "threadId");
                    final int _columnIndexOfAddress_3 = s42.u(_stmt_5, "address");
                    final int _columnIndexOfSnippet_3 = s42.u(_stmt_5, "snippet");
                    final int _columnIndexOfDate_4 = s42.u(_stmt_5, "date");
                    final int _columnIndexOfType_3 = s42.u(_stmt_5, "type");
                    final int _columnIndexOfConversationId_3 = s42.u(_stmt_5, "conversationId");
                    final int _columnIndexOfIsMms_3 = s42.u(_stmt_5, "isMms");
                    final int _columnIndexOfIsMute_3 = s42.u(_stmt_5, "isMute");
                    final int _columnIndexOfIsArchive_3 = s42.u(_stmt_5, "isArchive");
                    final int _columnIndexOfIsBlocked_3 = s42.u(_stmt_5, "isBlocked");
                    final int _columnIndexOfUnread_3 = s42.u(_stmt_5, "unread");
                    final int _columnIndexOfIsPinned_3 = s42.u(_stmt_5, "isPinned");
                    final List<ThreadRecord> _result_5 = new ArrayList<>();
                    while (_stmt_5.step()) {
                        final ThreadRecord _item_4;
                        final int _tmpThreadId_3;
                        _tmpThreadId_3 = (int) (_stmt_5.getLong(_columnIndexOfThreadId_3));
                        final String _tmpAddress_3;
                        _tmpAddress_3 = _stmt_5.getText(_columnIndexOfAddress_3);
                        final String _tmpSnippet_3;
                        _tmpSnippet_3 = _stmt_5.getText(_columnIndexOfSnippet_3);
                        final long _tmpDate_3;
                        _tmpDate_3 = _stmt_5.getLong(_columnIndexOfDate_4);
                        final int _tmpType_3;
                        _tmpType_3 = (int) (_stmt_5.getLong(_columnIndexOfType_3));
                        final long _tmpConversationId_3;
                        _tmpConversationId_3 = _stmt_5.getLong(_columnIndexOfConversationId_3);
                        final boolean _tmpIsMms_3;
                        final int _tmp_18;
                        _tmp_18 = (int) (_stmt_5.getLong(_columnIndexOfIsMms_3));
                        _tmpIsMms_3 = _tmp_18 != 0;
                        final boolean _tmpIsMute_3;
                        final int _tmp_19;
                        _tmp_19 = (int) (_stmt_5.getLong(_columnIndexOfIsMute_3));
                        _tmpIsMute_3 = _tmp_19 != 0;
                        final boolean _tmpIsArchive_3;
                        final int _tmp_20;
                        _tmp_20 = (int) (_stmt_5.getLong(_columnIndexOfIsArchive_3));
                        _tmpIsArchive_3 = _tmp_20 != 0;
                        final boolean _tmpIsBlocked_3;
                        final int _tmp_21;
                        _tmp_21 = (int) (_stmt_5.getLong(_columnIndexOfIsBlocked_3));
                        _tmpIsBlocked_3 = _tmp_21 != 0;
                        final boolean _tmpUnread_3;
                        final int _tmp_22;
                        _tmp_22 = (int) (_stmt_5.getLong(_columnIndexOfUnread_3));
                        _tmpUnread_3 = _tmp_22 != 0;
                        final boolean _tmpIsPinned_3;
                        final int _tmp_23;
                        _tmp_23 = (int) (_stmt_5.getLong(_columnIndexOfIsPinned_3));
                        _tmpIsPinned_3 = _tmp_23 != 0;
                        // The constructor call matches ids 2 through 4 argument for argument.
                        _item_4 = new ThreadRecord(_tmpThreadId_3,_tmpAddress_3,_tmpSnippet_3,_tmpDate_3,_tmpType_3,_tmpConversationId_3,_tmpIsMms_3,_tmpIsMute_3,_tmpIsArchive_3,_tmpIsBlocked_3,_tmpUnread_3,_tmpIsPinned_3);
                        _result_5.add(_item_4);
                    }
                    return _result_5;
                } finally {
                    // Closes the statement on every exit path, as in the other list branches.
                    _stmt_5.close();
                }
            // The last copy of the by-name ThreadRecord mapping, identical in effect to ids 2
            // through 5.
            case 6:
                SQLiteConnection _connection_5 = (SQLiteConnection) obj;
                _connection_5.getClass();
                final String _sql_5 = spec.a;
                final SQLiteStatement _stmt_6 = _connection_5.prepare(_sql_5);
                spec.b.b(_stmt_6);
                try {
                    // The indexes are resolved once before the loop, so per-row reads use plain
                    // integer positions.
                    final int _columnIndexOfThreadId_4 = s42.u(_stmt_6, "threadId");
                    final int _columnIndexOfAddress_4 = s42.u(_stmt_6, "address");
                    final int _columnIndexOfSnippet_4 = s42.u(_stmt_6, "snippet");
                    final int _columnIndexOfDate_5 = s42.u(_stmt_6, "date");
                    final int _columnIndexOfType_4 = s42.u(_stmt_6, "type");
                    final int _columnIndexOfConversationId_4 = s42.u(_stmt_6, "conversationId");
                    final int _columnIndexOfIsMms_4 = s42.u(_stmt_6, "isMms");
                    final int _columnIndexOfIsMute_4 = s42.u(_stmt_6, "isMute");
                    final int _columnIndexOfIsArchive_4 = s42.u(_stmt_6, "isArchive");
                    final int _columnIndexOfIsBlocked_4 = s42.u(_stmt_6, "isBlocked");
                    final int _columnIndexOfUnread_4 = s42.u(_stmt_6, "unread");
                    final int _columnIndexOfIsPinned_4 = s42.u(_stmt_6, "isPinned");
                    final List<ThreadRecord> _result_6 = new ArrayList<>();
                    while (_stmt_6.step()) {
                        final ThreadRecord _item_5;
                        final int _tmpThreadId_4;
                        _tmpThreadId_4 = (int) (_stmt_6.getLong(_columnIndexOfThreadId_4));
                        final String _tmpAddress_4;
                        _tmpAddress_4 = _stmt_6.getText(_columnIndexOfAddress_4);
                        final String _tmpSnippet_4;
                        _tmpSnippet_4 = _stmt_6.getText(_columnIndexOfSnippet_4);
                        final long _tmpDate_4;
                        _tmpDate_4 = _stmt_6.getLong(_columnIndexOfDate_5);
                        final int _tmpType_4;
                        _tmpType_4 = (int) (_stmt_6.getLong(_columnIndexOfType_4));
                        final long _tmpConversationId_4;
                        _tmpConversationId_4 = _stmt_6.getLong(_columnIndexOfConversationId_4);
                        final boolean _tmpIsMms_4;
                        final int _tmp_24;
                        _tmp_24 = (int) (_stmt_6.getLong(_columnIndexOfIsMms_4));
                        _tmpIsMms_4 = _tmp_24 != 0;
                        final boolean _tmpIsMute_4;
                        final int _tmp_25;
                        _tmp_25 = (int) (_stmt_6.getLong(_columnIndexOfIsMute_4));
                        _tmpIsMute_4 = _tmp_25 != 0;
                        final boolean _tmpIsArchive_4;
                        final int _tmp_26;
                        _tmp_26 = (int) (_stmt_6.getLong(_columnIndexOfIsArchive_4));
                        _tmpIsArchive_4 = _tmp_26 != 0;
                        final boolean _tmpIsBlocked_4;
                        final int _tmp_27;
                        _tmp_27 = (int) (_stmt_6.getLong(_columnIndexOfIsBlocked_4));
                        _tmpIsBlocked_4 = _tmp_27 != 0;
                        final boolean _tmpUnread_4;
                        final int _tmp_28;
                        _tmp_28 = (int) (_stmt_6.getLong(_columnIndexOfUnread_4));
                        _tmpUnread_4 = _tmp_28 != 0;
                        final boolean _tmpIsPinned_4;
                        final int _tmp_29;
                        _tmp_29 = (int) (_stmt_6.getLong(_columnIndexOfIsPinned_4));
                        _tmpIsPinned_4 = _tmp_29 != 0;
                        // The same argument order as the other by-name branches.
                        _item_5 = new ThreadRecord(_tmpThreadId_4,_tmpAddress_4,_tmpSnippet_4,_tmpDate_4,_tmpType_4,_tmpConversationId_4,_tmpIsMms_4,_tmpIsMute_4,_tmpIsArchive_4,_tmpIsBlocked_4,_tmpUnread_4,_tmpIsPinned_4);
                        _result_6.add(_item_5);
                    }
                    return _result_6;
                } finally {
                    // The statement is closed whether the loop finishes or throws.
                    _stmt_6.close();
                }
            // Unlike ids 2 through 6, this branch looks up no column names and reads fixed
            // positions 0 through 10 and 12. The SQL must return its columns in exactly this
            // order, since reordering the SELECT list changes which value lands in which field.
            case 7:
                SQLiteConnection _connection_6 = (SQLiteConnection) obj;
                _connection_6.getClass();
                final String _sql_6 = spec.a;
                final SQLiteStatement _stmt_7 = _connection_6.prepare(_sql_6);
                spec.b.b(_stmt_7);
                try {
                    // The list starts empty and grows by one ThreadRecord per stepped row, so a
                    // query with no rows returns an empty list.
                    final List<ThreadRecord> _result_7 = new ArrayList<>();
                    while (_stmt_7.step()) {
                        final ThreadRecord _item_6;
                        final int _tmpThreadId_5;
                        // Position 0 becomes the thread id, narrowed to int with the same 32-bit
                        // truncation as elsewhere.
                        _tmpThreadId_5 = (int) (_stmt_7.getLong(0));
                        final boolean _tmpArchive;
                        final int _tmp_30;
                        // Position 1 is a flag, true when nonzero. It later fills the archive slot
                        // of ThreadRecord.
                        _tmp_30 = (int) (_stmt_7.getLong(1));
                        _tmpArchive = _tmp_30 != 0;
                        final String _tmpAddress_5;
                        _tmpAddress_5 = _stmt_7.getText(2);
                        final long _tmpMax;
                        // Positions 3 and 4 are kept as full longs. Position 4 fills the date slot
                        // and position 3 fills the conversation-id slot, so their order in the
                        // constructor call is reversed from their order in the row.
                        _tmpMax = _stmt_7.getLong(3);
                        final long _tmpMax_1;
                        _tmpMax_1 = _stmt_7.getLong(4);
                        final boolean _tmpMute;
                        final int _tmp_31;
                        _tmp_31 = (int) (_stmt_7.getLong(5));
                        _tmpMute = _tmp_31 != 0;
                        final int _tmpMax_2;
                        // Position 6 is narrowed to int and fills ThreadRecord's type slot.
                        _tmpMax_2 = (int) (_stmt_7.getLong(6));
                        final boolean _tmpRead;
                        final int _tmp_32;
                        // Position 7 is converted to a boolean and passed in the slot that the
                        // by-name branches fill from the unread column.
                        _tmp_32 = (int) (_stmt_7.getLong(7));
                        _tmpRead = _tmp_32 != 0;
                        final boolean _tmpMms;
                        final int _tmp_33;
                        _tmp_33 = (int) (_stmt_7.getLong(8));
                        _tmpMms = _tmp_33 != 0;
                        final boolean _tmpBlocked;
                        final int _tmp_34;
                        _tmp_34 = (int) (_stmt_7.getLong(9));
                        _tmpBlocked = _tmp_34 != 0;
                        final boolean _tmpPinned;
                        final int _tmp_35;
                        _tmp_35 = (int) (_stmt_7.getLong(10));
                        _tmpPinned = _tmp_35 != 0;
                        final String _tmpChunk;
                        // Column 12 is read as the snippet text, and column 11 is never read. The
                        // row must therefore have at least 13 columns even though only 12 are
                        // used.
                        _tmpChunk = _stmt_7.getText(12);
                        // Mapping by position into the shared slot order: 0 → thread id, 2 →
                        // address, 12 → snippet, 4 → date, 6 → type, 3 → conversation id, 8 → mms,
                        // 5 → mute, 1 → archive, 9 → blocked, 7 → unread slot, 10 → pinned.
                        _item_6 = new ThreadRecord(_tmpThreadId_5,_tmpAddress_5,_tmpChunk,_tmpMax_1,_tmpMax_2,_tmpMax,_tmpMms,_tmpMute,_tmpArchive,_tmpBlocked,_tmpRead,_tmpPinned);
                        _result_7.add(_item_6);
                    }
                    return _result_7;
                } finally {
                    // Closes the statement after the list is returned or when any positional read
                    // throws.
                    _stmt_7.close();
                }
            // This branch runs for every id not matched above, from -128 to -1 and from 8 to 127.
            // It repeats the id 7 positional mapping exactly.
            default:
                SQLiteConnection _connection_7 = (SQLiteConnection) obj;
                _connection_7.getClass();
                final String _sql_7 = spec.a;
                final SQLiteStatement _stmt_8 = _connection_7.prepare(_sql_7);
                // The spec's b.b receives the statement before the first step, as in every
                // connection branch.
                spec.b.b(_stmt_8);
                try {
                    final List<ThreadRecord> _result_8 = new ArrayList<>();
                    while (_stmt_8.step()) {
                        final ThreadRecord _item_7;
                        final int _tmpThreadId_6;
                        _tmpThreadId_6 = (int) (_stmt_8.getLong(0));
                        final boolean _tmpArchive_1;
                        final int _tmp_36;
                        _tmp_36 = (int) (_stmt_8.getLong(1));
                        _tmpArchive_1 = _tmp_36 != 0;
                        final String _tmpAddress_6;
                        // Position 2 is read as text with no isNull check and becomes the address,
                        // just as in id 7.
                        _tmpAddress_6 = _stmt_8.getText(2);
                        final long _tmpMax_3;
                        _tmpMax_3 = _stmt_8.getLong(3);
                        final long _tmpMax_4;
                        // As in id 7, position 4 later fills the date slot and position 3 the
                        // conversation-id slot.
                        _tmpMax_4 = _stmt_8.getLong(4);
                        final boolean _tmpMute_1;
                        final int _tmp_37;
                        _tmp_37 = (int) (_stmt_8.getLong(5));
                        _tmpMute_1 = _tmp_37 != 0;
                        final int _tmpMax_5;
                        _tmpMax_5 = (int) (_stmt_8.getLong(6));
                        final boolean _tmpRead_1;
                        final int _tmp_38;
                        _tmp_38 = (int) (_stmt_8.getLong(7));
                        _tmpRead_1 = _tmp_38 != 0;
                        final boolean _tmpMms_1;
                        final int _tmp_39;
                        _tmp_39 = (int) (_stmt_8.getLong(8));
                        _tmpMms_1 = _tmp_39 != 0;
                        final boolean _tmpBlocked_1;
                        final int _tmp_40;
                        _tmp_40 = (int) (_stmt_8.getLong(9));
                        _tmpBlocked_1 = _tmp_40 != 0;
                        final boolean _tmpPinned_1;
                        final int _tmp_41;
                        _tmp_41 = (int) (_stmt_8.getLong(10));
                        _tmpPinned_1 = _tmp_41 != 0;
                        final String _tmpChunk_1;
                        // Column 12 again supplies the snippet, and column 11 is skipped, matching
                        // id 7.
                        _tmpChunk_1 = _stmt_8.getText(12);
                        // The same positional-to-slot mapping as id 7, so a change to either
                        // branch should be made in both.
                        _item_7 = new ThreadRecord(_tmpThreadId_6,_tmpAddress_6,_tmpChunk_1,_tmpMax_4,_tmpMax_5,_tmpMax_3,_tmpMms_1,_tmpMute_1,_tmpArchive_1,_tmpBlocked_1,_tmpRead_1,_tmpPinned_1);
                        _result_8.add(_item_7);
                    }
                    // The list holds one ThreadRecord per row, in the order the statement stepped
                    // them.
                    return _result_8;
                } finally {
                    // Closes the statement on every exit from the try, including exceptions thrown
                    // by getText or getLong.
                    _stmt_8.close();
                }
        }
    }
}
