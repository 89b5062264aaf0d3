/*
 * Shows the member's referral progress as a stamp card widget and two text lines, all built from a
 * current count and a total. The views are looked up in onViewCreated. Because of that,
 * updateCounters and showCampaignInfo must only be called after the view exists, or the fields are
 * still null. showCampaignInfo takes the stamp card's max as the total and its count as the
 * current value.
 */
package no.dravanor.loyaltyapp.components.referfriend.friendscounter;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.referfriend.R;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.widgets.StampCardView;

public class FriendsCounterFragment extends Fragment {
    private StampCardView stampCardView;
    private TextView recruitmentCounterView;
    private TextView recruitmentMessageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View v = inflater.inflate(R.layout.fragment_friends_counter, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View view) {
        stampCardView = (StampCardView) view.findViewById(R.id.stampCard);
        recruitmentCounterView = (TextView) view.findViewById(R.id.recruitment_counter);
        recruitmentMessageView = (TextView) view.findViewById(R.id.recruitment_message);
    }

    /**
     * The parameters are total first, then current, but both strings are formatted with current
     * first. Total 5 and current 2 set the stamp card to (5, 2) and pass (2, 5) to both string
     * resources.
     */
    public void updateCounters(int totalRafCount, int currentRafCount){
        stampCardView.setStamps(totalRafCount, currentRafCount);
        recruitmentCounterView.setText(getString(R.string.raf_recruitment_counter, currentRafCount, totalRafCount));
        recruitmentMessageView.setText(getString(R.string.raf_recruitment_message, currentRafCount, totalRafCount));
    }

    public void showCampaignInfo(RafCampaignInfoRRO dataRRO){
        // Unboxes both Integers, so stampCard, max and count must all be non-null.
        updateCounters(dataRRO.stampCard.max, dataRRO.stampCard.count);
    }
}
