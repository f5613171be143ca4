/*
 * Room data-access interface for GatewayServer rows. getAll and getAllList return the same
 * id-ordered rows, one as observable LiveData and one directly.
 */
package com.beltaria.deku.Router.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.beltaria.deku.Router.data.models.GatewayServer;

import java.util.List;

@Dao
public interface GatewayServerDAO {
    @Insert
    long insert(GatewayServer server);

    @Update
    void update(GatewayServer server);

    @Query("SELECT * FROM GatewayServer ORDER BY id")
    LiveData<List<GatewayServer>> getAll();

    @Query("SELECT * FROM GatewayServer ORDER BY id")
    List<GatewayServer> getAllList();

    @Query("SELECT * FROM GatewayServer where id in(:ids)")
    List<GatewayServer> fetch(List<String> ids);

    /**
     * LIKE treats % and _ in tag as wildcards and ignores ASCII case. Room returns the first
     * matching row, or null if none matches.
     */
    @Query("SELECT * FROM GatewayServer where tag like :tag")
    GatewayServer get(String tag);

    @Delete
    void delete(GatewayServer server);
}
