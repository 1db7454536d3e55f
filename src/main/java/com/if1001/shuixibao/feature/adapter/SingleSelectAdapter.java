/*
 * Shows a radio-style single-choice list of kinds. The selection is kept in states, which maps
 * each item's id as a string to a checked flag. Binding adds a false entry for any id not yet in
 * the map. A row click sets every known entry false, marks the clicked id true and rebinds all
 * rows, so at most one id is true. checkedID is written only when a checked row is bound, so
 * getCheckID returns the last bound selection, or "" before any.
 */
package com.if1001.shuixibao.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.VH> {

    /**
     * Keys are String.valueOf(id), so two items whose ids print the same share one flag.
     */
    Map<String,Boolean> states = new HashMap<>();
    private Context context;
    private List<KindEntity> list;
    /**
     * Scratch value for the row being bound; it means nothing between calls.
     */
    private boolean res ;
    private String checkedID = "";

    public SingleSelectAdapter(Context context, List<KindEntity> list) {
        this.context = context;
        this.list = list;
    }

    public String getCheckID(){
        return checkedID;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.if_item_talent_kind, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        KindEntity user = list.get(position);
        holder.tv_name.setText(user.getName());
        // The lambda captures this bind's position and uses it to look up the clicked item's id.
        holder.itemView.setOnClickListener(v -> {
            Iterator<String> it = states.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                states.put(key,false);
            }
            states.put(String.valueOf(list.get(position).getId()),true);
            notifyDataSetChanged();
        });


        // A missing entry and a false entry both count as unchecked. Only the missing case adds a
        // new false entry, so every bound id ends up in the map.
        if(states.get(String.valueOf(list.get(position).getId())) !=null && states.get(String.valueOf(list.get(position).getId()))){
            res = true;
        }else{
            res = false;
            states.put(String.valueOf(list.get(position).getId()),res);
        }
        if(res){
            holder.rb_btn.setImageResource(R.mipmap.icon_radio_checked);

            // Updated only here, so a click changes getCheckID only after the clicked row has been
            // rebound by notifyDataSetChanged.
            checkedID = String.valueOf(list.get(position).getId());
        }else{
            holder.rb_btn.setImageResource(R.mipmap.icon_radio_uncheck);

        }

    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class VH extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView rb_btn;
        public VH(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rb_btn = itemView.findViewById(R.id.rb_btn);
        }
    }
}
