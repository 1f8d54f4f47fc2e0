/*
 * A fragment bound to FragmentNewsBinding that asks its base class to hide the toolbar.
 */
package com.dranoren.carsick.module.home

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.dranoren.carsick.databinding.FragmentNewsBinding

class NewsFragment : BaseFragment<FragmentNewsBinding>(){
    override fun shouldShowToolbar(): Boolean {
        return false
    }
    override fun initView(view: View, savedInstanceState: Bundle?) {

    }
}
