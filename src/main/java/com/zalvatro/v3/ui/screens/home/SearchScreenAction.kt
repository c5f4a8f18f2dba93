package com.zalvatro.v3.ui.screens.home

import P.k0_2
import Y.a_2
import Y.f_2
import Y.g_2
import Y.k_2
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * SearchScreenAction — executa uma de três ações segundo [kind]: 0 e 1 chamam as funções de pesquisa do ecrã;
 * 2 atualiza o holder de estado guardável.
 */
class SearchScreenAction(val arent: Any?, val scope: Any?, val isSearching: Any?, val pageLoading: Any?, val errorMessage: Any?, val searched: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Arguments land in reused slots: holder in arent, inputs in scope, saver in isSearching,
     * registry in pageLoading, key in errorMessage, value in searched. Kind 2 selects the holder
     * update.
     */
    constructor(holder: a_2, saver: k_2, registry: g_2, key: String, value: Any?, inputs: Array<Any?>) : this(holder, inputs, saver, registry, key, value, 2)

    override fun invoke(): Any? {
        when (kind) {
            0 -> return trimAndSearch(arent as k0_2<Boolean>, scope as CoroutineScope, isSearching as k0_2<Boolean>, pageLoading as k0_2<Boolean>, errorMessage as k0_2<String>, searched as k0_2<List<JSONObject>>)
            1 -> return appendSpaceToQuery(arent as k0_2<String>, scope as CoroutineScope, isSearching as k0_2<Boolean>, pageLoading as k0_2<Boolean>, errorMessage as k0_2<String>, searched as k0_2<List<JSONObject>>)
            else -> {
                val holder = this.arent as a_2
                val saver = this.isSearching as k_2
                val registry = this.pageLoading as g_2
                val key = this.errorMessage as String
                val inputs = this.scope as Array<Any?>
                var changed = false
                // The registry is compared by identity and the key by equality. Only these two
                // changes force re-registration.
                if (holder.d !== registry) {
                    holder.d = registry
                    changed = true
                }
                if (holder.e != key) {
                    holder.e = key
                    changed = true
                }
                // Saver, value and inputs are refreshed on every call without re-registering.
                holder.c = saver
                holder.f = this.searched
                holder.g = inputs
                val entry: f_2? = holder.h
                // Se o registo ou a chave mudaram, anula o registo anterior e volta a registar.
                if (entry != null && changed) {
                    (entry as A0.l_2).K()
                    holder.h = null
                    holder.a()
                }
                return Unit
            }
        }
    }
}
