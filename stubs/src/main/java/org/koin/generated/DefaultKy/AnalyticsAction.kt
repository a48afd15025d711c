// Stand-in for the Sber ID SDK's info card analytics action: the SDK part is not in this program.
package org.koin.generated.DefaultKy

/** What an info card reports to its onAction handler (no caller builds one). */
class AnalyticsAction
