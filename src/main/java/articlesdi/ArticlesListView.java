package articlesdi;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface ArticlesListView {
    void bind(ru.galtano.mobile.ui.featureScreens.articlesList.ArticlesListFragment fragment);
}
