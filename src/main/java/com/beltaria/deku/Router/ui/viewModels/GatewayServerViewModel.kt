/*
 * Holds the selected server as Compose state, so screens that read it recompose when it changes,
 * and caches the DAO's LiveData after the first getAll. save and delete run on Dispatchers.IO in
 * viewModelScope, so they return at once and are cancelled if the view model is cleared.
 */
package com.beltaria.deku.Router.ui.viewModels

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltaria.deku.Datastore
import com.beltaria.deku.Router.data.models.GatewayServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The gateway servers screen's state: the stored servers and the one the add/edit modal works
 * on (null when it adds a new one). Writes go to the Datastore off the main thread.
 */
class GatewayServerViewModel : ViewModel() {
    val selectedGatewayServer: MutableState<GatewayServer?> = mutableStateOf(null)

    private var gatewayServers: LiveData<List<GatewayServer>>? = null

    /**
     * Only the first call's context reaches the DAO; later calls return the cached LiveData.
     */
    fun getAll(context: Context): LiveData<List<GatewayServer>> =
        gatewayServers ?: Datastore.getDatastore(context).gatewayServerDAO().getAll()
            .also { gatewayServers = it }

    /** Inserts a server that has no id yet, updates the others. */
    fun save(context: Context, gatewayServer: GatewayServer) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = Datastore.getDatastore(context).gatewayServerDAO()
            // 0 is the id of a server never stored, since the field starts at 0 and autoGenerate
            // fills it in on insert.
            if (gatewayServer.id == 0L) dao.insert(gatewayServer) else dao.update(gatewayServer)
        }
    }

    fun delete(context: Context, gatewayServer: GatewayServer) {
        viewModelScope.launch(Dispatchers.IO) {
            Datastore.getDatastore(context).gatewayServerDAO().delete(gatewayServer)
        }
    }
}
