// Stand-in for the Sber ID SDK's header style of a long info card: the SDK part is not in this program.
package org.koin.generated.DefaultKy

/** The header kinds renderElkData and renderElkContent branch on. */
enum class HeaderStyle { Shimmer, Separator, Divider, Loading, LoadingVariant }
