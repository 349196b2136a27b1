package pch.apps.pchslots.ui.sweeps;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.applovin.mediation.nativeAds.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent;
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent;
import pch.apps.pchslots.dagger.components.base.BaseComponent;
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake;
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenter;
import pch.apps.pchslots.mvp.view.sweeps.SweepstakesWallView;
import pch.apps.pchslots.ui.base.BaseFragment;
import pch.apps.pchslots.utils.PCHAppProgressDialog;
import pch.apps.pchslots.utils.ktx.ErrorKtxKt;
import pch.apps.pchslots.ui.ktx.ErrorWrapper;

/**
 * The sweepstakes wall: every sweepstakes the user can enter, one row each; tapping a row enters
 * it through its content path. The presenter, progress dialog and resource handler are injected.
 */
public class SweepstakesWallFragment extends BaseFragment implements SweepstakesWallView {

    private SweepstakesWallPresenter presenter;
    private PCHAppProgressDialog progressDialog;
    private ResourceHandler resourceHandler;

    private final SweepstakesAdapter adapter = new SweepstakesAdapter();
    private RecyclerView list;
    private TextView emptyText;
    private boolean ready = false;
    @Nullable
    private Function0<Unit> pendingWhenReady;

    @Nullable
    @Override
    public SweepstakesWallPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(SweepstakesWallPresenter presenter) {
        this.presenter = presenter;
    }

    public PCHAppProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(PCHAppProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public ResourceHandler getResourceHandler() {
        return resourceHandler;
    }

    public void setResourceHandler(ResourceHandler resourceHandler) {
        this.resourceHandler = resourceHandler;
    }

    @Nullable
    @Override
    public pch.apps.pchslots.mvp.view.View getViewInstance() {
        return this;
    }

    @NonNull
    @Override
    public FragmentInjectorComponent createComponent(@NonNull ActivityInjectorComponent activityComponent) {
        return activityComponent.getFragmentInjector();
    }

    @Override
    public void injectComponent(@NonNull BaseComponent component) {
        ((FragmentInjectorComponent) component).injectSweepstakesWallFragment(this);
    }

    @NonNull
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout content = new FrameLayout(inflater.getContext());
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        content.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyText = new TextView(inflater.getContext());
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);
        content.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));

        // Leaving the wall goes back to the game.
        AnimatedButton back = new AnimatedButton(inflater.getContext(), null);
        back.setText("RETURN TO SLOTS");
        View.OnClickListener returnToSlots = new a_2(this, 22);
        back.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.logUITap();
            }
            returnToSlots.onClick(v);
        });
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter.setClickListener(pathName -> {
            showLoading();
            if (presenter != null) {
                presenter.onItemClicked(pathName);
            }
            return Unit.INSTANCE;
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content path that the wall was opened for, if any, opens once, when the wall shows.
        String requested = getArguments() != null ? getArguments().getString("REQUESTED_PATHNAME_PARAM") : null;
        if (requested != null) {
            getArguments().remove("REQUESTED_PATHNAME_PARAM");
        }
        presenter.init(requested);
        ready = true;
        if (pendingWhenReady != null) {
            Function0<Unit> function = pendingWhenReady;
            pendingWhenReady = null;
            function.invoke();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        ready = false;
        pendingWhenReady = null;
        list = null;
        emptyText = null;
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The wall empties and says there are no sweepstakes to enter.
     */
    @Override
    public void showError() {
        hideLoading();
        adapter.getSweepstakesList().clear();
        adapter.notifyDataSetChanged();
        if (emptyText != null) {
            emptyText.setText("There are no sweepstakes to enter right now.");
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSweepstakes(@NonNull List<Sweepstake> sweeps) {
        hideLoading();
        adapter.getSweepstakesList().clear();
        adapter.getSweepstakesList().addAll(sweeps);
        adapter.notifyDataSetChanged();
        if (emptyText != null) {
            emptyText.setVisibility(sweeps.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Leaves the wall: with nothing left to enter, or on the way back to the slots.
     */
    @Override
    public void refresh() {
        hideLoading();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Runs the function now when the wall is shown, or once it is.
     */
    @Override
    public void runWhenReady(@Nullable Function0<Unit> function) {
        if (function == null) {
            return;
        }
        if (ready) {
            function.invoke();
        } else {
            pendingWhenReady = function;
        }
    }

    @Override
    public void showMessageResource(int messageResId) {
        ErrorWrapper wrapper = ErrorKtxKt.errorForFragment(this, resourceHandler, messageResId);
        if (wrapper != null) {
            wrapper.show();
        }
    }

    @Override
    public void showActionPrompt(int messageResId, @NonNull String actionLabel, @NonNull Function0<Unit> action) {
        ErrorWrapper wrapper = ErrorKtxKt.errorWithOptionForFragment(this, resourceHandler, messageResId, actionLabel, action);
        if (wrapper != null) {
            wrapper.show();
        }
    }
}
