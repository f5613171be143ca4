/*
 * Room entity for one queue definition of a remote listener; Room reads and writes its private
 * fields through the getters and setters. The connection service declares a topic exchange with
 * this name. For the first and second active SIM, it binds and consumes a queue named after
 * binding1Name and binding2Name respectively; a null or blank key skips that SIM.
 */
package com.beltaria.deku.RemoteListeners.Models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A queue of a remote listener (exchange name and the binding keys of SIM 1 and SIM 2). Its
 * columns are those of migration 10->11; migration 21->22 renamed the table to
 * RemoteListenersQueues. gatewayClientId is the id of its RemoteListeners row.
 */
@Entity
public class RemoteListenersQueues {
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * The add-queue modal sets it to the owning listener's id when the queue is saved.
     */
    private long gatewayClientId;

    private String name;

    private String binding1Name;

    /**
     * Optional: the add-queue modal stores null for an empty field, and the service then consumes
     * nothing for the second SIM.
     */
    private String binding2Name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGatewayClientId() {
        return gatewayClientId;
    }

    public void setGatewayClientId(long gatewayClientId) {
        this.gatewayClientId = gatewayClientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBinding1Name() {
        return binding1Name;
    }

    public void setBinding1Name(String binding1Name) {
        this.binding1Name = binding1Name;
    }

    public String getBinding2Name() {
        return binding2Name;
    }

    public void setBinding2Name(String binding2Name) {
        this.binding2Name = binding2Name;
    }
}
