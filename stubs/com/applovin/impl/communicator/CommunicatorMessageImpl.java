// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
