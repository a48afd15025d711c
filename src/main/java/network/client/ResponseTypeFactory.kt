/*
 * Supplies t5.y_2 as its type, plus fixed a() and b() results.
 */
package network.client

internal class ResponseTypeFactory : M5.f_2<t5.y_2> {
    override fun type() = t5.y_2::class
    override fun a(): y5.j_2.a_2 = D5.m_2.a_2(F5.a_2(0))
    override fun b() = 2
}
