/*
 * Shows poster materials through a ListAdapter, where DiffCallback decides which rows change when
 * a new list is submitted. Each holder wraps a data-binding layout, and bind sets its material
 * variable and flushes it at once. The click listener made in init forwards whatever material is
 * bound at click time.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.if1001.shuixibao.databinding.IfItemPosterMaterialBinding
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity

class PosterMaterialAdapter : ListAdapter<PosterMaterialEntity, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return MaterialViewHolder(
                IfItemPosterMaterialBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only MaterialViewHolder, whatever the
        // viewType; a null item would throw at the !!.
        val plantItem = getItem(position)
        (holder as MaterialViewHolder).bind(plantItem!!)
    }

    class MaterialViewHolder(
            private val binding: IfItemPosterMaterialBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Built once per holder, so a recycled holder acts on its latest bound item; the let
            // ignores clicks before any bind.
            binding.clickListener = View.OnClickListener { v ->
                binding.material?.let { plant ->
                    deleteMaterial(plant, v)
                }
            }
        }
        fun bind(item: PosterMaterialEntity) {
            binding.apply {
                material = item
                executePendingBindings()
            }
        }

        private fun deleteMaterial(plant: PosterMaterialEntity, v: View) {

        }

    }


}
