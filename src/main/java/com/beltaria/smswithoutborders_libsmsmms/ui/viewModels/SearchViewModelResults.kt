/*
 * Builds the paging flow for a single search query; SearchViewModel.search calls it inside
 * flatMapLatest for every query.
 */
package com.beltaria.smswithoutborders_libsmsmms.ui.viewModels

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.beltaria.smswithoutborders_libsmsmms.data.dao.ThreadsDao

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * A query made only of spaces counts as blank; otherwise "abc" reaches the DAO as "%abc%".
 */
internal suspend fun FlowCollector<PagingData<Any>>.emitSearchResults(threadId: Int?, threadsDao: ThreadsDao, query: String) {
        // emitAll keeps collecting the chosen flow until the collector is cancelled, which
        // flatMapLatest does when the next query arrives.
        emitAll(
            if (query.isBlank()) {
                // A blank query emits empty paging data without touching the DAO.
                flowOf(PagingData.empty())
            } else {
                // Pages of 20 without placeholders; the query is passed with % on both ends.
                Pager(
                    config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                    pagingSourceFactory = {
                        threadsDao.searchPagingSource(
                            threadId,
                            "%$query%"
                        )
                    }
                ).flow
            }
        )
    }
