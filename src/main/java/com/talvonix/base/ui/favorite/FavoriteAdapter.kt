package com.talvonix.base.ui.favorite

/** The name FavoriteFragment gives its adapter. */
typealias FavoriteAdapter = FavoritePositionsAdapter
