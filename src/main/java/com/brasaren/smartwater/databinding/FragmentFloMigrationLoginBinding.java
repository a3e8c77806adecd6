/*
 * Binds the widgets of the fragment_flo_migration_login layout to typed public fields, so callers
 * reach each control without doing their own id lookups. The inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each required id under the root in one
 * fixed order and casts the result to the expected widget type. For the included progress layout,
 * it wraps the found view in a nested binding of its own. Only when every lookup succeeds does
 * bind call the private constructor, so every public field of a returned instance is non-null; the
 * first absent id ends the chain with a NullPointerException naming that resource.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

/**
 * All references are final and set once in the constructor, so an instance stays tied to the
 * single view tree it was bound from and cannot be pointed at another one.
 */
public final class FragmentFloMigrationLoginBinding implements ViewBinding {
    /**
     * The Barrier is a ConstraintLayout helper, but bind treats it like every other entry: it must
     * be present under the root or binding fails.
     */
    public final Barrier barrier;
    public final Button btnCreateAccount;
    public final MaterialCardView cardApple;
    public final MaterialCardView cardFacebook;
    public final MaterialCardView cardGoogle;
    public final ScrollView content;
    public final TextInputEditText inputEmail;
    public final TextInputLayout inputLayoutEmailAddress;
    public final TextInputLayout inputLayoutPassword;
    public final TextInputEditText inputPassword;
    public final ImageView ivClose;
    public final ImageView ivLearnMore;
    public final ImageView logo;
    /**
     * Holds a nested binding rather than a plain View. It is built by
     * LayoutMigrationInProgressBinding.bind from the child with id progress, so the included
     * layout's widgets are reached through this object.
     */
    public final LayoutMigrationInProgressBinding progress;
    /**
     * Both Group fields are ConstraintLayout helpers found by id like the widgets, and bind
     * requires each of them to be present.
     */
    public final Group socialLoginGroup;
    public final LinearLayout socialLoginLayout;
    public final MaterialCheckBox termsCheckbox;
    public final Group termsGroup;
    public final LinearLayout termsLayout;
    public final Button termsUse;
    /**
     * This field is filled from the view with id textView5, which reaches the constructor as its
     * first TextView parameter. The constructor parameter that happens to be named textView5 fills
     * tvDivider1 instead.
     */
    public final TextView textView5;
    public final TextView textviewSubTitle;
    public final TextView textviewTitle;
    public final TextView tvAgree;
    public final TextView tvDivider1;
    public final TextView tvDivider2;
    public final TextView tvForgotPassword;
    public final TextView tvPrivacyPolicy;
    /**
     * Private and exposed only through getRoot. It is the very view passed to bind, cast to
     * FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * Parameters are positional and are assigned in exactly the order bind passes them. Adding,
     * removing or reordering a parameter therefore needs the same change in bind's constructor
     * call, or widgets land in the wrong fields. Local parameter names such as textView5 do not
     * line up with field names, so match them by position only.
     */
    private FragmentFloMigrationLoginBinding(FrameLayout frameLayout, Barrier barrier, Button button, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, ScrollView scrollView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, ImageView imageView, ImageView imageView2, ImageView imageView3, LayoutMigrationInProgressBinding layoutMigrationInProgressBinding, Group group, LinearLayout linearLayout, MaterialCheckBox materialCheckBox, Group group2, LinearLayout linearLayout2, Button button2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = frameLayout;
        this.barrier = barrier;
        this.btnCreateAccount = button;
        this.cardApple = materialCardView;
        this.cardFacebook = materialCardView2;
        this.cardGoogle = materialCardView3;
        this.content = scrollView;
        this.inputEmail = textInputEditText;
        this.inputLayoutEmailAddress = textInputLayout;
        this.inputLayoutPassword = textInputLayout2;
        this.inputPassword = textInputEditText2;
        this.ivClose = imageView;
        this.ivLearnMore = imageView2;
        this.logo = imageView3;
        this.progress = layoutMigrationInProgressBinding;
        this.socialLoginGroup = group;
        this.socialLoginLayout = linearLayout;
        this.termsCheckbox = materialCheckBox;
        this.termsGroup = group2;
        this.termsLayout = linearLayout2;
        this.termsUse = button2;
        this.textView5 = textView;
        this.textviewSubTitle = textView2;
        this.textviewTitle = textView3;
        this.tvAgree = textView4;
        // Receives the sixth TextView argument, the view with id tv_divider_1, despite the
        // parameter's name.
        this.tvDivider1 = textView5;
        this.tvDivider2 = textView6;
        this.tvForgotPassword = textView7;
        this.tvPrivacyPolicy = textView8;
    }

