/*
 * A ChipGroup that keeps checked chips in bold and the rest in normal weight. The constructors
 * feed init, which reads an optional checkedChip resource id from XML. onFinishInflate uses that
 * id to decide on a first bold pass once the children exist. Later changes go through a wrapper
 * listener installed by setOnCheckedChangeListener, which restyles every chip and then forwards to
 * the caller's listener.
 */
package com.brasaren.smartwater.flo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.R;

import javax.annotation.Nullable;

/**
 * ChipGroup that shows its checked chips in bold.
 */
public class BoldSelectionChipGroup extends ChipGroup {

    /**
     * The caller's listener, called after restyling; when null, a check change only restyles the
     * chips.
     */
    private @Nullable
    OnCheckedChangeListener listener = null;

    /**
     * Resource id from the checkedChip attribute, or View.NO_ID when the attribute is absent.
     */
    private int defaultCheckedId;

    public BoldSelectionChipGroup(Context context) {
        this(context, null);
    }

    public BoldSelectionChipGroup(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.chipGroupStyle);
    }

    public BoldSelectionChipGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * recycle sits after the try, so the TypedArray is returned even when reading the attribute
     * fails and the error is only printed.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray attributes =
                context.obtainStyledAttributes(
                        attrs, R.styleable.BoldSelectionChipGroup, defStyleAttr, 0);
        try {
            defaultCheckedId = attributes.getResourceId(R.styleable.BoldSelectionChipGroup_checkedChip, View.NO_ID);
        }catch (Exception e) {
            e.printStackTrace();
        }

        attributes.recycle();
    }

    /**
     * Restyling on check changes happens only through this wrapper, so it starts once this method
     * has been called, even if the argument is null.
     */
    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(
                (group, checkedId) -> {
                    boldCheckedChildren(group);
                    if (this.listener != null) {
                        this.listener.onCheckedChanged(group, checkedId);
                    }
                }
        );
    }

    /**
     * Sets each chip's typeface from its checked state and skips children that are not Chips. With
     * three chips and the second checked, the second becomes bold and the first and third normal.
     */
    private void boldCheckedChildren(ChipGroup group) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = group.getChildAt(i);
            if (child instanceof Chip) {
                final Chip chip = (Chip) child;
                if (chip.isChecked()) {
                    chip.setTypeface(null, Typeface.BOLD);
                } else {
                    chip.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Runs after the children are inflated, so chips checked from XML start out bold; it is
     * skipped when no checkedChip attribute was given.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (defaultCheckedId != View.NO_ID) {
            this.boldCheckedChildren(this);
        }
    }
}
