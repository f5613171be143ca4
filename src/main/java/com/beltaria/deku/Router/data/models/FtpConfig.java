/*
 * Room embeds these fields in GatewayServer under the ftp_ prefix, so remotePath is stored as
 * ftp_remote_path and host as ftp_host.
 */
package com.beltaria.deku.Router.data.models;

import androidx.room.ColumnInfo;

/** The ftp_ columns of GatewayServer. */
public class FtpConfig {
    public String host;

    public String username;

    public String password;

    @ColumnInfo(name = "remote_path")
    public String remotePath;

    @ColumnInfo(name = "working_directory")
    public String workingDirectory;
}
