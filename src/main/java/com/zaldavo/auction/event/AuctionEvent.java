/*
 * Nested classes usable as distinct message types. Three are empty and differ only by class, and
 * SetCurrentEvent carries an int index.
 */
package com.zaldavo.auction.event;

public class AuctionEvent {

    public static class SetCurrentEvent {

        public int index;

        public SetCurrentEvent(int index) {
            this.index = index;
        }
    }

    public static class ActivitySignUpEvent {

    }

    public static class AssetsSignUpEvent {

    }

    public static class AssetsCollectedEvent {

    }
}
