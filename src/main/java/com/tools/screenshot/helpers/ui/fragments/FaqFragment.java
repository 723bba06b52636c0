/*
 * Shows the app's FAQ as a list of questions grouped under section headers, where tapping a
 * question reveals its answer. A static table maps section title ids to question ids and answer
 * ids. Once the view is bound, setupRecyclerView builds one expandable question item per entry,
 * with its answer as the only sub item. It then adds sticky section headers and clears them
 * whenever the adapter reports a full data change. Question clicks go through the shared
 * FaqClickListener back to onFaqItemClick.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.tools.screenshot.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment with faq of the app.
 */
public class FaqFragment extends Fragment {

    // section title -> (question -> answer), all as string resource ids
    private static final Map<Integer, Map<Integer, Integer>> faqSections = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so sections and questions appear in the list in the
        // order they are put here.
        Map<Integer, Integer> miscQnA = new LinkedHashMap<>();
        miscQnA.put(
                R.string.why_cant_I_open_app,
                R.string.app_needs_overlay_permission);
        faqSections.put(R.string.miscellaneous, miscQnA);

        Map<Integer, Integer> crashQnA = new LinkedHashMap<>();
        crashQnA.put(
                R.string.why_did_rec_stop,
                R.string.screen_rec_is_heavy);
        crashQnA.put(
                R.string.why_system_ui_crash,
                R.string.you_may_get_system_ui_crash);
        faqSections.put(R.string.crashes_and_errors, crashQnA);

        Map<Integer, Integer> videoQnA = new LinkedHashMap<>();
        videoQnA.put(
                R.string.why_cant_rec_internal_sound,
                R.string.does_not_support_internal_sound);
        videoQnA.put(
                R.string.why_videos_look_smaller,
                R.string.videos_will_appear_smaller_if);
        videoQnA.put(
                R.string.why_do_i_get_blank_videos,
                R.string.cant_rec_copy_protected_content);
        videoQnA.put(
                R.string.why_cant_i_play_video,
                R.string.video_might_get_corrupted);
        videoQnA.put(
                R.string.why_are_videos_ruined_after_sharing,
                R.string.whatsapp_compression_issue);
        faqSections.put(R.string.video_and_audio, videoQnA);
    }

    /**
     * Stays null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupRecyclerView, which dereferences recyclerView.
        ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the hosting activity is attached by this point, so getActivity() can
        // set the title.
        getActivity().setTitle(getString(R.string.faq));
    }

    private void setupRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both adapters go into FastAdapter.with, and in the loop below items are added only to
        // itemProvider.
        final ItemAdapter<IItem> headerProvider = new ItemAdapter<>();
        final ItemAdapter<IItem> itemProvider = new ItemAdapter<>();
        ArrayList<ItemAdapter> itemAdapters = new ArrayList<ItemAdapter>();
        itemAdapters.add(headerProvider);
        itemAdapters.add(itemProvider);
        FastAdapter fastAdapter = FastAdapter.with(itemAdapters);
        // Stable ids let RecyclerView match rows across changes such as expanding or collapsing a
        // question.
        fastAdapter.setHasStableIds(true);
        // The expandable extension lets a question item show and hide its sub items, which here is
        // its answer.
        fastAdapter.addExtension(new ExpandableExtension<IItem>());

        StickyHeaderAdapter sticky = new StickyHeaderAdapter();

        sticky.withFastAdapter(fastAdapter);

        recyclerView.setAdapter(fastAdapter);
        OnClickListener onClickListener = FaqClickListener.INSTANCE;

        // Each question becomes one FaqQuestionItem holding exactly one FaqAnswerItem, and both
        // carry the section title and id. For example, the video section yields five question
        // items, each with one answer.
        for (Map.Entry<Integer, Map<Integer, Integer>> sectionAndItems : faqSections.entrySet()) {
            int sectionId = sectionAndItems.getKey();
            String sectionTitle = getString(sectionId);
            for (Map.Entry<Integer, Integer> question : sectionAndItems.getValue().entrySet()) {
                int questionId = question.getKey();
                FaqQuestionItem faqItem =
                        new FaqQuestionItem(getString(questionId), sectionTitle, sectionId);
                faqItem.withOnItemClickListener(onClickListener);

                int answerId = question.getValue();
                FaqAnswerItem faqAnswerItem =
                        new FaqAnswerItem(getString(answerId), sectionTitle, sectionId);

                // Links the answer back to its question so the expandable structure knows which
                // row owns it.
                faqAnswerItem.setParentItem(faqItem);
                List<FaqAnswerItem> faqAnswerItems = new ArrayList<>();
                faqAnswerItems.add(faqAnswerItem);

                faqItem.withSubItems(faqAnswerItems);
                itemProvider.add(faqItem);
            }
        }

        // Draws the sticky headers that the sticky adapter provides for the FastAdapter's rows.
        final StickyRecyclerHeadersDecoration headersDecor =
                new StickyRecyclerHeadersDecoration(sticky);
        recyclerView.addItemDecoration(headersDecor);

        // Headers must be recomputed whenever the adapter data changes
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so headers are recomputed on whole-data notifications
            // and not on per-item range callbacks.
            @Override
            public void onChanged() {
                super.onChanged();
                headersDecor.invalidateHeaders();
            }
        };
        sticky.getFastAdapter().registerAdapterDataObserver(observer);
    }

    static final boolean onFaqItemClick(View v, IAdapter<IItem> adapter, FaqQuestionItem item,
            int position) {
        // Rebinds the clicked row so it redraws in its new state. Returning false leaves the click
        // unmarked as handled, so later handlers can still act on it.
        adapter.getFastAdapter().notifyItemChanged(position);
        return false;
    }
}
