package ru.galtano.mobile.ui.featureScreens.catalog

import app.category2.CategoryViewState
import app.category2.SubCategoriesState
import app.filters.FilterListState
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment

/** The user's way into the catalog for the catalog, filters and search tests. */
object CatalogSteps {
    /** The platform services are kept for the process; each test has its own backend port. */
    fun categoryNames(catalog: CatalogFragment): List<String> =
        ((catalog.viewModel.eventSink.state.value as? CategoryViewState.Content)?.subDirectoriesState as? SubCategoriesState.Content)
            ?.subCategories.orEmpty().map { it.name }

    fun products(catalog: CatalogFragment): List<String> =
        ((catalog.viewModel.eventSink.state.value as? CategoryViewState.Content)?.productsListState?.productsState
            as? PagingState.Content<ProductCatalogStateful>)?.products.orEmpty().map { it.title }

    /** Starts the app, opens the catalog tab and taps its root category of that name; returns once its products show. */
    fun openCategory(app: AppRun, name: String): CatalogFragment {
        app.start()
        app.navigate(R.id.navigation_catalog)
        val root = app.fragment() as CatalogFragment
        app.idleUntil { name in categoryNames(root) }
        app.tap(name)
        app.idleUntil { app.fragment() !== root && products(app.fragment() as CatalogFragment).isNotEmpty() }
        return app.fragment() as CatalogFragment
    }

    /** The list's filters button: the filters screen, once its facets are loaded. */
    fun openFilters(app: AppRun, catalog: CatalogFragment): FiltersFragment {
        app.tap("Фильтры")
        app.idleUntil { (app.fragment() as? FiltersFragment)?.filtersState is FilterListState.Content }
        return app.fragment() as FiltersFragment
    }
}
