/*
 * Defines the messages one screen passes about bookmarks and promocodes, each a nested subclass of
 * the abstract BookmarkState so a receiver can branch on the concrete type. Subclasses that carry
 * data hold it in public final fields set once by their constructor. Subclasses with no data
 * expose one shared instance and compare equal by class alone. Loading comes in start and stop
 * pairs, ShowBookmarkLoading with StopBookmarkLoading and ShowPromocodeLoading with
 * StopPromocodeLoading, while ShowFullScreenLoading has no stop type here.
 */
package app.preorder2;

import app.basket2.PromocodeState;
import app.errors.ParsedError;
import app.preorder.PreorderProductItemState;

public abstract class BookmarkState {
    /**
     * Carries the new enabled flag for the bookmark control, fixed once built.
     */
    public static final class BookmarkEnabledChanged extends BookmarkState {
        public final boolean enabled;

        public BookmarkEnabledChanged(boolean z) {
            this.enabled = z;
        }
    }

    /**
     * Carries no data, so the shared instance below serves every use; since equals compares only
     * the class, a newly built copy would still equal it.
     */
    public static final class ChangeBookmarkStatus extends BookmarkState {
        public static final ChangeBookmarkStatus instance = new ChangeBookmarkStatus();

        /**
         * Equality is by class alone: the identity check is a fast path, any other
         * ChangeBookmarkStatus also returns true, and null fails the instanceof test and returns
         * false.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangeBookmarkStatus)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed hash code matches class-only equality, because all instances are equal and must
         * hash alike.
         */
        @Override
        public final int hashCode() {
            return -1782631342;
        }

        @Override
        public final String toString() {
            return "ChangeBookmarkStatus";
        }
    }

    /**
     * Pairs the product item state with the visible flag, so a receiver gets both in one message
     * and can update them together.
     */
    public static final class BookmarkInfoUpdate extends BookmarkState {
        public final PreorderProductItemState info;
        public final boolean visible;

        public BookmarkInfoUpdate(PreorderProductItemState preorderProductItemState, boolean z) {
            this.info = preorderProductItemState;
            this.visible = z;
        }
    }

    /**
     * Carries the bookmark count as given; nothing checks its range, so zero or negative values
     * pass through unchanged.
     */
    public static final class BookmarkCountChanged extends BookmarkState {
        public final int count;

        public BookmarkCountChanged(int i) {
            this.count = i;
        }
    }

    /**
     * Uses the same class-only equality, fixed hash code and fixed toString pattern as
     * ChangeBookmarkStatus; only the class and the constant differ.
     */
    public static final class ShowBookmarkLoading extends BookmarkState {
        public static final ShowBookmarkLoading instance = new ShowBookmarkLoading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowBookmarkLoading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1563408529;
        }

        @Override
        public final String toString() {
            return "ShowBookmarkLoading";
        }
    }

    /**
     * Starts a full-screen loading state; no matching stop type is declared in this class.
     */
    public static final class ShowFullScreenLoading extends BookmarkState {
        public static final ShowFullScreenLoading instance = new ShowFullScreenLoading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowFullScreenLoading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2060534506;
        }

        @Override
        public final String toString() {
            return "ShowFullScreenLoading";
        }
    }

    /**
     * Paired with StopPromocodeLoading below; the two are separate types, so a receiver tells
     * start from stop by class.
     */
    public static final class ShowPromocodeLoading extends BookmarkState {
        public static final ShowPromocodeLoading instance = new ShowPromocodeLoading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowPromocodeLoading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1198975735;
        }

        @Override
        public final String toString() {
            return "ShowPromocodeLoading";
        }
    }

    /**
     * Ends the loading that ShowBookmarkLoading started.
     */
    public static final class StopBookmarkLoading extends BookmarkState {
        public static final StopBookmarkLoading instance = new StopBookmarkLoading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StopBookmarkLoading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1364602934;
        }

        @Override
        public final String toString() {
            return "StopBookmarkLoading";
        }
    }

    public static final class StopPromocodeLoading extends BookmarkState {
        public static final StopPromocodeLoading instance = new StopPromocodeLoading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StopPromocodeLoading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1227985412;
        }

        @Override
        public final String toString() {
            return "StopPromocodeLoading";
        }
    }

    /**
     * The bookmark field holds a ParsedError that is stored without checks, so it is null whenever
     * the sender passes null.
     */
    public static final class BookmarkLoaded extends BookmarkState {
        public final ParsedError bookmark;

        public BookmarkLoaded(ParsedError parsedError) {
            this.bookmark = parsedError;
        }
    }

    /**
     * Holds four ints named first to fourth. The constructor assigns them in parameter order
     * (first, second, third, fourth) even though the fields are declared in another order, so
     * match arguments by position to these names.
     */
    public static final class BookmarkViewport extends BookmarkState {
        public final int first;
        public final int fourth;
        public final int second;
        public final int third;

        public BookmarkViewport(int i, int i2, int i3, int i4) {
            this.first = i;
            this.second = i2;
            this.third = i3;
            this.fourth = i4;
        }
    }

    /**
     * Delivers a PromocodeState.PromocodeResult to the receiver through the data field.
     */
    public static final class BookmarkItemLoaded extends BookmarkState {
        public final PromocodeState.PromocodeResult data;

        public BookmarkItemLoaded(PromocodeState.PromocodeResult promocodeResult) {
            this.data = promocodeResult;
        }
    }
}
