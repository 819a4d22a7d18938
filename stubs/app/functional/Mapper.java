// Stand-in for an internal AppLovin SDK function type (com.applovin, not served) that
// app.ads.CallbackHandler implements for its AppLovin branch; no app path calls it.
package app.functional;

public interface Mapper {
    Object apply(Object value);
}
