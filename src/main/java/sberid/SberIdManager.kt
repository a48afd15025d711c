/*
 * Makes auth.SberIdManager reachable under the sberid package name as well.
 */
package sberid

typealias SberIdManager = auth.SberIdManager
