/*
 * A plain holder for one MMS row. loadRawSmsMmsDb fills each public field by reflection from the
 * cursor column of the same name. Long and Integer fields are read as numbers and every other type
 * as text. A field's name must therefore equal its column, and a missing column leaves null.
 */
package com.beltaria.smswithoutborders_libsmsmms.data.entities;

/**
 * The MMS part of a Conversations row, stored under the prefix mms_. The fields carry the names of
 * the phone's MMS store (Telephony.Mms), and every one is nullable, so an SMS row leaves them
 * empty.
 */
public final class Mms {
    public Long _id;
    public Long thread_id;
    /**
     * Seconds, as the store gives them; the loader multiplies by 1000.
     */
    public Long date;
    public Long date_sent;
    public Integer msg_box;
    public Integer read;
    public String m_id;
    public String sub;
    public Integer sub_cs;
    public String ct_t;
    public String ct_l;
    public Long exp;
    public String m_cls;
    public Integer m_type;
    public Integer v;
    public Integer m_size;
    public Integer pri;
    public Integer rr;
    public Integer rpt_a;
    public Integer resp_st;
    public Integer st;
    public String tr_id;
    public Integer retr_st;
    public String retr_txt;
    public Integer retr_txt_cs;
    public Integer read_status;
    public Integer ct_cls;
    public String resp_txt;
    public Long d_tm;
    public Integer d_rpt;
    public Integer locked;
    public Long sub_id;
    public Integer seen;
    public String creator;
    public Integer text_only;
}
