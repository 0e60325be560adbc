/*
 * Holds the AdapterNumberBinding for a grid cell that shows a song number.
 */
package com.jalrelor.hymns.screens.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView

import com.jalrelor.hymns.databinding.AdapterNumberBinding

class NumberViewHolder(val songNoView: AdapterNumberBinding) : RecyclerView.ViewHolder(songNoView.root)
