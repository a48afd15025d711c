/*
 * Extension functions on P_2.a_2 that each build a new P_2 text style. Both pass the same platform
 * style and line-height style arguments. They differ only in font loader, weight, size and line
 * height.
 */
package org.koin.generated.DefaultKy

import Kf.c_2
import V0.P_2
import V0.x_2
import Z0.B_2
import g1.f_2

fun P_2.a_2.createHeadingStyle(): P_2 {
    return P_2(
        fontFamily = FontLoader.getSemiBoldFont(),
        fontWeight = B_2.h_3,
        fontSize = c_2.g(15),
        lineHeight = c_2.g(24),
        platformStyle = x_2(),
        lineHeightStyle = f_2(f_2.a_2.b, 17)
    )
}

fun P_2.a_2.createCaptionStyle(): P_2 {
    return P_2(
        fontFamily = FontLoader.getMediumFont(),
        fontWeight = B_2.f,
        fontSize = c_2.g(11),
        lineHeight = c_2.g(14),
        platformStyle = x_2(),
        lineHeightStyle = f_2(f_2.a_2.b, 17)
    )
}
