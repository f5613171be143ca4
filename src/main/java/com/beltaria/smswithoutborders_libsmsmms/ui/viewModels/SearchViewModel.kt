/*
 * Keeps the search query as a StateFlow and turns it into one cached paging flow: setQuery updates
 * the query, and search maps each query through flatMapLatest to emitSearchResults, cancelling the
 * pages of the previous query.
 */
package com.beltaria.smswithoutborders_libsmsmms.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.beltaria.smswithoutborders_libsmsmms.data.dao.ThreadsDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * The message search: each new query replaces the pages of the previous one. The results are
 * Conversations rows whose body contains the query, newest first.
 */
class SearchViewModel : ViewModel() {
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()
    /**
     * Set by the first search call; later calls return it even when they pass another threadsDao
     * or threadId.
     */
    private var results: Flow<PagingData<Any>>? = null

    /**
     * StateFlow skips a value equal to the current one, so setting the same query again starts no
     * new search.
     */
    fun setQuery(query: String) {
        _query.value = query
    }

    /**
     * The pages of the results of the current query within [threadId] (every thread when null),
     * made on the first call and kept for the view model's life.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun search(threadsDao: ThreadsDao, threadId: Int? = null): Flow<PagingData<Any>> =
        results ?: _query.flatMapLatest { query ->
            flow { emitSearchResults(threadId, threadsDao, query) }
        }.cachedIn(viewModelScope).also { results = it }
}
