/*
 * A plain mutable holder of one message's fields, filled through public fields or the three
 * setters. subscriptionId stays -1 until a SIM is set, and thread_id is kept as text.
 */
package com.beltaria.deku.DefaultSMS.Models.Conversations;

/**
 * One message as the thread screens show it: its thread, the other party's address, the text, the
 * date as shown, the type (1 inbox, 2 sent, 4 sending, 5 failed) and the SIM it went by.
 */
public class Conversation {
    public int id;
    public String thread_id;
    public String address;
    public String text;
    public String date;
    public int type;
    public long subscriptionId = -1;

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
