/*
 * Shows the server list in a RecyclerView. The adapter keeps its own copy of the list and binds
 * each entry to a row showing country, protocol, address, speed and ping. setServers fills an
 * empty list with a plain insert notification; otherwise it computes a DiffUtil diff between the
 * held list and the new one before swapping them, so the view animates the changes. Row clicks
 * pass the bound ServerInfo to the ServerClickListener given at construction.
 */
package com.obvenex.touch.vpn.ui.servers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvenex.touch.vpn.R;
import com.obvenex.touch.vpn.model.ServerInfo;
import com.obvenex.touch.vpn.util.ByteFormatter;

import java.util.ArrayList;
import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {

    /**
     * The list is copied rather than shared, so later changes to the caller's list do not reach
     * the adapter until setServers is called.
     */
    private List<ServerInfo> servers = new ArrayList<>();
    private ServerClickListener listener;

    public ServerAdapter(List<ServerInfo> servers, ServerClickListener listener) {
        this.servers.clear();
        this.servers.addAll(servers);
        this.listener = listener;
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_item, parent, false);
        return new ServerViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return servers == null ? 0 : servers.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs follow position and are not tied to a server.
        return i;
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int pos) {
        holder.bind(servers.get(pos));
    }

    public void setServers(final List<ServerInfo> newServers) {
        // An empty held list needs no diff, because every new row is an insertion starting at 0.
        if (servers.isEmpty()) {
            servers.clear();
            servers.addAll(newServers);
            notifyItemRangeInserted(0, newServers.size());
        } else {
            // The diff must run before the list is replaced, since the callback reads servers as
            // the old list; calculateDiff runs on the calling thread.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return servers.size();
                }

                @Override
                public int getNewListSize() {
                    return newServers.size();
                }

                @Override
                public boolean areContentsTheSame(int oldPos, int newPos) {
                    ServerInfo oldServer = servers.get(oldPos);
                    ServerInfo newServer = newServers.get(newPos);
                    // Ping, speed, port and protocol are not compared, so a change in only those
                    // fields does not rebind a visible row. The compared fields must be non-null
                    // in both lists, because equals is called on them.
                    return oldServer.hostName.equals(newServer.hostName) &&
                            oldServer.ipAddress.equals(newServer.ipAddress) &&
                            oldServer.countryLong.equals(newServer.countryLong);
                }

                @Override
                public boolean areItemsTheSame(int oldPos, int newPos) {
                    ServerInfo oldServer = servers.get(oldPos);
                    ServerInfo newServer = newServers.get(newPos);
                    // Identity is the host name alone, so two entries with the same host are
                    // treated as the same item.
                    return oldServer.hostName.equals(newServer.hostName);
                }

            });

            servers.clear();
            servers.addAll(newServers);
            result.dispatchUpdatesTo(this);
        }
    }

    public interface ServerClickListener {
        void onServerSelected(ServerInfo server);
    }

    static class ServerViewHolder extends RecyclerView.ViewHolder {

        final View view;
        final TextView countryView;
        final TextView protocolView;
        final TextView ipView;
        final TextView speedView;
        final TextView pingView;
        final ServerClickListener listener;

        public ServerViewHolder(View itemView, ServerClickListener clickListener) {
            super(itemView);
            view = itemView;
            countryView = itemView.findViewById(R.id.tv_country_name);
            protocolView = itemView.findViewById(R.id.tv_protocol);
            ipView = itemView.findViewById(R.id.tv_ip_address);
            speedView = itemView.findViewById(R.id.tv_speed);
            pingView = itemView.findViewById(R.id.tv_ping);
            listener = clickListener;
        }

        public void bind(final ServerInfo server) {
            Context ctx = view.getContext();

            countryView.setText(server.countryLong);
            // A null protocol throws here.
            protocolView.setText(server.protocol.toUpperCase());
            ipView.setText(ctx.getString(R.string.format_ip_address, server.ipAddress, server.port));
            // Speed is formatted by ByteFormatter.formatBytes, with true as its second argument,
            // before it goes into the format_speed string.
            speedView.setText(ctx.getString(R.string.format_speed, ByteFormatter.formatBytes(server.speed, true)));
            pingView.setText(ctx.getString(R.string.format_ping, server.ping));

            // The listener is replaced on each bind, so a recycled row reports the server it
            // currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onServerSelected(server);
                }
            });
        }
    }

}
