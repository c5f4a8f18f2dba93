/*
 * Exercises the pure catalogue helpers: year and letter lists, filtering by year or initial
 * letter, and splitting search results into series and movies. The fixture repeats item "1" in
 * both categories and uses year strings with ranges and suffixes, which tests de-duplication and
 * year parsing.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogCategory
import com.zalvatro.v3.data.model.MovieCatalogItem
import com.zalvatro.v3.data.model.MovieCatalogResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class CatalogRulesTest {
    private fun item(cve: String, title: String, anio: String) = MovieCatalogItem(cve = cve, tituloLatino = title, anio = anio)

    // "1" is in both categories; years come as "2021-2023" and "2020 | Series" too.
    private val catalog = MovieCatalogResponse(
        categorias = listOf(
            MovieCatalogCategory("1", "A", listOf(item("1", "Bala", "2020"), item("2", "alerta", "2021-2023"), item("3", "Zona", "2019"))),
            MovieCatalogCategory("2", "B", listOf(item("1", "Bala", "2020"), item("4", "Bajo", "2020 | Series")))
        )
    )

    @Test
    fun yearFilterShowsEachItemOnceNewestFirst() {
        // Only the leading year counts: "2021-2023" lists as 2021 and "2020 | Series" as 2020, and
        // years are sorted newest first.
        assertEquals(listOf("2021", "2020", "2019"), catalogYears(catalog))
        assertEquals(listOf("1", "4"), filterCatalog(catalog, CatalogFilter.YEAR, "2020", null).map { it.cve })
        // A null year keeps every item once, newest year first; "1" and "4" share 2020 and keep
        // their catalogue order.
        assertEquals(listOf("2", "1", "4", "3"), filterCatalog(catalog, CatalogFilter.YEAR, null, null).map { it.cve })
    }

    @Test
    fun letterFilterIgnoresCaseAndSortsByTitle() {
        // Letters are the upper-cased initials, sorted; "alerta" below still matches "A", and
        // "Bajo" sorts before "Bala" by title.
        assertEquals(listOf("A", "B", "Z"), catalogLetters(catalog))
        assertEquals(listOf("Bajo", "Bala"), filterCatalog(catalog, CatalogFilter.ABC, null, "B").map { it.tituloLatino })
        assertEquals(listOf("alerta"), filterCatalog(catalog, CatalogFilter.ABC, null, "A").map { it.tituloLatino })
    }

    @Test
    fun searchResultsSplitIntoSeriesAndMovies() {
        val (series, movies) = splitSearchResults(
            listOf(SearchResult(id = 1, type = "movie"), SearchResult(id = 2, type = "serie"), SearchResult(id = 3, contentTypeDescription = "serie"))
        )
        // An item counts as a series when either its type or its contentTypeDescription is
        // "serie".
        assertEquals(listOf(2L, 3L), series.map { it.id })
        assertEquals(listOf(1L), movies.map { it.id })
    }
}
