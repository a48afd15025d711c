/*
 * Builds four shared AnimationSpec instances once, when the class is initialised. Each pairs a
 * fixed integer key with a freshly constructed lambda object and false, and the fields are
 * read-only afterwards.
 */
package app.editprofile;

import app.catalog.update.ComposableLambda;

import app.cysatec.ui.OrderListFooterContent;

import app.preorder.PreorderLambdaSwitch;

import app.reservation2.SheetContentLambda;

import compose.internal.AnimationSpec;

public final class ComposableSingletons {
    public static final AnimationSpec lambda1;
    public static final AnimationSpec lambda2;
    public static final AnimationSpec lambda3;
    public static final AnimationSpec lambda4;

    static {
        // Each lambda object is created just before the spec that wraps it, and no lambda is
        // shared between two specs.
        OrderListFooterContent footerLambda = new OrderListFooterContent(3);

        // Keys and constructor arguments are literal constants, so every field holds the same
        // configuration on each run of the program.
        lambda1 = new AnimationSpec(1745669454, footerLambda, false);
        SheetContentLambda sheetContentLambda = new SheetContentLambda(1);
        lambda2 = new AnimationSpec(-220317300, sheetContentLambda, false);
        PreorderLambdaSwitch preorderLambda = new PreorderLambdaSwitch(6);
        lambda3 = new AnimationSpec(1924809603, preorderLambda, false);
        ComposableLambda composableLambda = new ComposableLambda((byte) 0, 3);
        lambda4 = new AnimationSpec(-114653884, composableLambda, false);
    }
}
