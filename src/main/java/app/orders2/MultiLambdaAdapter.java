/*
 * One Function2 class that serves two stored calls, chosen by kind. Kind 0 draws
 * OrderStatusBadgeKt.drawStatusBadge with first as a Modifier and second as an Order; any other
 * kind draws OrderInfoRows.StatusRow with first as a String and second as a ReservedOrderStatus.
 * Both branches ignore the Integer argument, pass the Composer on and OR bit 0 into the stored
 * flags before updateChangedFlags.
 */
package app.orders2;

import app.ui.lambdas.ComposeUtils;

import app.booking.OrderInfoRows;

import app.group.ReservedOrderStatus;

import suggestion.Order;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MultiLambdaAdapter implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;




    /**
     * The parameters come in a different order from the fields: flags first, then kind, then the
     * two payloads. If kind and the payload types do not match, invoke fails on the cast.
     */
    public MultiLambdaAdapter(int flags, int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
        this.flags = flags;
    }



    @Override
    public final Object invoke(Object p0, Object b2){
        int p1;
        switch (this.kind){
            case 0: {
                Composer composer = (Composer)p0;
                ((Integer)b2).intValue();
                p1 = ComposeUtils.updateChangedFlags(this.flags | 1);
                OrderStatusBadgeKt.drawStatusBadge((Modifier)this.first, (Order)this.second, composer, p1, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)p0;
                ((Integer)b2).intValue();
                p1 = ComposeUtils.updateChangedFlags(this.flags | 1);
                OrderInfoRows.StatusRow((String)this.first, (ReservedOrderStatus)this.second, composer, p1);
                return Unit.INSTANCE;
            }
        }
    }
}
