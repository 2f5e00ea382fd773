package com.hulab.welsatix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the debug-kit console fragment (debug tool library, not served): a scrolling text
 * view to which debug tasks append their output lines.
 */
public class DevToolFragment extends Fragment {
    private final StringBuilder output = new StringBuilder();
    private TextView console;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        console = new TextView(inflater.getContext());
        scroll.addView(console);
        refresh();
        return scroll;
    }

    public void log(String text) {
        output.append(text).append('\n');
        refresh();
    }

    public void refresh() {
        if (console != null) {
            console.setText(output);
        }
    }
}
