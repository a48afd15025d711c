/*
 * Kind 2 assembles a ServiceRegistry from two fixed provider instances, and kind 3 returns
 * SmallDimensions.INSTANCE. Every other kind returns Unit.INSTANCE. New provider objects are
 * constructed on every kind 2 call.
 */
package app.lambdas.defaults;

import app.sequences.IteratorUtils;
import app.sequences.SequenceUtils;
import app.services.ServiceProvider;
import app.services.ServiceRegistry;
import app.services.impl.ServiceImplA;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.client.ResponseTypeFactory;

public final class ServiceLoaderLambda implements Function0 {
    public final int kind;

    public ServiceLoaderLambda(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        Iterator it;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                // Constructing either provider or the list can fail. Any Throwable, errors
                // included, is rethrown as ServiceConfigurationError carrying the original message
                // and cause.
                try {
                    it = Arrays.asList(new ServiceProvider[]{new ServiceImplA(), new ResponseTypeFactory()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // Providers keep list order, ServiceImplA before ResponseTypeFactory. The iterator
                // passes through IteratorUtils.asSequence and SequenceUtils.toList before reaching
                // ServiceRegistry.create.
                return ServiceRegistry.create(SequenceUtils.toList(IteratorUtils.asSequence(it)));
            case 3:
                return app.ui.sizing.SmallDimensions.INSTANCE;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return unit;
            default:
                return unit;
        }
    }
}
