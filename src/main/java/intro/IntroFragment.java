/*
 * One page of an intro sequence. newInstance packs a page id and three resource ids into the
 * arguments, and onCreateView reads them back to fill the icon, title and description. onResume
 * and onPause report start and stop events for the page to the host, which must be an
 * IntroActivity.
 */
package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvivio.provider.R;
import com.selvivio.intro.IntroActivity;

public class IntroFragment extends Fragment {

    int titleRes, descRes, iconRes;
    String pageId;
    /**
     * Description comes before title in the parameters; the keys written here must match those
     * read in onCreateView.
     */
    public static IntroFragment newInstance(String pageId, int description, int title, int icon)
    {
        IntroFragment mFragment = new IntroFragment();
        Bundle extra = new Bundle();
        extra.putString("id", pageId);
        extra.putInt("desc", description);
        extra.putInt("icon", icon);
        extra.putInt("title", title);
        // Kept in the arguments so they survive the system recreating the fragment.
        mFragment.setArguments(extra);
        return mFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_intro_page, container, false);
        TextView mTitle = rootView.findViewById(R.id.title);
        TextView mDesc = rootView.findViewById(R.id.desc);
        ImageView mIcon = rootView.findViewById(R.id.icon);

        // A missing key yields 0, and setText cannot resolve resource id 0, so every page needs
        // real title and description ids.
        titleRes = getArguments().getInt("title", 0);
        descRes = getArguments().getInt("desc");
        iconRes = getArguments().getInt("icon");
        // Read here because onResume, which uses it, runs after onCreateView.
        pageId = getArguments().getString("id");

        mIcon.setImageResource(iconRes);
        mTitle.setText(titleRes);
        mDesc.setText(descRes);

        return rootView;
    }

    /**
     * Each time the page leaves the foreground the host receives "stop:" plus the id, e.g.
     * "stop:welcome"; the cast throws if the host is another activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((IntroActivity) getActivity()).trackProviderIntro("stop:" + pageId);
    }

    /**
     * Pairs with onPause, sending for example "start:welcome" each time the page becomes visible
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((IntroActivity) getActivity()).trackProviderIntro("start:" + pageId);
    }
}
