/*
 * Ties each screen's view model to the fragment's lifecycle: subclasses supply the model, and
 * onCreate forwards the arguments to it.
 */
package com.dranoren.carsick.module.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.welsalia.base.arch.BaseFragment;

/**
 * A fragment with its view model, which gets the fragment's arguments when it is created.
 */
public abstract class MYBaseFragment<B extends ViewDataBinding, VM extends MYBaseViewModel> extends BaseFragment<B> {
    public abstract VM getViewModel();

    /** Whether the screen may show ads. */
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so getViewModel must already work then; the arguments are
        // null when none were set.
        getViewModel().takeArguments(getArguments());
    }
}
