/*
 * Connects each view field of TopProActivity to the view with the matching id under a source view,
 * and later clears those fields. The constructor fills every field in one pass, so it must run
 * after the activity's content layout is set, as TopProActivity.onCreate does before initViews.
 * unbind then releases the activity, nulls the same fields, and may run only once per instance.
 */
package com.selvivio.provider.toppro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class TopProActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses that
     * null to detect a second call.
     */
    private TopProActivity target;

    public TopProActivity_ViewBinding(TopProActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the source tree lacks the id or holds a view of another
        // type, the lookup throws here instead of leaving a null field for initViews to hit later.
        // The description string names the field in that error.
        target.lytSubInfoContainer = Utils.findRequiredViewAsType(source, R.id.lytSubInfoContainer, "field 'lytSubInfoContainer'", LinearLayout.class);
        target.crdChooseSkillContainer = Utils.findRequiredViewAsType(source, R.id.crdChooseSkillContainer, "field 'crdChooseSkillContainer'", CardView.class);
        target.crdSkillsContainer = Utils.findRequiredViewAsType(source, R.id.crdSkillsContainer, "field 'crdSkillsContainer'", CardView.class);
        target.imgIconSpinner = Utils.findRequiredViewAsType(source, R.id.imgIconSpinner, "field 'imgIconSpinner'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lytSubServicesContainer = Utils.findRequiredViewAsType(source, R.id.lytSubServicesContainer, "field 'lytSubServicesContainer'", LinearLayout.class);
        target.txtChosenSub = Utils.findRequiredViewAsType(source, R.id.txtChosenSub, "field 'txtChosenSub'", TextView.class);
        target.txtChooseSkillTitle = Utils.findRequiredViewAsType(source, R.id.txtChooseSkillTitle, "field 'txtChooseSkillTitle'", TextView.class);
        target.txtSubDescription = Utils.findRequiredViewAsType(source, R.id.txtSubDescription, "field 'txtSubDescription'", TextView.class);
        target.imgIsTop = Utils.findRequiredViewAsType(source, R.id.imgIsTop, "field 'imgIsTop'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.rltSubServicesRoot = Utils.findRequiredViewAsType(source, R.id.rltSubServicesRoot, "field 'rltSubServicesRoot'", RelativeLayout.class);
        target.scrlTopProContainer = Utils.findRequiredViewAsType(source, R.id.scrlTopProContainer, "field 'scrlTopProContainer'", ScrollView.class);
        target.scrlSubServices = Utils.findRequiredViewAsType(source, R.id.scrlSubServices, "field 'scrlSubServices'", ScrollView.class);
        target.ltLastMonthStatus = Utils.findRequiredViewAsType(source, R.id.ltLastMonthStatus, "field 'ltLastMonthStatus'", LottieAnimationView.class);
        target.txtSubName = Utils.findRequiredViewAsType(source, R.id.txtSubName, "field 'txtSubName'", TextView.class);
        target.txtSubPreMonthStatus = Utils.findRequiredViewAsType(source, R.id.txtSubPreMonthStatus, "field 'txtSubPreMonthStatus'", TextView.class);
        target.lytMoreGuide = Utils.findRequiredViewAsType(source, R.id.lytMoreGuide, "field 'lytMoreGuide'", LinearLayout.class);
        target.lytLotiContainer = Utils.findRequiredViewAsType(source, R.id.lytLotiContainer, "field 'lytLotiContainer'", LinearLayout.class);
        target.txtInfoText = Utils.findRequiredViewAsType(source, R.id.txtInfoText, "field 'txtInfoText'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    /**
     * Nulls every field the constructor set, so the bound views are no longer reachable through
     * the activity. Any activity code that touches those fields afterwards, such as collapseSkills
     * or the network callbacks, would then hit null.
     */
    @Override
    public void unbind() {
        // Reads the target into a local before clearing the member, so the field clearing below
        // still has the activity while a repeated unbind sees null and throws.
        TopProActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Same fields as the constructor, so a field added to one list must also be added to the
        // other.
        target.lytSubInfoContainer = null;
        target.crdChooseSkillContainer = null;
        target.crdSkillsContainer = null;
        target.imgIconSpinner = null;
        target.tvTitle = null;
        target.lytSubServicesContainer = null;
        target.txtChosenSub = null;
        target.txtChooseSkillTitle = null;
        target.txtSubDescription = null;
        target.imgIsTop = null;
        target.ivBack = null;
        target.rltSubServicesRoot = null;
        target.scrlTopProContainer = null;
        target.scrlSubServices = null;
        target.ltLastMonthStatus = null;
        target.txtSubName = null;
        target.txtSubPreMonthStatus = null;
        target.lytMoreGuide = null;
        target.lytLotiContainer = null;
        target.txtInfoText = null;
        target.root = null;
    }
}
