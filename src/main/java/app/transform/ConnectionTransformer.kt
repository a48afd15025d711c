package app.transform

/**
 * What a ConnectionSpec may carry between its source and its target ("using" it in the spec's
 * text). Nothing reads a member of it yet, so it declares none.
 */
interface ConnectionTransformer
