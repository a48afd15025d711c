/*
 * Exposes config.ConfigProvider under the app.config package by alias.
 */
package app.config

typealias ConfigProvider = config.ConfigProvider
