/*
 * Shows guarantee data fetched in one API call, and lets the member accept or decline incoming
 * guarantee requests or ask someone to guarantee them in a group. load runs on every resume and on
 * swipe-to-refresh, and bind rebuilds both lists from each result. respond and ask each send one
 * action and call load again on success, so the screen then reflects the server's new state. The
 * binding is valid from onCreateView until onDestroyView, which sets it to null.
 */
package com.dalvirio.vision016sacco.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvirio.vision016sacco.R;
import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.databinding.FragmentGuaranteesBinding;
import com.dalvirio.vision016sacco.databinding.ItemGuarGroupBinding;
import com.dalvirio.vision016sacco.databinding.ItemIncomingBinding;
import com.dalvirio.vision016sacco.databinding.ItemPersonBinding;
import com.dalvirio.vision016sacco.util.Fmt;
import com.dalvirio.vision016sacco.util.Ui;

import java.util.List;

/**
 * Requests from other members to guarantee them, and per group who the user guarantees, who
 * guarantees the user and the requests the user sent.
 */
public class GuaranteesFragment extends Fragment {

    private FragmentGuaranteesBinding binding;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inf, @Nullable ViewGroup c, @Nullable Bundle s) {
        // Attach is false because the fragment manager itself adds the returned root to the
        // container.
        binding = FragmentGuaranteesBinding.inflate(inf, c, false);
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
     * Setting the binding to null releases the destroyed views; it stays null until the next
     * onCreateView.
     */
    @Override public void onDestroyView() { binding = null; super.onDestroyView(); }

    private void load() {
        ApiClient.api().guarantees().enqueue(new ApiCallback<Models.Guarantees>(requireContext(), getViewLifecycleOwner()) {
            // Success and failure both stop the refresh spinner and hide the progress bar, so
            // neither stays visible after a response.
            @Override protected void onOk(Models.Guarantees g) {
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

    private void bind(Models.Guarantees g) {
        // Clearing before refilling keeps repeated loads from stacking duplicate rows. The
        // incoming card is hidden entirely when there are no requests.
        binding.llIncoming.removeAllViews();
        binding.cardIncoming.setVisibility(g.incoming.isEmpty() ? View.GONE : View.VISIBLE);
        for (Models.Incoming x : g.incoming) {
            ItemIncomingBinding r = ItemIncomingBinding.inflate(getLayoutInflater(), binding.llIncoming, false);
            r.tvName.setText(x.name);
            r.tvPhone.setText(x.phone);
            r.tvGroup.setText("Group " + x.group + ", you have KES " + Fmt.whole(x.available) + " available");
            r.etAmount.setHint("Amount to guarantee, up to " + Fmt.whole(x.available));
            r.btnSave.setOnClickListener(view -> {
                // Fmt.parse strips commas and returns 0 for empty or unreadable text, so "", "abc"
                // and "0.5" all fail the check below. The amount sent is truncated to a whole
                // number, so "1,500.9" goes as "1500".
                double amt = Fmt.parse(r.etAmount.getText().toString());
                if (amt < 1) { Ui.error(r.tvError, "Enter an amount."); return; }
                respond(x, "accept", String.valueOf((long) amt), r);
            });
            // Declining sends a null amount.
            r.btnDecline.setOnClickListener(view -> respond(x, "decline", null, r));
            binding.llIncoming.addView(r.getRoot());
        }

        binding.llGroups.removeAllViews();
        for (Models.GuarGroup x : g.groups) {
            ItemGuarGroupBinding r = ItemGuarGroupBinding.inflate(getLayoutInflater(), binding.llGroups, false);
            r.tvTitle.setText(x.code);
            r.tvReceivedChip.setText("Received KES " + Fmt.whole(x.received_total));
            // The chip key is "on" only when the group's received total is above zero; otherwise
            // it is an empty string.
            Ui.chip(r.tvReceivedChip, x.received_total > 0 ? "on" : "");
            r.tvGiveTitle.setText("I guarantee");
            r.tvGiveTotal.setText(Fmt.money(x.given_total));
            people(r.llGive, x.given);
            r.tvRecvTitle.setText("Guaranteeing me");
            r.tvRecvTotal.setText(Fmt.money(x.received_total));
            people(r.llRecv, x.received);
            // Each group row is freshly inflated, so people always fills empty lists and nothing
            // needs clearing first.
            people(r.llSent, x.sent);
            r.btnSend.setOnClickListener(view -> ask(x, r));
            binding.llGroups.addView(r.getRoot());
        }
    }

    private void people(LinearLayout list, List<Models.Person> people) {
        for (Models.Person p : people) {
            ItemPersonBinding r = ItemPersonBinding.inflate(getLayoutInflater(), list, false);
            r.tvName.setText(p.name);
            r.tvPhone.setText(p.phone);
            r.tvAmount.setText(Fmt.money(p.amount));
            r.tvStatus.setText(p.status);
            // Maps status to a chip key: "accepted" gives "on" and "declined" gives "bad". Any
            // other value, including null, gives "warn".
            Ui.chip(r.tvStatus, "accepted".equals(p.status) ? "on" : "declined".equals(p.status) ? "bad" : "warn");
            list.addView(r.getRoot());
        }
    }

    private void respond(Models.Incoming x, String action, String amount, ItemIncomingBinding r) {
        Ui.clearError(r.tvError);
        // Both buttons are disabled while the request is in flight, so the answer cannot be sent
        // twice. They are re-enabled only on failure, because success calls load, which replaces
        // this row.
        r.btnSave.setEnabled(false); r.btnDecline.setEnabled(false);
        ApiClient.api().guaranteeRespond(x.id, action, amount)
            .enqueue(new ApiCallback<Models.Msg>(requireContext(), getViewLifecycleOwner()) {
                @Override protected void onOk(Models.Msg m) { Ui.toast(requireContext(), m.message); load(); }
                @Override protected void onFail(String msg) {
                    r.btnSave.setEnabled(true); r.btnDecline.setEnabled(true);
                    Ui.error(r.tvError, msg);
                }
            });
    }

    private void ask(Models.GuarGroup x, ItemGuarGroupBinding r) {
        String phone = r.etPhone.getText().toString().trim();
        // A blank or spaces-only number is rejected here, and no request is sent.
        if (phone.isEmpty()) { Ui.error(r.tvError, "Enter the guarantor's mobile number."); return; }
        Ui.clearError(r.tvError);
        // Disabled until the reply arrives. Failure re-enables it, while success rebuilds the row
        // through load.
        r.btnSend.setEnabled(false);
        ApiClient.api().guaranteeRequest(x.membership_id, phone)
            .enqueue(new ApiCallback<Models.Msg>(requireContext(), getViewLifecycleOwner()) {
                @Override protected void onOk(Models.Msg m) { Ui.toast(requireContext(), m.message); load(); }
                @Override protected void onFail(String msg) {
                    r.btnSend.setEnabled(true);
                    Ui.error(r.tvError, msg);
                }
            });
    }
}
