package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * SearchScreenAction runs one of two search keys by [kind]: 0 deletes the query's last character, 1 appends
 * a space; either searches again.
 */
class SearchScreenAction(val query: Any?, val scope: Any?, val isSearching: Any?, val searchJob: Any?, val errorMessage: Any?, val results: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return deleteLastCharAndSearch(query as MutableState<String>, scope as CoroutineScope, isSearching as MutableState<Boolean>, searchJob as MutableState<Job?>, errorMessage as MutableState<String?>, results as MutableState<List<SearchResult>>)
            1 -> return appendSpaceToQuery(query as MutableState<String>, scope as CoroutineScope, isSearching as MutableState<Boolean>, searchJob as MutableState<Job?>, errorMessage as MutableState<String?>, results as MutableState<List<SearchResult>>)
            else -> return Unit
        }
    }
}
