/*
 * Holds one shared ComposableBlock, built once at class load, that wraps an
 * OrderListFooterContent.
 */
package app.reservation2;

import compose.internal.ComposableBlock;

import app.cysatec.ui.OrderListFooterContent;

public final class PlaceholderComposables {
    public static final ComposableBlock placeholderLambda = new ComposableBlock(1144910073, new OrderListFooterContent(2), false);
}
