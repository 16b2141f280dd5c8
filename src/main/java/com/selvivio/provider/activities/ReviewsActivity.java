/*
 * Shows the provider's rating summary and a paged list of customer reviews. The first response
 * after a start or reset fills the star breakdown, and every response appends its reviews to the
 * adapter. PaginationScrollListener asks for the next page through loadMore, reading
 * lastPageReached and loading to decide whether to call it. Tapping a review sends a request to
 * have it reviewed again. On success the message is shown, all paging state is reset, and the list
 * reloads from page 1.
 */
package com.selvivio.provider.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.dialog.AppUtils;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.CustReviewAdapter;
import com.selvivio.provider.pojoclasses.CategorizedCustReviewsPOJO;
import com.selvivio.provider.pojoclasses.GeneralPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PaginationScrollListener;

import retrofit2.Response;

public class ReviewsActivity extends BaseActivity implements CustReviewAdapter.ReviewClickListener {

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.tvTitle)
    TextView tvTilte;

    @BindView(R.id.llProDetail)
    ConstraintLayout llProDetail;

    @BindView(R.id.rcvReviews)
    RecyclerView rcvReviews;

    @BindView(R.id.tvProSymbol)
    TextView tvProSymbol;

    @BindView(R.id.tvRate)
    TextView tvRate;

    @BindView(R.id.llProgressBar5)
    ProgressBar llProgressBar5;

    @BindView(R.id.llProgressBar4)
    ProgressBar llProgressBar4;

    @BindView(R.id.llProgressBar3)
    ProgressBar llProgressBar3;

    @BindView(R.id.llProgressBar2)
    ProgressBar llProgressBar2;

    @BindView(R.id.llProgressBar1)
    ProgressBar llProgressBar1;

    @BindView(R.id.tvRateCount)
    TextView tvRateCount;

    @BindView(R.id.tvPercent5)
    TextView tvPercent5;

    @BindView(R.id.tvPercent4)
    TextView tvPercent4;

    @BindView(R.id.tvPercent3)
    TextView tvPercent3;

    @BindView(R.id.tvPercent2)
    TextView tvPercent2;

    @BindView(R.id.tvPercent1)
    TextView tvPercent1;

    @BindView(R.id.ratingBarPro1)
    RatingBar ratingBarPro1;

    @BindView(R.id.ratingBarPro2)
    RatingBar ratingBarPro2;

    @BindView(R.id.ratingBarPro3)
    RatingBar ratingBarPro3;

    @BindView(R.id.ratingBarPro4)
    RatingBar ratingBarPro4;

    @BindView(R.id.ratingBarPro5)
    RatingBar ratingBarPro5;

    @BindView(R.id.cardRateNum)
    CardView cardRateNum;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    Typeface typeface;
    List<CategorizedCustReviewsPOJO.Review> reviews;
    CustReviewAdapter adapter;
    /**
     * page is the page last requested and is 1-based. pageCount comes from the latest response,
     * and loading blocks new scroll loads while one is in flight.
     */
    private int page = 1;
    private boolean lastPageReached = false;
    private int pageCount = 1;
    private boolean loading = false;
    /**
     * True until the first response is handled. onSubmitResponse sets it back so the summary is
     * rebuilt after a reset.
     */
    boolean firstLoad = true;

    private void onReviewsLoaded(Object data, Response response) {
        handleReviewsResponse((CategorizedCustReviewsPOJO) data);
    }

    private void onSubmitLoaded(Object data, Response response) {
        onSubmitResponse((GeneralPOJO) data);
    }

    /**
     * The first load and post-submit loads pass true, giving showLoading a ResponseRetryUi on
     * root. Scroll loads pass false and rely on the fail handler below.
     */
    private void loadReviews(boolean showRetry) {
        new ServerRequest<>(this, Const.requestProReviewsPost2(getApplicationContext(), String.valueOf(page)))
                .showLoading(showRetry ? new ResponseRetryUi(root) : null)
                .setOnSuccess(this::onReviewsLoaded)
                // A failed scroll load is asked for again on the next scroll to the end.
                .setOnFail((response, call) -> { if (!showRetry) { page--; loading = false; } })
                .call();
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_reviews);

        typeface = Typeface.createFromAsset(getAssets(), Const.FONT_FILE);
        tvTilte.setText(getString(R.string.avaliesandTabsare).toUpperCase());

        // Each star bar's progress drawable is cast to LayerDrawable and layers 0 to 2 are tinted
        // yellow. This expects at least three layers, and any other drawable type throws
        // ClassCastException.
        LayerDrawable stars5 = (LayerDrawable) ratingBarPro5.getProgressDrawable();
        stars5.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars5.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars5.getDrawable(0).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        LayerDrawable stars4 = (LayerDrawable) ratingBarPro4.getProgressDrawable();
        stars4.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars4.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars4.getDrawable(0).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        LayerDrawable stars3 = (LayerDrawable) ratingBarPro3.getProgressDrawable();
        stars3.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars3.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars3.getDrawable(0).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        LayerDrawable stars2 = (LayerDrawable) ratingBarPro2.getProgressDrawable();
        stars2.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars2.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars2.getDrawable(0).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        LayerDrawable stars1 = (LayerDrawable) ratingBarPro1.getProgressDrawable();
        stars1.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars1.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars1.getDrawable(0).setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        reviews = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvReviews.setLayoutManager(linearLayoutManager);
        rcvReviews.setItemAnimator(new DefaultItemAnimator());
        rcvReviews.setHasFixedSize(true);
        adapter = new CustReviewAdapter(this, this);
        rcvReviews.setAdapter(adapter);
        // The first page is requested before the scroll listener is added. loadMore bumps page
        // before loading so the request reads the new page number.
        loadReviews(true);
        rcvReviews.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected void loadMore() {
                loading = true;
                page++;
                loadReviews(false);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "ReviewsActivity");
    }

    /**
     * Page 1 with no reviews shows the empty text. Otherwise the loader row is handled around the
     * new items. For example, with pageCount 3, page 1 adds its reviews plus a loader; page 2
     * removes that loader, adds its reviews and adds a loader again; page 3 removes the loader and
     * sets lastPageReached.
     */
    public void handleReviewsResponse(CategorizedCustReviewsPOJO reviewsPOJO) {

        // The summary is bound only once per start or reset, not on every page.
        if (firstLoad) {
            firstLoad = false;

            bindRatingSummary(reviewsPOJO);

        }

        if (page == 1 && reviewsPOJO.data.reviews.size() == 0) {
            AppUtils.emptyLog(this, "NotFoundReviewDialog");

            tvEmpty.setVisibility(View.VISIBLE);
            rcvReviews.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rcvReviews.setVisibility(View.VISIBLE);
            pageCount = reviewsPOJO.data.pageCount;
            List<CategorizedCustReviewsPOJO.Review> reviews = reviewsPOJO.data.reviews;

            // Page 1 has no loader row before it, so only later pages remove one.
            if (page != 1) adapter.removeLoader();
            adapter.addReviews(reviews);
            if (page < pageCount)
                adapter.addLoader();
            else {
                lastPageReached = true;
            }
            // Cleared only in this branch. The empty branch is reached only for page 1, when no
            // scroll load has set the flag.
            loading = false;
        }
    }

    /**
     * Shows the server message, then returns the list and paging fields to their starting values
     * before reloading. loadReviews reads page, so the reset must come first.
     */
    public void onSubmitResponse(GeneralPOJO generalPOJO) {
        AppUtils.emptyLog(this, "GetTryCommentDataDialog");

        AppUtils.createErrorDialog(this, generalPOJO.mesg, null);

        adapter.clear();
        page = 1;
        lastPageReached = false;
        pageCount = 1;
        loading = false;
        firstLoad = true;

        loadReviews(true);
    }

    /**
     * Fills the star percentages, bars, review count, average rating and card color from the
     * response, then reveals the detail panel.
     */
    public void bindRatingSummary(CategorizedCustReviewsPOJO reviewsPOJO) {

        tvProSymbol.setText(Html.fromHtml(reviewsPOJO.data.reviewDetail.attributes));

        // The text shows the raw value with "%". intValue truncates for the bar, so a Double 42.5
        // shows "42.5%" and a bar at 42.
        tvPercent5.setText(reviewsPOJO.data.reviewDetail.fiveStar + "%");
        llProgressBar5.setProgress(reviewsPOJO.data.reviewDetail.fiveStar.intValue());

        tvPercent4.setText(reviewsPOJO.data.reviewDetail.fourStar + "%");
        llProgressBar4.setProgress(reviewsPOJO.data.reviewDetail.fourStar.intValue());

        tvPercent3.setText(reviewsPOJO.data.reviewDetail.threeStar + "%");
        llProgressBar3.setProgress(reviewsPOJO.data.reviewDetail.threeStar.intValue());

        tvPercent2.setText(reviewsPOJO.data.reviewDetail.twoStar + "%");
        llProgressBar2.setProgress(reviewsPOJO.data.reviewDetail.twoStar.intValue());

        tvPercent1.setText(reviewsPOJO.data.reviewDetail.oneStar + "%");
        llProgressBar1.setProgress(reviewsPOJO.data.reviewDetail.oneStar.intValue());

        tvRateCount.setText("از " + reviewsPOJO.data.reviewDetail.reviewCount + " امتیاز");
        // The rating string is parsed and printed back, so "4" shows as "4.0". A non-numeric value
        // throws NumberFormatException.
        tvRate.setText(String.valueOf(Float.parseFloat(reviewsPOJO.data.userDetail.rating)));

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for strings it does not recognise.
        cardRateNum.setCardBackgroundColor(Color.parseColor(reviewsPOJO.data.userDetail.color));

        llProDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Only the nested review id is sent. A success reaches onSubmitResponse through
     * onSubmitLoaded, which resets and reloads the list.
     */
    @Override
    public void onReviewClick(CategorizedCustReviewsPOJO.Review review) {
        //Call api
        new ServerRequest<>(this, Const.requestSetReviewAgain2(this,review.review.id))
                .setOnSuccess(this::onSubmitLoaded)
                .showLoading()
                .call();
    }
}
