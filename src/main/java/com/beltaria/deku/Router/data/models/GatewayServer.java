/*
 * Room flattens the smtp and ftp parts into this one table through their prefixes. An id of 0
 * marks a row not yet stored, which insert then numbers through autoGenerate; the view model's
 * save chooses insert or update by that value.
 */
package com.beltaria.deku.Router.data.models;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A server that received messages are forwarded to. Its columns are those that migration 30->31
 * leaves in the GatewayServer table.
 */
@Entity
public class GatewayServer {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @Embedded(prefix = "smtp_")
    public SmtpConfig smtp;

    @Embedded(prefix = "ftp_")
    public FtpConfig ftp;

    public String URL;

    public String protocol;

    /** Optional for the user, so it is empty rather than null when none is given. */
    @NonNull
    public String tag = "";

    public String format;

    public Long date;
}
