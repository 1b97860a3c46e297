/*
 * Single-method factory contract that supplies a view holder of type VH.
 */
package com.zenraren.banner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
