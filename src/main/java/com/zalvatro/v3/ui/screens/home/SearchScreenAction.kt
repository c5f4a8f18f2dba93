package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState as k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * SearchScreenAction — executa uma de duas ações segundo [kind]: 0 e 1 chamam as funções de pesquisa do ecrã
 * (0 apaga o último carácter, 1 acrescenta um espaço).
 */
class SearchScreenAction(val arent: Any?, val scope: Any?, val isSearching: Any?, val pageLoading: Any?, val errorMessage: Any?, val searched: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return trimAndSearch(arent as k0_2<String>, scope as CoroutineScope, isSearching as k0_2<Boolean>, pageLoading as k0_2<Job?>, errorMessage as k0_2<String?>, searched as k0_2<List<SearchResult>>)
            1 -> return appendSpaceToQuery(arent as k0_2<String>, scope as CoroutineScope, isSearching as k0_2<Boolean>, pageLoading as k0_2<Job?>, errorMessage as k0_2<String?>, searched as k0_2<List<SearchResult>>)
            else -> return Unit
        }
    }
}
