/*
 * Models which reservation bottom sheet is shown: none yet, a status sheet or a detail sheet. The
 * latter two carry the arguments their screens need.
 */
package app.reservations;

import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs;
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs;

public abstract class ReservationSheetState {

    public static final class Initial extends ReservationSheetState {
        /**
         * A single shared instance stands for the empty state, which carries no data.
         */
        public static final Initial Instance = new Initial();
    }

    public static final class StatusSheet extends ReservationSheetState {
        public final ReservationStatusArgs args;

        public StatusSheet(ReservationStatusArgs args) {
            this.args = args;
        }
    }

    public static final class Detail extends ReservationSheetState {
        public final ReservationDetailArgs args;

        public Detail(ReservationDetailArgs args) {
            this.args = args;
        }
    }
}
