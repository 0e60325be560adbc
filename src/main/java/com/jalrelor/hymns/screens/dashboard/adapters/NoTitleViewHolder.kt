/*
 * Holds the AdapterNoTitleBinding for a list row that shows number and title.
 */
package com.jalrelor.hymns.screens.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView

import com.jalrelor.hymns.databinding.AdapterNoTitleBinding

class NoTitleViewHolder(val viewItem : AdapterNoTitleBinding) : RecyclerView.ViewHolder(viewItem.root)
