// Stand-in for Leanplum's Segment integration (not served here): only the members this app calls.
package com.leanplum.segment;

import com.leanplum.Leanplum;
import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.IdentifyPayload;
import com.segment.analytics.integrations.Integration;
import com.segment.analytics.integrations.ScreenPayload;
import com.segment.analytics.integrations.TrackPayload;

/** Passes Segment's identify, screen and track calls on to Leanplum. */
public class LeanplumIntegration extends Integration<Void> {
    public static final Integration.Factory FACTORY = new Integration.Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            // This stub ignores the settings and the Analytics instance, while the published
            // integration reads Leanplum's app id and keys from the settings.
            return new LeanplumIntegration();
        }

        @Override
        public String key() {
            return "Leanplum";
        }
    };

    @Override
    public void identify(IdentifyPayload identify) {
        Leanplum.setUserAttributes(identify.userId(), identify.traits());
    }

    @Override
    public void screen(ScreenPayload screen) {
        Leanplum.advanceTo(screen.name(), screen.properties());
    }

    @Override
    public void track(TrackPayload track) {
        Leanplum.track(track.event(), track.properties());
    }
}
