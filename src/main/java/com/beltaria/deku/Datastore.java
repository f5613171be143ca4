package com.beltaria.deku;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersDao;
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersQueuesDao;
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersQueuesDao_Impl;
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners;
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues;
import com.beltaria.deku.Router.data.dao.GatewayServerDAO;
import com.beltaria.deku.Router.data.models.GatewayServer;

/**
 * The app's settings: gateway servers and remote listeners with their queues. Files of version 9
 * to 30 reach 31 through the given migrations; there are no schema files, so no autoMigrations.
 */
@Database(entities = {GatewayServer.class, RemoteListeners.class, RemoteListenersQueues.class},
        version = 31, exportSchema = false)
public abstract class Datastore extends RoomDatabase {
    public static final String DATABASE_NAME = "datastore.db";

    static Datastore datastore;

    public static synchronized Datastore getDatastore(Context context) {
        if (datastore == null) {
            datastore = Room.databaseBuilder(context.getApplicationContext(), Datastore.class,
                            DATABASE_NAME)
                    .addMigrations(
                            new Datastore_AutoMigration_9_10_Impl(),
                            new Datastore_AutoMigration_10_11_Impl(),
                            new Datastore_AutoMigration_11_12_Impl(),
                            new Datastore_AutoMigration_12_13_Impl(),
                            new Datastore_AutoMigration_13_14_Impl(),
                            new Datastore_AutoMigration_14_15_Impl(),
                            new Datastore_AutoMigration_15_16_Impl(),
                            new Datastore_AutoMigration_16_17_Impl(),
                            new Datastore_AutoMigration_17_18_Impl(),
                            new Datastore_AutoMigration_18_19_Impl(),
                            new Datastore_AutoMigration_19_20_Impl(),
                            new Datastore_AutoMigration_20_21_Impl(),
                            new Datastore_AutoMigration_21_22_Impl(),
                            new Datastore_AutoMigration_22_23_Impl(),
                            new Datastore_AutoMigration_23_24_Impl(),
                            new Datastore_AutoMigration_24_25_Impl(),
                            new Datastore_AutoMigration_25_26_Impl(),
                            new Datastore_AutoMigration_26_27_Impl(),
                            new Datastore_AutoMigration_27_28_Impl(),
                            new Datastore_AutoMigration_28_29_Impl(),
                            new Datastore_AutoMigration_29_30_Impl(),
                            new Datastore_AutoMigration_30_31_Impl())
                    .build();
        }
        return datastore;
    }

    public abstract GatewayServerDAO gatewayServerDAO();

    public abstract RemoteListenersDao remoteListenersDao();

    /** The DAO is given as compiled code, so Room does not generate it. */
    public RemoteListenersQueuesDao remoteListenersQueuesDao() {
        return new RemoteListenersQueuesDao_Impl(this);
    }

    static class Migrate16To17 implements AutoMigrationSpec {
    }

    static class Migrate19To20 implements AutoMigrationSpec {
    }

    static class Migrate20To21 implements AutoMigrationSpec {
    }

    static class Migrate21To22 implements AutoMigrationSpec {
    }

    static class Migrate22To23 implements AutoMigrationSpec {
    }

    static class Migrate28To29 implements AutoMigrationSpec {
    }
}
