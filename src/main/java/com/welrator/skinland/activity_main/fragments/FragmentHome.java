package com.welrator.skinland.activity_main.fragments;

import androidx.fragment.app.Fragment;

import util.CursorUtil;

public class FragmentHome extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every onResume call, with MainActivity recorded as the host.
        CursorUtil.log("FragmentHome", "MainActivity");
    }
}
