// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/** The content page: an empty fragment (the stand-in has no content feed). */
public class KsContentPage {
    public Fragment getFragment() {
        return new Fragment();
    }
}