    /**
     * This is a covariant override of the ViewBinding method, returning the narrower FrameLayout
     * type. The value is the root handed to bind, not any of the child fields.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
     * container itself. Without a parent, LayoutInflater does not resolve the root element's
     * layout attributes against any container.
     */
    public static FragmentFloMigrationLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The boolean decides whether the new root is added to viewGroup. When it is true, viewGroup
     * must not be null, because addView is called on it.
     */
    public static FragmentFloMigrationLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so viewGroup only supplies layout params for the
        // root. Attaching happens separately below. This way the inflated layout root is what
        // reaches bind, rather than the parent that LayoutInflater returns when it attaches.
        View inflate = layoutInflater.inflate(R.layout.fragment_flo_migration_login, viewGroup, false);
        if (z) {
            // Adding happens after inflation, so the child is appended at the end of viewGroup's
            // existing children.
            viewGroup.addView(inflate);
        }
        // The root is bound whether or not it was attached, so both paths return a binding over
        // the same tree.
        return bind(inflate);
    }

    /**
     * Accepts any already-inflated tree of this layout. view must be the layout's root and must be
     * a FrameLayout: the cast is applied only after every lookup has passed, at the constructor
     * call.
     */
    public static FragmentFloMigrationLoginBinding bind(View view) {
        // i holds the id of the lookup in progress, and each assignment sits directly before its
        // lookup. When a lookup returns null, control falls out of the nested ifs and the throw at
        // the end reports exactly that id. Moving a lookup without its assignment would make the
        // error name the wrong view.
        int i = R.id.barrier;
        // findChildViewById returns null when the id is absent beneath view, which drives the
        // missing-view path. A view that is found but has a different type fails at the cast with
        // ClassCastException instead.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            i = R.id.btn_create_account;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_create_account);
            if (button != null) {
                i = R.id.card_apple;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_apple);
                if (materialCardView != null) {
                    i = R.id.card_facebook;
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_facebook);
                    if (materialCardView2 != null) {
                        i = R.id.card_google;
                        MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_google);
                        if (materialCardView3 != null) {
                            i = R.id.content;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.content);
                            if (scrollView != null) {
                                i = R.id.input_email;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_email);
                                if (textInputEditText != null) {
                                    i = R.id.input_layout_email_address;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_layout_email_address);
                                    if (textInputLayout != null) {
                                        i = R.id.input_layout_password;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_layout_password);
                                        if (textInputLayout2 != null) {
                                            i = R.id.input_password;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_password);
                                            if (textInputEditText2 != null) {
                                                i = R.id.iv_close;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                                                if (imageView != null) {
                                                    i = R.id.iv_learn_more;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_learn_more);
                                                    if (imageView2 != null) {
                                                        i = R.id.logo;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
                                                        if (imageView3 != null) {
                                                            // The included layout is fetched as a plain View,
                                                            // because its widgets are typed by its own binding
                                                            // class rather than by a single cast here.
                                                            i = R.id.progress;
                                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.progress);
                                                            if (findChildViewById != null) {
                                                                // The nested binding is created immediately, before
                                                                // the remaining lookups. Anything its own bind
                                                                // throws therefore surfaces at this step, even if
                                                                // later ids in this method are fine.
                                                                LayoutMigrationInProgressBinding bind = LayoutMigrationInProgressBinding.bind(findChildViewById);
                                                                i = R.id.social_login_group;
                                                                Group group = (Group) ViewBindings.findChildViewById(view, R.id.social_login_group);
                                                                if (group != null) {
                                                                    i = R.id.social_login_layout;
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.social_login_layout);
                                                                    if (linearLayout != null) {
                                                                        i = R.id.terms_checkbox;
                                                                        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.terms_checkbox);
                                                                        if (materialCheckBox != null) {
                                                                            i = R.id.terms_group;
                                                                            Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.terms_group);
                                                                            if (group2 != null) {
                                                                                i = R.id.terms_layout;
                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.terms_layout);
                                                                                if (linearLayout2 != null) {
                                                                                    i = R.id.terms_use;
                                                                                    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.terms_use);
                                                                                    if (button2 != null) {
                                                                                        i = R.id.textView5;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                                                                                        if (textView != null) {
                                                                                            i = R.id.textview_sub_title;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_sub_title);
                                                                                            if (textView2 != null) {
                                                                                                i = R.id.textview_title;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_title);
                                                                                                if (textView3 != null) {
                                                                                                    i = R.id.tv_agree;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_agree);
                                                                                                    if (textView4 != null) {
                                                                                                        i = R.id.tv_divider_1;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_divider_1);
                                                                                                        if (textView5 != null) {
                                                                                                            i = R.id.tv_divider_2;
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_divider_2);
                                                                                                            if (textView6 != null) {
                                                                                                                i = R.id.tv_forgot_password;
                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_forgot_password);
                                                                                                                if (textView7 != null) {
                                                                                                                    i = R.id.tv_privacy_policy;
                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_privacy_policy);
                                                                                                                    if (textView8 != null) {
                                                                                                                        // Reached only when all 28 lookups returned
                                                                                                                        // non-null. The arguments follow the constructor's
                                                                                                                        // positional order, and the root cast happens here,
                                                                                                                        // so a root that is not a FrameLayout fails with
                                                                                                                        // ClassCastException even though every child was
                                                                                                                        // found.
                                                                                                                        return new FragmentFloMigrationLoginBinding((FrameLayout) view, barrier, button, materialCardView, materialCardView2, materialCardView3, scrollView, textInputEditText, textInputLayout, textInputLayout2, textInputEditText2, imageView, imageView2, imageView3, bind, group, linearLayout, materialCheckBox, group2, linearLayout2, button2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first null lookup. getResourceName turns the raw integer in i into its
        // full resource name. For example, if card_google were absent, the message would name
        // card_google with its package and id type rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
