package core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * lifecycle's ViewModelProviderImpl (internal): view models kept in a store by key, made on first use.
 *
 * Without a factory, the default one makes the view models.
 */
class ProviderImpl(store: ViewModelStore, factory: ViewModelProvider.Factory?, extras: CreationExtras) {
    private val provider = if (factory != null) {
        ViewModelProvider.create(store, factory, extras)
    } else {
        ViewModelProvider.create(store, extras = extras)
    }

    /** The view model stored under key, made and stored there first if the store has none. */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(modelClass: KClass<*>, key: String): ViewModel = provider[key, modelClass as KClass<ViewModel>]
}
