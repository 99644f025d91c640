package com.bigkoo.convenientbanner;

/**
 * Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner 1.x): only the members this app calls.
 * Makes one page holder; the banner asks for a new holder for every page it shows.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
