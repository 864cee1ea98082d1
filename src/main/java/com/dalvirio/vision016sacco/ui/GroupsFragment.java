/*
 * Shows the user's group memberships and the groups open for enrolment. load fetches the list on
 * every onResume and on pull-to-refresh, and bind clears both containers and inflates one
 * ItemGroupBinding row for each entry. Opening a membership stores its id in Prefs and switches
 * MainActivity to the home tab. Enrolling stores the new membership id, starts SetupActivity with
 * it and then reloads. binding is nulled in onDestroyView, and the API callbacks are given the
 * view's lifecycle owner.
 */
package com.dalvirio.vision016sacco.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvirio.vision016sacco.R;
import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.databinding.FragmentGroupsBinding;
import com.dalvirio.vision016sacco.databinding.ItemGroupBinding;
import com.dalvirio.vision016sacco.util.Ui;

public class GroupsFragment extends Fragment {

    private FragmentGroupsBinding binding;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inf, @Nullable ViewGroup c, @Nullable Bundle s) {
        binding = FragmentGroupsBinding.inflate(inf, c, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle s) {
        binding.swipe.setColorSchemeResources(R.color.green);
        // Pull-to-refresh runs the same load as onResume.
        binding.swipe.setOnRefreshListener(this::load);
    }

    @Override
    public void onResume() { super.onResume(); load(); }

    /**
     * Dropping the binding releases the view hierarchy while the fragment itself lives on.
     */
    @Override public void onDestroyView() { binding = null; super.onDestroyView(); }

    private void load() {
        // Tying the callback to the view lifecycle owner matches the binding, which only exists
        // while the view does.
        ApiClient.api().groups().enqueue(new ApiCallback<Models.GroupsResp>(requireContext(), getViewLifecycleOwner()) {
            @Override protected void onOk(Models.GroupsResp g) {
                // Both the swipe spinner and the progress bar are hidden, whether this load came
                // from a swipe or from onResume.
                binding.swipe.setRefreshing(false);
                binding.progress.setVisibility(View.GONE);
                bind(g);
            }
            @Override protected void onFail(String msg) {
                binding.swipe.setRefreshing(false);
                binding.progress.setVisibility(View.GONE);
                Ui.toast(requireContext(), msg);
            }
        });
    }

    private void bind(Models.GroupsResp g) {
        // The noun follows the limit: max 1 gives "1 group", max 3 gives "3 groups".
        binding.tvSub.setText("Each group has its own term, statement and guarantors. "
                + "You can be in " + g.max + (g.max == 1 ? " group" : " groups") + " at a time.");

        // Mine
        binding.llMine.removeAllViews();
        // With no memberships only the note is added; the loop below then adds nothing.
        if (g.mine.isEmpty()) {
            binding.llMine.addView(note("You are not in a group yet. Join one below."));
        }
        for (Models.MyGroup x : g.mine) {
            // The container is passed for layout params but the row is not attached yet; it is
            // added once filled in.
            ItemGroupBinding r = ItemGroupBinding.inflate(getLayoutInflater(), binding.llMine, false);
            r.tvCode.setText(x.code);
            r.tvChip.setText(x.expired ? "Term ended" : "Active");
            Ui.chip(r.tvChip, x.expired ? "warn" : "on");
            r.tvMonths.setText(x.months + " month repayment");
            r.tvJoined.setText("Joined " + x.joined_at);
            r.tvEnds.setText("Term ends " + x.expires_at);
            r.btnAction.setText("Open");
            r.btnAction.setOnClickListener(view -> {
                // The selected membership is saved before switching tabs, so the home screen can
                // read it.
                Prefs.setSelectedMembership(x.id);
                ((MainActivity) requireActivity()).goTo(R.id.nav_home);
            });
            binding.llMine.addView(r.getRoot());
        }

        // Available - only allow enrolment while under the limit
        binding.llAvailable.removeAllViews();
        // The limit check comes first; with max 2 and two memberships the note is shown even if
        // groups are open.
        if (g.mine.size() >= g.max) {
            binding.llAvailable.addView(note("You have reached your group limit. Ask an admin if you need to join more."));
        } else if (g.available.isEmpty()) {
            binding.llAvailable.addView(note("There are no other groups open right now."));
        } else {
            for (Models.Group x : g.available) {
                ItemGroupBinding r = ItemGroupBinding.inflate(getLayoutInflater(), binding.llAvailable, false);
                r.tvCode.setText(x.code);
                // Available groups have no membership yet, so the status chip, divider and date
                // lines are hidden.
                r.tvChip.setVisibility(View.GONE); r.divider.setVisibility(View.GONE);
                r.tvJoined.setVisibility(View.GONE); r.tvEnds.setVisibility(View.GONE);
                r.tvMonths.setText(x.months + " month repayment");
                r.btnAction.setText("Enrol in " + x.code);
                // The row is passed along so enrol can disable and re-enable that row's own
                // button.
                r.btnAction.setOnClickListener(view -> enrol(x, r));
                binding.llAvailable.addView(r.getRoot());
            }
        }
    }

    private void enrol(Models.Group x, ItemGroupBinding r) {
        // The button is disabled to block repeat taps; only onFail enables it again, while on
        // success load rebuilds the rows.
        r.btnAction.setEnabled(false);
        ApiClient.api().enrol(x.id).enqueue(new ApiCallback<Models.Msg>(requireContext(), getViewLifecycleOwner()) {
            @Override protected void onOk(Models.Msg m) {
                Prefs.setSelectedMembership(m.membership_id);
                Intent i = new Intent(requireContext(), SetupActivity.class);
                // SetupActivity receives the new membership id under the extra key "m".
                i.putExtra("m", m.membership_id);
                startActivity(i);
                load();
            }
            @Override protected void onFail(String msg) {
                r.btnAction.setEnabled(true);
                Ui.toast(requireContext(), msg);
            }
        });
    }

    /**
     * Builds a full-width, card-backed message used when a list has nothing to show.
     */
    private TextView note(String s) {
        TextView t = new TextView(requireContext());
        t.setText(s);
        t.setTextColor(requireContext().getColor(R.color.muted));
        t.setBackgroundResource(R.drawable.bg_card);
        // 16 is given in dp and converted to pixels for the current screen density.
        int p = Ui.dp(requireContext(), 16);
        t.setPadding(p, p, p + 3, p + 3);
        t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return t;
    }
}
