// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl;

/** The presenter of a full-screen ad. */
public class n2_2 {
}
