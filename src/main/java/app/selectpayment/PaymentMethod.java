/*
 * Closed set of three payment choices: card, cash and SBP. Each is a value holding only whether it
 * is selected. Two values are equal only when they are the same variant with the same flag. Hash
 * codes come from the flag alone, so Card2(true) and Cash(true) share a hash but are unequal. The
 * permits list allows no other subclass, so handling these three covers every case.
 */
package app.selectpayment;

public abstract sealed class PaymentMethod permits PaymentMethod.Card2, PaymentMethod.Cash, PaymentMethod.Sbp {
    public static final class Card2 extends PaymentMethod {
        public final boolean isSelected;

        public Card2(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Rejects any other variant even when its flag matches.
            if (!(other instanceof PaymentMethod.Card2)) {
                return false;
            }
            PaymentMethod.Card2 that = (PaymentMethod.Card2)other;
            return this.isSelected == that.isSelected;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, the same numbers in every
            // variant.
            return Boolean.hashCode(this.isSelected);
        }

        @Override
        public String toString() {
            // Prints as Card rather than Card2, so logged text differs from the class name.
            return "Card(isSelected=" + this.isSelected + ")";
        }
    }

    public static final class Cash extends PaymentMethod {
        public final boolean isSelected;

        public Cash(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentMethod.Cash)) {
                return false;
            }
            PaymentMethod.Cash that = (PaymentMethod.Cash)other;
            return this.isSelected == that.isSelected;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.isSelected);
        }

        @Override
        public String toString() {
            return "Cash(isSelected=" + this.isSelected + ")";
        }
    }

    public static final class Sbp extends PaymentMethod {
        public final boolean isSelected;

        public Sbp(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentMethod.Sbp)) {
                return false;
            }
            PaymentMethod.Sbp that = (PaymentMethod.Sbp)other;
            return this.isSelected == that.isSelected;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.isSelected);
        }

        @Override
        public String toString() {
            // Prints the name in capitals as SBP.
            return "SBP(isSelected=" + this.isSelected + ")";
        }
    }
}
