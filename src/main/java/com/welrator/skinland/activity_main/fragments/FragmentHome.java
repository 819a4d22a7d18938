package com.welrator.skinland.activity_main.fragments;

import base.BaseFragment;

import logging.ScreenLogger;

public class FragmentHome extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void F() {
        super.F();
        // Logged on every F call, with MainActivity recorded as the host.
        ScreenLogger.logScreen("FragmentHome", "MainActivity");
    }
}
