/*
 * Shows the FAQs, tutorial videos and chat option for one support item, looked up by id from the
 * hosting CreateTicketActivity. The id travels in the arguments bundle from newInstance to
 * onCreate, and onCreateView binds the views with ButterKnife before bindItem fills them. FAQ rows
 * are inflated by hand into lytFaqContainer and tracked in faqHolders, whose tags let toggleFaq
 * open one answer and close the others. Videos go to a horizontal RecyclerView through
 * TutorialVideoAdapter.
 */
package com.selvivio.provider.ticket.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.dialog.ViewAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.pojoclasses.TechnicalSupportInfoPOJO;

import java.util.ArrayList;

public class TutorialVideosFragment extends BaseFragment {

    @BindView(R.id.btnChatWithSupport)
    Button btnChatWithSupport;
    @BindView(R.id.lytFaqContainer)
    LinearLayout lytFaqContainer;
    @BindView(R.id.txtChatByServerHint)
    TextView txtChatByServerHint;
    @BindView(R.id.rcyclTutorialVideo)
    RecyclerView rcyclTutorialVideo;
    @BindView(R.id.txtVideosTitle)
    TextView txtVideosTitle;
    /**
     * One holder per inflated FAQ row, in list order; each tag is the row's index as a string,
     * matching the tag on its question row.
     */
    ArrayList<FaqHolder> faqHolders = new ArrayList<>();
    ViewAnimations faqAnimator;
    CreateTicketActivity activity3;
    int itemId;

    /**
     * Runs faqAnimator.collapse on the answer container and sets the right-pointing arrow;
     * toggleFaq calls it for each open answer that must close.
     */
    private void expandFaq(FaqHolder faqHolder) {
        faqAnimator.collapse(faqHolder.answerContainer);
        faqHolder.arrowIcon.setImageResource(R.drawable.panel_right_arrow);
    }

    /**
     * Runs faqAnimator.expand on the answer container and sets the down arrow; toggleFaq calls it
     * only for the clicked answer when it is not visible.
     */
    private void collapseFaq(FaqHolder faqHolder) {
        faqAnimator.expand(faqHolder.answerContainer);
        faqHolder.arrowIcon.setImageResource(R.drawable.panel_down_arrow);
    }

    public static TutorialVideosFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        TutorialVideosFragment fragment = new TutorialVideosFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindItem(int id) {
        // The animator is created here, so toggleFaq depends on bindItem having run before any FAQ
        // row can be clicked.
        faqAnimator = new ViewAnimations();
        TechnicalSupportInfoPOJO.Item item = activity3.getItem(id);
        // A missing item leaves the inflated layout as it is: no FAQs, no video adapter, and a
        // chat button with no listener.
        if (item == null)
            return;

        // Ticketable items send the chat button to showCreateTicket with this id; otherwise the
        // button and its hint are both hidden.
        if (item.ticketable)
            btnChatWithSupport.setOnClickListener(view -> onChatClicked(id, view));
        else {
            txtChatByServerHint.setVisibility(View.GONE);
            btnChatWithSupport.setVisibility(View.GONE);
        }
        addFaqs(item.faqs);
        showMedia(item.media);
    }

    private void addFaqs(ArrayList<TechnicalSupportInfoPOJO.Faq> faqs) {
        if (faqs == null || faqs.size() == 0)
            return;
        LayoutInflater inflater = this.getLayoutInflater();
        View v;
        faqHolders.clear();
        for (int i = 0; i < faqs.size(); i++) {
            FaqHolder faqView = new FaqHolder();
            TechnicalSupportInfoPOJO.Faq faq = faqs.get(i);
            v = inflater.inflate(R.layout.row_faq, null, false);
            LinearLayout questionRow = v.findViewById(R.id.lytFaqQuestion);
            TextView answerText = v.findViewById(R.id.txtFaqAnswer);
            LinearLayout answerContainer = v.findViewById(R.id.lytFaqAnswerContainer);
            TextView questionText = v.findViewById(R.id.txtFaqQuestion);
            LinearLayout linkContainer = v.findViewById(R.id.lytFaqLinkContainer);
            questionText.setText(faq.question);
            answerText.setText(faq.answer);
            // The index is stored as a string tag so toggleFaq can match the clicked row to its
            // FaqHolder with equals.
            questionRow.setTag("" + i);
            questionRow.setOnClickListener(v1 -> onFaqClicked(v1));
            // faq.link must not be null, since equals is called on it; an empty string hides the
            // link row, and any other value becomes the tag that onLinkClicked opens.
            if (!faq.link.equals("")) {
                linkContainer.setVisibility(View.VISIBLE);
                linkContainer.setTag(faq.link);
                linkContainer.setOnClickListener(v1 -> onLinkClicked(v1));
            } else
                linkContainer.setVisibility(View.GONE);

            faqView.questionRow = questionRow;
            faqView.answerText = answerText;
            faqView.arrowIcon = v.findViewById(R.id.imgFaqArrow);
            faqView.answerContainer = answerContainer;
            faqView.tag = "" + i;
            faqHolders.add(faqView);
            lytFaqContainer.addView(v);
        }
    }

    private void showMedia(ArrayList<TechnicalSupportInfoPOJO.Media> media) {
        // With no media, only the section title is hidden and no adapter is set.
        if (media == null || media.size() == 0) {
            txtVideosTitle.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        rcyclTutorialVideo.setLayoutManager(layoutManager);
        TutorialVideoAdapter adapter = new TutorialVideoAdapter(getActivity(), media);
        rcyclTutorialVideo.setAdapter(adapter);
    }

    private void onChatClicked(int id, View v) {
        activity3.showCreateTicket(id);
    }

    private void onFaqClicked(View v) {
        toggleFaq(v);
    }

    private void onLinkClicked(View v) {
        // The URL is the tag set on the link row in addFaqs; TITLE is sent as an empty string.
        startActivity(new Intent(getContext(), WebViewActivity.class)
                .putExtra("LINK", v.getTag().toString())
                .putExtra("TITLE", ""));
    }

    /**
     * handles show/hide of faqs
     * @param v clicked faq
     */
    private void toggleFaq(View v) {
        // Walks all holders. With tags 0, 1 and 2, row 1 open and row 2 clicked: row 0 is hidden
        // and skipped, row 1 is open but not clicked so expandFaq closes it, and row 2 is clicked
        // and hidden so collapseFaq opens it. Clicking an open row falls through to expandFaq and
        // closes it.
        String faqId = v.getTag().toString();
        for (FaqHolder faqHolder: faqHolders
             ) {
            if(faqId.equals(faqHolder.tag)){
                if(faqHolder.answerContainer.getVisibility() != View.VISIBLE) {
                    collapseFaq(faqHolder);
                    continue;
                }
            } else if(faqHolder.answerContainer.getVisibility() != View.VISIBLE)
                continue;
            expandFaq(faqHolder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to CreateTicketActivity; any other host throws
        // ClassCastException here.
        activity3 = (CreateTicketActivity) getActivity();
        // The arguments must hold an id key, as newInstance sets up; without arguments this line
        // throws.
        itemId = getArguments().getInt("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tutorial_videos, container, false);
        ButterKnife.bind(this, view);
        bindItem(itemId);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class FaqHolder {
        LinearLayout questionRow, answerContainer;
        TextView answerText;
        ImageView arrowIcon;
        String tag;
    }
}
