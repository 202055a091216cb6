// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), written for this app.
package com.bigkoo.convenientbanner.holder;

/** Gives a new Holder for each banner page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
