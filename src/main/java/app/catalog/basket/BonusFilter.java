/*
 * Models a bonus filter as one of three variants: the shared NoBonuses instance, or one of two
 * value classes that each carry an int bonus count and compare by it.
 */
package app.catalog.basket;

public abstract class BonusFilter {

    public static final class NoBonuses extends BonusFilter {
        /**
         * NoBonuses has no fields and keeps Object identity equality, so this shared instance is
         * the value to pass and compare.
         */
        public static final NoBonuses INSTANCE = new NoBonuses();
    }

    public static final class AssumeBonusesFrom extends BonusFilter {
        public final int bonuses;

        public AssumeBonusesFrom(int bonuses) {
            this.bonuses = bonuses;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // The instanceof test keeps the two variants apart: AssumeBonusesFrom(3) is not equal
            // to ExactBonuses(3), even though both hold 3.
            if (!(o instanceof AssumeBonusesFrom))
                return false;
            AssumeBonusesFrom that = (AssumeBonusesFrom) o;
            return bonuses == that.bonuses;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(bonuses);
        }

        @Override
        public String toString() {
            return "AssumeBonusesFrom(bonuses=" + this.bonuses + ")";
        }
    }

    public static final class ExactBonuses extends BonusFilter {
        public final int bonuses;

        public ExactBonuses(int bonuses) {
            this.bonuses = bonuses;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof ExactBonuses))
                return false;
            ExactBonuses that = (ExactBonuses) o;
            return bonuses == that.bonuses;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(bonuses);
        }

        @Override
        public String toString() {
            return "ExactBonuses(bonuses=" + this.bonuses + ")";
        }
    }
}
