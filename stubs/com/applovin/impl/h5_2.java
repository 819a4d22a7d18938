package com.applovin.impl;

/**
 * Stands in for a click-state type of AppLovin's internals (not served)
 * (app.dispatch.ActionContinuation).
 */
public class h5_2 {
}
