/*
 * Deferred computation whose kind chooses one of three jobs: building object descriptors for each
 * enum entry, computing one rating type's share of the votes, or passing paging content and a size
 * to a callback. The inputs are stored untyped and cast inside invoke, so a payload that does not
 * match its kind fails only when invoke runs.
 */
package app.serializers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.ui.list.RatingStatType;
import paging2.PagingState;
import product.model.ProductDetailDomain;

// Deferred computation; kind selects how payload, context and size are combined.
public final class LazyComputeFunction implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object context;
    public final int size;

    /**
     * In this general form the first argument is stored as size, not as kind.
     */
    public LazyComputeFunction(int i, int kind, Object payload, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
        this.size = i;
    }

    /**
     * Enum form with kind fixed at 0; size sets how many element names are read from the enum
     * descriptor.
     */
    public LazyComputeFunction(int i, String str, EnumDescriptor enumDescriptor) {
        this.kind = 0;
        this.size = i;
        this.payload = str;
        this.context = enumDescriptor;
    }

    @Override
    public final Object invoke() {
        int i;
        switch (kind) {
            case 0:
                String str = (String) payload;
                PluginGeneratedSerialDescriptor enumDescriptor = (EnumDescriptor) context;
                int i2 = size;
                SerialDescriptor[] annotatedArr = new SerialDescriptor[i2];
                // Each entry gets the serial name prefix.elementName, so prefix Color with element
                // RED gives Color.RED; it is built as an object kind with no child descriptors.
                for (int i3 = 0; i3 < i2; i3++) {
                    annotatedArr[i3] = SerialDescriptorsKt.buildSerialDescriptor(str + "." + enumDescriptor.getElementName(i3), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return annotatedArr;
            case 1:
                RatingStatType ratingStatType = (RatingStatType) payload;
                ProductDetailDomain.VotesDetailed votesDetailed = (ProductDetailDomain.VotesDetailed) context;
                int i4 = size;
                // Ordinals 0, 1 and 2 select the positive, middle and negative counts; any other
                // ordinal throws NoWhenBranchMatchedException.
                int ordinal = ratingStatType.ordinal();
                if (ordinal == 0) {
                    i = votesDetailed.getPositive();
                } else if (ordinal == 1) {
                    i = votesDetailed.getMiddle();
                } else if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    i = votesDetailed.getNegative();
                }
                // Float division gives the share of the total, so 3 positive votes out of 12
                // yields 0.25; a size of 0 yields Infinity, or NaN when the count is also 0.
                return Float.valueOf((float) i / i4);
            default:
                ((Function2) payload).invoke((PagingState.Content) context, size);
                return Unit.INSTANCE;
        }
    }
}
