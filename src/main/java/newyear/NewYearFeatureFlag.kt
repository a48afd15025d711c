/*
 * NewYearFeatureFlag is feature.flags.NewYearDesignFlag itself, only renamed here.
 */
package newyear

typealias NewYearFeatureFlag = feature.flags.NewYearDesignFlag
