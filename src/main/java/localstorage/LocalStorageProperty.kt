package localstorage

import app.common.StorageContainer
import app.common.StorageKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.reflect.KProperty

/**
 * One value kept in local storage, as the delegate of a property of a storage node: the node and
 * the property's name give its key. [readerFactory] and [writerFactory] make the reader and the
 * writer of that key in the node's container; [initialValue] gives the value to keep when
 * nothing is stored yet (from the node, the reader's value and [defaultValue]), which is then
 * stored, so a value made at random (the installation id) stays the same on later reads.
 */
class LocalStorageProperty<T>(
    private val readerFactory: Function2<StorageKey, StorageContainer, Function0<T>>,
    private val writerFactory: Function2<StorageKey, StorageContainer, Function1<T, Unit>>,
    private val defaultValue: T,
    private val initialValue: Function3<LocalStorage, T, T, T>,
) {
    private lateinit var storage: LocalStorage
    private lateinit var key: StorageKey

    operator fun getValue(thisRef: LocalStorage, property: KProperty<*>): LocalStorageProperty<T> {
        storage = thisRef
        key = thisRef.keyFor(property.name)
        return this
    }

    fun get(): T {
        val container = storage.getContainer()
        val value = readerFactory.invoke(key, container).invoke()
        if (container.contains(key)) return value ?: defaultValue
        val initial = initialValue.invoke(storage, value, defaultValue)
        writerFactory.invoke(key, container).invoke(initial)
        return initial
    }

    fun set(value: T) {
        writerFactory.invoke(key, storage.getContainer()).invoke(value)
    }

    /** The value now and again after each write of its key. */
    val flow: Flow<T>
        get() = storage.getContainer().changes(key).onStart { emit(Unit) }.map { get() }
}
