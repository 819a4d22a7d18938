// Stand-in for the rating/feedback prompt library: asks for a store review after positive feedback.
package com.github.stkent.amplify;

public class ReviewTrigger {
}
