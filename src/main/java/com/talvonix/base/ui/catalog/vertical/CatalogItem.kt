package com.talvonix.base.ui.catalog.vertical

import com.chad.library.adapter.base.entity.SectionEntity
import com.talvonix.base.data.model.remote.response.Positions

/** One row of the vertical catalog: a section's title ([isHeader]) or one of its positions; [section] names the owning section. */
class CatalogItem(
    override val isHeader: Boolean,
    val header: String?,
    var positions: Positions?,
    val section: String
) : SectionEntity
