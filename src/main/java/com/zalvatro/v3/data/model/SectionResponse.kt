/*
 * Wraps a non-null list of sections as one top-level response object.
 */
package com.zalvatro.v3.data.model

data class SectionResponse(
    val sections: List<Section>
)
