/*
 * An RxJava Consumer whose kind picks what the stored target is and what happens to each value.
 * Kinds 0, 1, 4 and 5 forward to a StateActionHandler, and unlisted kinds forward to a
 * BasketAddHandler. Kind 3 handles an error by clearing a ClickHandlerBlock's cached campaigns.
 * Kind 2 reads a CampaignsResponse and updates the fresh-install and test-device flags on a
 * ComposeTextRow, saving each change to its PreferenceStore.
 */
package app.user;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

import messaging.CachedCampaigns;
import messaging.ClickHandlerBlock;
import messaging.ComposeTextRow;
import messaging.PreferenceStore;

import responses.CampaignsResponse;
import impressions.ImpressionItem;

import logging.DebugLogger;

import rxmaybe.EmptyMaybe;

import app.review2.StateActionHandler;
import app.basket3.BasketAddHandler;

public final class ConsumerAdapterFour implements Consumer {
    /**
     * Its expected type depends on kind; a mismatch makes the cast in accept throw.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void accept(Object object) {
        int currentKind = this.kind;
        Object target = this.target;
        switch (currentKind) {
            default: {
                ((BasketAddHandler)target).invoke(object);
                return;
            }
            case 5: {
                ((StateActionHandler)target).invoke(object);
                return;
            }
            case 4: {
                ((StateActionHandler)target).invoke(object);
                return;
            }
            case 3: {
                // The cast throws ClassCastException if the value is not a Throwable; the error
                // itself is not otherwise used.
                object = (Throwable)object;
                ((ClickHandlerBlock)target).getClass();
                ((ClickHandlerBlock)target).cachedCampaigns = (Maybe<CachedCampaigns>) (Maybe) EmptyMaybe.INSTANCE;
                return;
            }
            case 2: {
                ComposeTextRow helper = (ComposeTextRow)target;
                CampaignsResponse response = (CampaignsResponse)object;
                PreferenceStore preferences = helper.preferences;
                // Once the device is marked as a test device, later responses change nothing here.
                if (!helper.isTestDevice) {
                    if (helper.isFreshInstall) {
                        int fetchCount = helper.fetchCount + 1;
                        helper.fetchCount = fetchCount;
                        // The fresh-install flag ends on the fifth counted fetch: a count of 4
                        // becomes 5, meets the limit, and the flag is cleared in memory and in
                        // preferences.
                        if (fetchCount >= 5) {
                            helper.isFreshInstall = false;
                            preferences.setBoolean("fresh_install", false);
                        }
                    }
                    Iterator iterator = response.getMessages().iterator();
                    boolean hasTestCampaign = false;
                    // Stops at the first test campaign; an empty message list leaves the flag
                    // unset.
                    while (iterator.hasNext()) {
                        if (!((ImpressionItem)iterator.next()).isTestCampaign()) continue;
                        hasTestCampaign = true;
                        break;
                    }
                    // Both the field and the stored preference are set, so the setting is kept in
                    // storage as well as in memory.
                    if (hasTestCampaign) {
                        helper.isTestDevice = true;
                        preferences.setBoolean("test_device", true);
                        DebugLogger.info("Setting this device as a test device");
                    }
                }
                return;
            }
            case 1: {
                ((StateActionHandler)target).invoke(object);
                return;
            }
            case 0: 
        }
        ((StateActionHandler)target).invoke(object);
    }

    /**
     * Takes the target first and the kind second, the reverse of the other adapters' constructors.
     */
    public ConsumerAdapterFour(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }
}
