/*
 * Binds colleague rows through a data binding that onCreateDefViewHolder makes once per row view
 * and stores as the view's tag, and that convert reads back. convert passes tag and the member to
 * the binding, runs it at once, and then sets the avatar or letter badge, the coloured name and
 * the divider by hand. highlight is also used by SearchCompanyListAdapter. A key set by
 * setSearchKey takes effect only when rows are bound again.
 */
package com.zenraren.employee.adapter.contacts;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.StringUtils;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ItemSearchListBinding;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.utils.UserUtils;

import java.util.List;

/**
 * Rows of colleagues: avatar (or a coloured badge with the name's last two characters), the name
 * with the search key in red, and the post line the row binding builds from tag (1 = company and
 * post, otherwise post only).
 */
public class SearchListAdapter extends BaseQuickAdapter<MemberModel, BaseViewHolder> {
    /**
     * The colour is picked by row position modulo 5, so neighbouring badges differ and a row keeps
     * its colour when it is rebound at the same position.
     */
    private static final int[] BADGE_COLORS = {R.color.red_6d73_color, R.color.blue_108ee9_color,
            R.color.green_00c_color, R.color.gray_869_color, R.color.yellow_f5c_color};

    private final int tag;
    private String searchKey;

    public SearchListAdapter(List<MemberModel> data, int tag) {
        super(R.layout.item_search_list, data);
        this.tag = tag;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The row binding is made once per row view and kept as the root's tag.
        holder.itemView.setTag(ItemSearchListBinding.bind(holder.itemView));
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberModel item) {
        ItemSearchListBinding binding = (ItemSearchListBinding) helper.itemView.getTag();
        binding.setTag(tag);
        binding.setBean(item);
        // Applies the pending binding values now rather than on the next frame, so the row is
        // complete when convert returns.
        binding.executePendingBindings();

        int position = helper.getAdapterPosition();
        String name = item.getEmpName();
        boolean noPhoto = TextUtils.isEmpty(item.getPhotoUrl());
        binding.ivHead.setVisibility(noPhoto ? View.GONE : View.VISIBLE);
        binding.tvHead.setVisibility(noPhoto ? View.VISIBLE : View.GONE);
        if (noPhoto) {
            String head = "";
            if (!TextUtils.isEmpty(name)) {
                // A name that StringUtils.isChz accepts gives its last two characters; a
                // one-character name gives itself, because the start is clamped at 0. Any other
                // name gives its first character upper-cased, so "anna" gives "A".
                head = StringUtils.isChz(name) ? name.substring(Math.max(0, name.length() - 2)) : name.substring(0, 1).toUpperCase();
            }
            binding.tvHead.setText(head);
            // Math.abs keeps the index from going negative when getAdapterPosition returns
            // NO_POSITION (-1), which then uses colour 1. Row 7 takes colour 7 % 5 = 2.
            binding.tvHead.setBgColor(ContextCompat.getColor(mContext, BADGE_COLORS[Math.abs(position) % BADGE_COLORS.length]));
        } else {
            GlideUtils.loadCircle(mContext, UserUtils.getImgUrl(item.getPhotoUrl()), R.mipmap.img_default_small, binding.ivHead);
        }
        binding.tvTitle.setText(highlight(ContextCompat.getColor(mContext, R.color.app_main_color), name, searchKey));
        // The last row hides its divider but keeps its space, since INVISIBLE is used rather than
        // GONE.
        binding.lineView.setVisibility(position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The text with every occurrence of key (ignoring case) coloured; null text gives "".
     */
    static CharSequence highlight(int color, String text, String key) {
        if (text == null) {
            return "";
        }
        // A null or empty key returns the plain text. This check also keeps the loop below from
        // running without end, since indexOf("") always finds a match at the start position and
        // the position would never move on.
        if (TextUtils.isEmpty(key)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase();
        String lowerKey = key.toLowerCase();
        // Matching is done on lower-cased copies. The search resumes after each match, so matches
        // never overlap: key "aa" in "aaaa" colours 0–2 and 2–4.
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            // Each match gets its own span object, because setting the same span again would only
            // move it.
            spannable.setSpan(new ForegroundColorSpan(color), start, start + lowerKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerKey, start + lowerKey.length());
        }
        return spannable;
    }
}
