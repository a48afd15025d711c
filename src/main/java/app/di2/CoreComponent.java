/*
 * Holds a config and three lazy values, each built by an initializer that is handed this
 * component. Only the provider lazy has an accessor here, which casts its value to ResponseParser
 * on every read.
 */
package app.di2;

import app.image.ImageCodecAdapter;

import app.gateway.response.ParserInitializer;
import app.gateway.response.ResponseParser;

import app.core3.DispatchFunction;

import observer.ComponentObserver;

import ResultWrapper.LazyFactory;
import ResultWrapper.LazyValue;

public final class CoreComponent {
    public final ImageCodecAdapter config;
    public final LazyValue providerLazy;
    public final LazyValue tokenLazy;
    public final LazyValue cacheLazy;

    public CoreComponent(ImageCodecAdapter config) {
        this.config = config;
        providerLazy = LazyFactory.lazy(new ParserInitializer(this, 3));
        tokenLazy = LazyFactory.lazy(new ComponentObserver(this, 1));
        cacheLazy = LazyFactory.lazy(new DispatchFunction(this, 3));
    }

    public final ResponseParser getProvider() {
        return (ResponseParser) providerLazy.getValue();
    }
}
