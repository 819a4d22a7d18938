// Stand-in for the rating/feedback prompt library: hands events to registries.
package com.github.stkent.amplify;

public class EventDispatcher {
}
