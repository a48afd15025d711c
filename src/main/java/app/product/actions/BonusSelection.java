/*
 * Models bonus handling as three value types under one abstract base: AssumeBonusesFrom and
 * ExactBonuses each carry an int count, and NoBonuses carries none. Equality and hashing go by
 * type and count, so equal selections compare equal and can serve as map keys. toString prints the
 * type name with its count.
 */
package app.product.actions;


public abstract class BonusSelection {
    public static final class AssumeBonusesFrom extends BonusSelection {
        public final int bonuses;

        public AssumeBonusesFrom(int bonuses) {
            this.bonuses = bonuses;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AssumeBonusesFrom)) {
                return false;
            }
            AssumeBonusesFrom assumeBonusesFrom = (AssumeBonusesFrom) other;
            // Only the count is compared. The type check above keeps ExactBonuses(5) unequal to
            // AssumeBonusesFrom(5), even though both hash to Integer.hashCode(5), which is 5.
            return this.bonuses == assumeBonusesFrom.bonuses;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.bonuses);
        }

        @Override
        public final String toString() {
            return "AssumeBonusesFrom(bonuses=" + this.bonuses + ")";
        }
    }

    public static final class ExactBonuses extends BonusSelection {
        public final int bonuses;

        public ExactBonuses(int bonuses) {
            this.bonuses = bonuses;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExactBonuses)) {
                return false;
            }
            ExactBonuses exactBonuses = (ExactBonuses) other;
            return this.bonuses == exactBonuses.bonuses;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.bonuses);
        }

        @Override
        public final String toString() {
            return "ExactBonuses(bonuses=" + this.bonuses + ")";
        }
    }

    /**
     * Holds no state, so equals treats every NoBonuses as equal to instance. The constructor is
     * not private, so other objects can exist, but they still compare equal.
     */
    public static final class NoBonuses extends BonusSelection {
        public static final NoBonuses instance = new NoBonuses();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoBonuses)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 881022752;
        }

        @Override
        public final String toString() {
            return "NoBonuses";
        }
    }
}
