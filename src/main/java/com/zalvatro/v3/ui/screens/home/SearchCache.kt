/*
 * Keeps ApiContent entries by id in memory for the whole process. A put with an existing id
 * replaces the entry but keeps its first-insertion position. getAll returns a copy of the map.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.ApiContent

object SearchCache {
    private val cachedContent = LinkedHashMap<String, ApiContent>()

    fun get(id: String): com.zalvatro.v3.data.model.ApiContent? {
        return cachedContent[id]
    }

    fun getAll(): Map<String, ApiContent> = cachedContent.toMap()

    fun put(content: ApiContent) {
        cachedContent[content.id] = content
    }
}
