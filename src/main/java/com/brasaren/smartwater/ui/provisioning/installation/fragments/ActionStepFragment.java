/*
 * Shows one installation action step: HTML intro and instructions, an illustration loaded with
 * Glide, and an embedded video, each hidden when its step field is empty. Taps on the illustration
 * or the video overlay open full-screen activities with the step's image or video URL. The next
 * button asks the activity-scoped InstallationViewModel to advance. A two-stage feedback area lets
 * the user answer easy or not easy. The negative answer first reveals a message button that opens
 * a bottom sheet, and both answers end in submitFeedback, which disables the buttons until the
 * view model reports a result.
 */
package com.brasaren.smartwater.ui.provisioning.installation.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.data.Status;
import com.brasaren.smartwater.base.data.model.Feedback;
import com.brasaren.smartwater.databinding.FragmentActionStepBinding;
import com.brasaren.smartwater.ui.provisioning.installation.InstallationViewModel;
import com.brasaren.smartwater.ui.provisioning.installation.VideoWebViewActivity;
import com.brasaren.smartwater.ui.provisioning.installation.ZoomableImageActivity;
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep;
import com.brasaren.smartwater.ui.provisioning.installation.util.DebouncedClickListener;

import java.util.regex.Pattern;

public class ActionStepFragment extends Fragment {
    private FragmentActionStepBinding mBinding;
    private InstallationViewModel mViewModel;
    /**
     * Set only through newInstance; an instance made by the no-arg constructor keeps it null,
     * which is why setupUI and the image, video and feedback handlers return early on null.
     */
    private InstallationStep step;

    public static ActionStepFragment newInstance(InstallationStep step) {
        return new ActionStepFragment(step);
    }

    /**
     * The framework recreates fragments through this empty constructor, and such an instance has
     * no step.
     */
    public ActionStepFragment() {
    }

    private ActionStepFragment(final InstallationStep step) {
        this.step = step;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentActionStepBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this fragment shares one view model instance with the other
        // fragments of the same activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(InstallationViewModel.class);

        setupUI();

        mBinding.ivActionIllustration.setOnClickListener(v -> {
            if (step == null) {
                return;
            }
            final Intent zoomableImageActivityIntent = new Intent(v.getContext(), ZoomableImageActivity.class);
            zoomableImageActivityIntent.putExtra(ZoomableImageActivity.EXTRA_ILLUSTRATION_URL, step.getActionImage());
            startActivity(zoomableImageActivityIntent);
        });

        mBinding.webViewOverlay.setOnClickListener(v -> {
            if (step == null) {
                return;
            }
            final Intent intent;
            intent = new Intent(getContext(), VideoWebViewActivity.class);
            intent.putExtra("webUrl", step.getActionVideo());
            startActivity(intent);
        });

        // moveToNextStep is reached only through DebouncedClickListener, with 500L as its interval
        // argument.
        final View.OnClickListener onClickListener = new DebouncedClickListener(v -> mViewModel.moveToNextStep(), 500L);
        mBinding.fabNext.setOnClickListener(onClickListener);

        // A positive answer is sent at once with an empty message.
        mBinding.fabEasy.setOnClickListener(view -> submitFeedback(true, ""));

        // A negative answer sends nothing yet: it swaps in the message button and changes the
        // prompt, keeping fabEasy laid out as INVISIBLE while fabNotEasy is removed with GONE.
        mBinding.fabNotEasy.setOnClickListener(view -> {
            mBinding.fabNegativeMessage.setVisibility(View.VISIBLE);
            mBinding.fabEasy.setVisibility(View.INVISIBLE);
            mBinding.fabNotEasy.setVisibility(View.GONE);
            mBinding.tvFeedback.setText(getString(R.string.additional_negative_feedback));
        });

        mBinding.fabNegativeMessage.setOnClickListener(view -> {
            // A new sheet is made on each tap, and its callback passes the user's text to
            // submitFeedback as negative feedback.
            final NegativeFeedbackBottomSheetFragment negativeFeedbackBottomSheetFragment = NegativeFeedbackBottomSheetFragment.newInstance();
            negativeFeedbackBottomSheetFragment.setFeedbackSubmittedListener(feedbackMessage -> submitFeedback(false, feedbackMessage));
            // The child fragment manager ties the sheet to this fragment rather than to the
            // activity.
            negativeFeedbackBottomSheetFragment.show(getChildFragmentManager(), NegativeFeedbackBottomSheetFragment.class.getName());
        });

        return mBinding.getRoot();
    }

    // Turns single-quoted attribute values (" = 'value'") into double-quoted ones.
    @NonNull
    public static String fixSingleQuote(@NonNull final String html) {
        // Example: <a href = 'x'> becomes <a href="x">, with the space before = dropped as well.
        // An empty value '' does not match, and neither does href='x' written without spaces.
        return html.replaceAll(" = '([^']+)'", "=\"$1\"");
    }

