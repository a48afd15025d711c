/*
 * Declares access to the in-app repository for components that expose it.
 */
package app.di2;

import repository.InAppRepository;

public interface InAppProvider {
    InAppRepository getInAppRepository();
}
