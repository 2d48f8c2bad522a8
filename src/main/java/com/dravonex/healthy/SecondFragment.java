/*
 * Fragment whose view comes from FragmentSecondBinding and whose one button navigates along
 * action_SecondFragment_to_FirstFragment. The binding exists only between onCreateView and
 * onDestroyView, and getBinding returns null outside that window.
 */
package com.dravonex.healthy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import databinding.FragmentSecondBinding;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public final class SecondFragment extends Fragment {

    private FragmentSecondBinding binding;

    private HashMap viewCache;

    private final FragmentSecondBinding getBinding() {
        return this.binding;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.binding = FragmentSecondBinding.inflate(inflater, container, false);

        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no view references once its view is gone; a later
        // onCreateView inflates a fresh binding.
        this.binding = null;
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding is set here.
        this.getBinding().buttonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentKt.findNavController(SecondFragment.this).navigate(R.id.action_SecondFragment_to_FirstFragment);
            }
        });
    }

    /**
     * Does nothing when the map was never created.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
