package com.allevan.interfacekit.list.viewmodel

import app.lists.ListContentRecord
import kotlinx.coroutines.runBlocking

/** All the list's items, read once from its provider's record (kind 3 of the R8-merged LazyInitializer). */
class UnfilteredItemsInitializer(private val record: ListContentRecord) : () -> List<ListContentRecord.ContentItem> {
    override fun invoke(): List<ListContentRecord.ContentItem> = runBlocking { record.source() }
}
