/*
 * Stored in GatewayServer as smtp_host, smtp_port and so on; port may be null.
 */
package com.beltaria.deku.Router.data.models;

/** The smtp_ columns of GatewayServer. */
public class SmtpConfig {
    public String host;

    public String username;

    public String password;

    public String recipient;

    public String from;

    public String subject;

    public Integer port;
}
