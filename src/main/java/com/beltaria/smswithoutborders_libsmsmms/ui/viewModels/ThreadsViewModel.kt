/*
 * Holds the two loading flags that the UI observes and runs the import of the phone's threads at
 * most once at a time. loadJob remembers the running import, so loadNatives can ignore a second
 * call until the first one ends.
 */
package com.beltaria.smswithoutborders_libsmsmms.ui.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The threads' state: whether the first import of the phone's messages is loading its first
 * thread (messagesLoading) or the rest (secondaryMessagesLoading).
 */
class ThreadsViewModel : ViewModel() {
    private val _messagesLoading = MutableStateFlow(false)
    val messagesLoading: StateFlow<Boolean> = _messagesLoading.asStateFlow()
    private val _secondaryMessagesLoading = MutableStateFlow(false)
    val secondaryMessagesLoading: StateFlow<Boolean> = _secondaryMessagesLoading.asStateFlow()
    /**
     * Null before the first import; a finished or cancelled job lets a new import start.
     */
    private var loadJob: Job? = null

    /**
     * The flags change only through these setters; loadNatives never sets them itself.
     */
    fun setMessagesLoading(loading: Boolean) {
        _messagesLoading.value = loading
    }

    fun setSecondaryMessagesLoading(loading: Boolean) {
        _secondaryMessagesLoading.value = loading
    }

    /**
     * Imports the threads of the phone's store into the database off the main thread, then, if
     * the import succeeded, calls completeCallback on the main thread. A call while an import runs
     * does nothing.
     */
    fun loadNatives(context: Context, completeCallback: () -> Unit) {
        if (loadJob?.isActive == true) return
        // Launched in viewModelScope, so the import is cancelled when the view model is cleared.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            loadNativesTask(context, completeCallback)
        }
    }
}
