/*
 * Base for fragments whose view is a data binding. onCreateView finds the binding class in the
 * subclass's generic superclass, calls its static inflate, keeps the result in mViewBinding and
 * returns its root as the view. onViewCreated then calls initView, the subclasses' hook.
 * mViewBinding is null until onCreateView has run.
 */
package com.welsalia.base.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is its binding B, inflated through B's static inflate.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B mViewBinding;

    /** Whether the host shows its toolbar over this fragment. */
    public boolean shouldShowToolbar() {
        return true;
    }

    /** Sets up the view once it is created. */
    public void initView(View view, Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // inflate is static, hence the null receiver; false leaves attaching the root to the
            // fragment machinery. A missing or failing inflate becomes an IllegalStateException.
            mViewBinding = (B) bindingClass().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    private Class<?> bindingClass() {
        // Walks up from the concrete class. For F extends BaseFragment<FragmentWeatherBinding>,
        // F's generic superclass yields FragmentWeatherBinding. A type variable is not a Class, so
        // in that case the search continues upward.
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            Type parent = type.getGenericSuperclass();
            if (parent instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) parent).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException("no binding type on " + getClass());
    }
}
