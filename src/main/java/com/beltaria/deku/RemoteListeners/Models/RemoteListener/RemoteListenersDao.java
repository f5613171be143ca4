/*
 * Room DAO for the remote listeners table. Insert, update and delete match rows by primary key.
 * Two id-ordered reads serve the UI as observable LiveData and the connection service as a
 * blocking list.
 */
package com.beltaria.deku.RemoteListeners.Models.RemoteListener;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.beltaria.deku.RemoteListeners.Models.RemoteListeners;

import java.util.List;

@Dao
public interface RemoteListenersDao {
    /**
     * Returns the new row id, which RemoteListenersViewModel.save writes back into the object.
     */
    @Insert
    long insert(RemoteListeners remoteListeners);

    @Update
    void update(RemoteListeners remoteListeners);

    @Delete
    void delete(RemoteListeners remoteListeners);

    @Query("SELECT * FROM RemoteListeners ORDER BY id")
    LiveData<List<RemoteListeners>> getAll();

    /**
     * Runs synchronously, so it has to be called off the main thread; the connection service calls
     * it on its executor.
     */
    @Query("SELECT * FROM RemoteListeners ORDER BY id")
    List<RemoteListeners> getAllList();
}
