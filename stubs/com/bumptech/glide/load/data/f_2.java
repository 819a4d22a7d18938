package com.bumptech.glide.load.data;

/**
 * Stands in for a shrunk data rewinder of Glide (cleanup, rewind and get), under the name
 * app.adapters.MultiHandler implements.
 */
public interface f_2 {
    void b();

    Object c();
}