    @NonNull
    public static Spanned fromHtml(@NonNull final String html) {
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks rather than
        // blank lines.
        return fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    @NonNull
    public static Spanned fromHtml(@NonNull final String html, final int option) {
        return HtmlCompat.fromHtml(html, option);
    }

    @NonNull
    public static Spannable linkifyHtml(@NonNull final String html) {
        // Linkify.ALL detects web addresses, email addresses and phone numbers, among others.
        return linkifyHtml(html, Linkify.ALL);
    }

    public static void linkifyVanityPhone(@NonNull final Spannable buffer) {
        // Matches text such as 1-800-ABC-DEFG: one digit, three digits, three letters or digits,
        // then four to eight more. Each match becomes a link whose URL is "tel:" followed by the
        // matched text.
        final Pattern vanity = Pattern.compile("(\\d{1}-\\d{3}-[0-9a-zA-Z]{3}-[0-9a-zA-Z]{4,8})");
        final String scheme = "tel:";
        Linkify.addLinks(buffer, vanity, scheme);
    }

    @NonNull
    public static Spannable linkifyHtml(@NonNull final String html, final int mask) {
        // Parsing always uses the compact mode, whatever mask is; the HTML's own anchors become
        // URLSpans, which are captured before linkifying.
        final Spanned text = fromHtml(html);
        final URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);

        // Linkify must add spans, so the parsed text is copied into a mutable SpannableString.
        final Spannable buffer = new SpannableString(text);
        Linkify.addLinks(buffer, mask);
        linkifyVanityPhone(buffer);
        // Linkify drops existing URL spans, so the ones from the HTML are put back
        for (final URLSpan span : spans) {
            // Offsets come from the parsed text, and buffer holds the same characters, so they
            // line up; flag 0 applies no special span behaviour.
            final int start = text.getSpanStart(span);
            final int end = text.getSpanEnd(span);
            buffer.setSpan(span, start, end, 0);
        }

        return buffer;
    }

    @NonNull
    public static String handleList(@NonNull final String html) {
        // Puts a tab after each opening <li> so item text sits apart from its bullet. Only the
        // exact lowercase tag without attributes is matched, so <LI> or <li class="a"> stays as it
        // is.
        return html.replaceAll("<li>", "<li>\t");
    }


    private void setupUI() {
        // With no step, every view keeps the state the layout gives it.
        if (step == null) {
            return;
        }

        final String actionInstructions = step.getActionIntro();
        if (!TextUtils.isEmpty(actionInstructions)) {
            mBinding.tvActionIntro.setText(fromHtml(actionInstructions));
        }

        final String actionImage = step.getActionImage();
        if (!TextUtils.isEmpty(actionImage)) {
            Glide.with(this)
                    .load(step.getActionImage())
                    .into(mBinding.ivActionIllustration);
        }

        // The visibility test uses the same string as the load, so the view is shown exactly when
        // a load was started.
        mBinding.ivActionIllustration.setVisibility(TextUtils.isEmpty(actionImage) ? View.GONE : View.VISIBLE);

        final String actionText = step.getActionText();

        if (!TextUtils.isEmpty(actionText)) {
            // The raw text goes through three steps in turn: fixSingleQuote rewrites the quotes,
            // handleList adds the list tabs, then linkifyHtml parses and links it. The result is
            // copied into a new SpannableString.
            mBinding.actionText.setText(new SpannableString(linkifyHtml(handleList(fixSingleQuote(actionText)))));
            // Without LinkMovementMethod the URL spans would be drawn but taps on them would do
            // nothing.
            mBinding.actionText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        mBinding.actionText.setVisibility(TextUtils.isEmpty(actionText) ? View.GONE : View.VISIBLE);

        final String actionVideoUrl = step.getActionVideo();

        if (!TextUtils.isEmpty(actionVideoUrl)) {
            // The page loads inside the embedded WebView with JavaScript and zoom controls on;
            // taps on webViewOverlay open the same URL in VideoWebViewActivity.
            WebSettings webSettings = mBinding.wvActionVideo.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setJavaScriptEnabled(true);
            mBinding.wvActionVideo.loadUrl(actionVideoUrl);
        }

        mBinding.cvVideoContainer.setVisibility(TextUtils.isEmpty(actionVideoUrl) ? View.GONE : View.VISIBLE);
    }

    private void submitFeedback(final boolean isFeedbackPositive, @NonNull final String message) {
        if (step == null) {
            return;
        }
        // All three buttons are disabled before the request, so repeated taps cannot send
        // duplicates while it runs.
        mBinding.fabEasy.setEnabled(false);
        mBinding.fabNotEasy.setEnabled(false);
        mBinding.fabNegativeMessage.setEnabled(false);

        // Feedback is keyed by the view model's SKU and the step title.
        final Feedback feedback = new Feedback(mViewModel.getSku(), step.getTitle(), isFeedbackPositive, message);

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. On
        // SUCCESS the prompt thanks the user and the buttons stay disabled. On ERROR they are
        // enabled again so the user can retry. Any other status changes nothing.
        mViewModel.submitFeedback(feedback)
                .observe(getViewLifecycleOwner(), resource -> {
                    if (resource.getStatus() == Status.SUCCESS) {
                        mBinding.tvFeedback.setText(getString(R.string.thanks_for_the_feedback));
                        mBinding.fabNegativeMessage.setVisibility(View.GONE);

                    } else if (resource.getStatus() == Status.ERROR) {
                        mBinding.fabEasy.setEnabled(true);
                        mBinding.fabNotEasy.setEnabled(true);
                        mBinding.fabNegativeMessage.setEnabled(true);

                    }
                });
    }
}
