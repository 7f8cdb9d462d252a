// Stand-in for the vendor SDK's closed code: see the class comment below.
package com.baijiayun.livebase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the vendor SDK's base fragment: the view from getLayoutId with a view query `$` on
 * it, init once the view is made, then the presenter's subscribe; destroy with the view.
 */
public abstract class BaseFragment extends Fragment {
    protected ViewQuery $;
    private BasePresenter basePresenter;

    protected abstract int getLayoutId();

    protected void init(Bundle savedInstanceState) {
    }

    protected void setBasePresenter(BasePresenter presenter) {
        basePresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        $ = new ViewQuery(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
        if (basePresenter != null) {
            basePresenter.subscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (basePresenter != null) {
            basePresenter.destroy();
        }
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
