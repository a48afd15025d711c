/*
 * Maps an order's status to a display string from AppStrings by switching on the ordinal of
 * order.status. Most ordinals give one fixed string, and 1 and 8 share the processing text.
 * Ordinal 7 also looks at order.deliveryInfo and, for postamats, order.isReceived. On each path
 * that returns, every composer.M call, each with its own key, is followed by a matching
 * composer.G. Ordinals above 10, and a delivery of none of the three handled kinds, end in the
 * exception built by MiscDispatcher.noWhenBranchMatchedException.
 */
package app.orders2;

import app.dispatch.MiscDispatcher;

import ru.galtano.mobile.domain.checkout.model.points.PointDomainUtilsKt;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

import androidx.compose.runtime.Composer;

public final class OrderStatusText {

    /**
     * Status text of an order; for the status that depends on delivery the text follows the delivery kind.
     */
    public static final String orderStatusText(final OrderUi order, final Composer composer) {
        final OrderDeliveryUi delivery = order.deliveryInfo;
        // The switch goes by enum position, so reordering the status constants changes which text
        // each status gets.
        switch (order.status.ordinal()) {
            case 0: {
                composer.M(1844085681);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusNew;
                composer.G();
                return statusText;
            }
            // Ordinals 1 and 8 both return orderStatusProcessing, under one key.
            case 1:
            case 8: {
                composer.M(1844051703);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusProcessing;
                composer.G();
                return statusText;
            }
            case 2: {
                composer.M(1844054240);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusAwaitingPayment;
                composer.G();
                return statusText;
            }
            case 3: {
                composer.M(1844056662);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusPaid;
                composer.G();
                return statusText;
            }
            case 4: {
                composer.M(1844058774);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusAssembling;
                composer.G();
                return statusText;
            }
            case 5: {
                composer.M(1844087605);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusAssembled;
                composer.G();
                return statusText;
            }
            case 6: {
                composer.M(1844060983);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusShipped;
                composer.G();
                return statusText;
            }
            // The outer key 1331384292 is paired with the composer.G just before the return, so
            // each delivery branch must leave its own M/G calls balanced.
            case 7: {
                composer.M(1331384292);
                String statusText;
                // Mail delivery always gives orderStatusSentByMail; isReceived is not read.
                if (delivery instanceof OrderDeliveryUi.Mail) {
                    composer.M(1844065249);
                    ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                    statusText = AppStrings.orderStatusSentByMail;
                    composer.G();
                } else if (delivery instanceof OrderDeliveryUi.Pickup) {
                    composer.M(1844067696);
                    // For a pickup, isPostamat on the pickup type decides the text, and only the
                    // postamat path reads isReceived.
                    if (PointDomainUtilsKt.isPostamat(((OrderDeliveryUi.Pickup) delivery).pickupType)) {
                        composer.M(1331558419);
                        // For example, a Pickup with a postamat type and isReceived false returns
                        // orderStatusInPostamat; with isReceived true it returns
                        // orderStatusPostamatReceived.
                        if (order.isReceived) {
                            composer.M(1331585885);
                            ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                            statusText = AppStrings.orderStatusPostamatReceived;
                            composer.G();
                        } else {
                            composer.M(1331682915);
                            ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                            statusText = AppStrings.orderStatusInPostamat;
                            composer.G();
                        }
                        composer.G();
                    } else {
                        // A pickup that is not a postamat gives orderStatusAtPickupPoint whatever
                        // isReceived is.
                        composer.M(1331788005);
                        ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                        statusText = AppStrings.orderStatusAtPickupPoint;
                        composer.G();
                    }
                    composer.G();
                } else {
                    // A null delivery fails every instanceof test and throws here, as does any
                    // other unhandled kind.
                    if (!(delivery instanceof OrderDeliveryUi.Courier)) {
                        throw MiscDispatcher.noWhenBranchMatchedException(composer, 1844063198);
                    }
                    composer.M(1331911445);
                    composer.G();
                    // Courier delivery opens and closes an empty group and returns an empty
                    // string.
                    statusText = "";
                }
                composer.G();
                return statusText;
            }
            case 9: {
                composer.M(1844090047);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusCompleted;
                composer.G();
                return statusText;
            }
            case 10: {
                composer.M(1844083480);
                ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                String statusText = AppStrings.orderStatusCancelled;
                composer.G();
                return statusText;
            }
            // Any ordinal above 10 throws, using key 1844049970.
            default:
                throw MiscDispatcher.noWhenBranchMatchedException(composer, 1844049970);
        }
    }
}
