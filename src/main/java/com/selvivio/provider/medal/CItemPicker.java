/*
 * A view that shows one section of a document form: title, description, center and bottom text, a
 * sample image, an optional link button, and one input. The input is either an image to pick or a
 * text area. bind reads a section and shows each part or hides it when its value is null, then
 * builds the input for editable or read-only use. Image taps are passed to the caller's listeners
 * together with the picker's id, and text edits or a newly chosen image fire textChanged.
 * getUserInput then reads back the current answer for the section's input type.
 */
package com.selvivio.provider.medal;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.DocumentDataPOJO;
import com.selvivio.provider.utils.Const;

import app.dialog.AppHelper;

public class CItemPicker extends LinearLayout {
    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.viewTextPickerContainer)
    View viewTextPickerContainer;

    @BindView(R.id.lytImagePickerContainer)
    LinearLayout lytImagePickerContainer;

    @BindView(R.id.lytImagePicker)
    LinearLayout lytImagePicker;

    @BindView(R.id.lytButton)
    LinearLayout lytButton;

    @BindView(R.id.lytBottom)
    LinearLayout lytBottom;

    @BindView(R.id.txtBottom)
    TextView txtBottom;

    @BindView(R.id.txtCenter)
    TextView txtCenter;

    @BindView(R.id.txtButton)
    TextView txtButton;

    @BindView(R.id.txtImagePlaceHolder)
    TextView txtImagePlaceHolder;

    @BindView(R.id.imgSample)
    ImageView imgSample;

    @BindView(R.id.edtTextPicker)
    EditText edtTextPicker;

    @BindView(R.id.txtTextDisplay)
    TextView txtTextDisplay;

    @BindView(R.id.imgDisplay)
    ImageView imgDisplay;

    /**
     * Set by bind; getType and getUserInput read it, so both need a prior bind with a non-null
     * section.
     */
    DocumentDataPOJO.Section section;

    @BindView(R.id.lytEditImageButton)
    LinearLayout lytEditImageButton;

    /**
     * Chosen at bind time and read by getUserInput; disableEditing does not change it.
     */
    boolean editable = false;
    /**
     * Local path of the image chosen in this session; stays null until showImage runs.
     */
    private String imagePath;
    private Context context;
    private ImageLoader imageLoader;
    /**
     * Copied from setId and passed to the image click listener; -1 means no id was ever set.
     */
    private int pickerId = -1;
    private TextChangeListener textChangeListener;

    public CItemPicker(Context context) {
        super(context);

        initView(context);
    }

    private void initView(final Context context) {

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chalange_picker_item, this);

        // Inflating with this as the root returns this same view, so the bind call fills this
        // picker's fields.
        ButterKnife.bind(view);

        edtTextPicker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change in the edit field, including setText during bindInput, fires
                // the listener when one is set.
                if (CItemPicker.this.textChangeListener != null) {
                    CItemPicker.this.textChangeListener.textChanged();

                }
            }
        });
    }

    private void loadImage(ImageView imageView, String url) {
        // Needs setImageLoader to have been called before the first image tap.
        imageLoader.load(imageView, url);
    }

    DocumentDataPOJO.Input input = null;

    private void openButtonUrl(DocumentDataPOJO.Button button, View v) {

        // The cast requires this picker to have been built with an Activity as its context.
        AppHelper.openUrl((Activity) context, button.url);
    }

    private void openHelpPage(View v) {

        AppHelper.showToast(context, Const.MSG_REVIEW_TEXT);
    }

    private void onImageClicked(View imagePicker) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(pickerId);
        }
    }

    /**
     * A null url hides the view. Paths are prefixed with WEB_ROOT_URL, render chooses loadImage or
     * displayImage, and a tap on the image opens it full size through the ImageLoader.
     */
    private void setImage(ImageView imageView, String image_url, boolean render) {

        // setImage takes a server-relative path, and the view is only ever hidden or shown here.
        if (image_url == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);

            if (render) {
                AppHelper.loadImage(context, Const.WEB_ROOT_URL + image_url, imageView, R.drawable.place_holder_task_item);
            } else {
                AppHelper.displayImage(context, Const.WEB_ROOT_URL + image_url, imageView, R.drawable.place_holder_task_item);
            }
            imageView.setOnClickListener(v -> loadImage(imageView, Const.WEB_ROOT_URL + image_url));
        }
    }

    private void setHtmlText(TextView textView, String text_val) {

        if (text_val == null) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(Html.fromHtml(text_val));
            textView.setVisibility(VISIBLE);
        }
    }

    private void setButton(DocumentDataPOJO.Button button_val) {

        if (button_val == null) {
            lytButton.setVisibility(GONE);
        } else {
            lytButton.setOnClickListener(view -> openButtonUrl(button_val, view));

            lytButton.setVisibility(VISIBLE);
            txtButton.setText(button_val.label);
        }
    }

    /**
     * Inputs of type file and textarea are handled; any other type leaves both input containers as
     * the layout set them.
     */
    private void bindInput(DocumentDataPOJO.Input input, boolean editable) {

        this.input = input;
        String type = input.type;

        if (type.equals("file")) {
            lytImagePickerContainer.setVisibility(VISIBLE);

            viewTextPickerContainer.setVisibility(GONE);

            // An input counts as already holding an image only when its value is non-null and
            // non-empty.
            boolean hasImage = input.value != null && !input.value.isEmpty();

            if (editable) {
                // A tap anywhere on the image container is routed to onImageClicked, and that tap
                // listener is set only in editable mode.
                lytImagePickerContainer.setOnClickListener(this::onImageClicked);

                if (hasImage) {
                    lytEditImageButton.setVisibility(VISIBLE);
                }
            }

            // A saved image replaces the empty picker prompt, in read-only mode as well.
            if (hasImage) {
                setImage(imgDisplay, input.value, false);
                lytImagePicker.setVisibility(GONE);
            }

            txtImagePlaceHolder.setText(input.placeholder);

        } else if (type.equals("textarea")) {

            edtTextPicker.clearFocus();

            lytImagePickerContainer.setVisibility(GONE);
            viewTextPickerContainer.setVisibility(VISIBLE);

            // Editable mode shows the prefilled edit field and hides the display text; read-only
            // mode does the reverse.
            if (editable) {
                edtTextPicker.setText(input.value);
                edtTextPicker.setHint(input.placeholder);

                txtTextDisplay.setVisibility(GONE);

            } else {
                txtTextDisplay.setText(input.value);

                edtTextPicker.setVisibility(GONE);
            }
        }
    }

    public String getType() {
        return section.input.type;
    }

    public String getUserInput() {

        // Read-only pickers always report an empty string. Editable ones report the chosen image
        // path, null if none, or the typed text, null when blank. Other types fall through to the
        // empty string.
        if (editable) {

            switch (getType()) {
                case "file":
                    return imagePath;

                case "textarea":
                    String text = edtTextPicker.getText().toString();

                    if (text == null || text.isEmpty()) return null;

                    return text;
            }
        }
        return "";
    }

    public void bind(DocumentDataPOJO.Section section, boolean editable) {

        // A null section leaves the picker unchanged.
        if (section == null) return;

        this.section = section;
        this.editable = editable;

        // For a read-only text area, description and bottom text are cleared on the passed section
        // object itself. This happens before they are shown, and any other user of that object
        // also sees the change.
        if (section.input.type.equals("textarea") && editable == false) {

            section.description = null;
            section.text_bottom = null;
        }

        setHtmlText(txtTitle, section.title);

        setHtmlText(txtDescription, section.description);
        setHtmlText(txtBottom, section.text_bottom);
        setHtmlText(txtCenter, section.text_center);

        setImage(imgSample, section.image_sample, true);

        setButton(section.button);

        // The whole bottom container hides too, not only its text view, when there is no bottom
        // text.
        if (section.text_bottom == null) {
            lytBottom.setVisibility(GONE);
        }

        bindInput(section.input, editable);
    }

    /**
     * The path is loaded as given, without the web root prefix, since it names an image chosen on
     * this device. textChanged fires so a watcher can re-check the form.
     */
    public void showImage(Activity activity, String imagePath) {
        this.imagePath = imagePath;

        lytEditImageButton.setVisibility(VISIBLE);

        imgDisplay.setVisibility(VISIBLE);
        lytImagePicker.setVisibility(GONE);

        if (this.textChangeListener != null) {
            this.textChangeListener.textChanged();
        }

        AppHelper.loadImage(activity, imagePath, imgDisplay, R.drawable.pic);

        imgDisplay.setOnClickListener(v -> loadImage(imgDisplay, imagePath));
    }

    public CItemPicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public CItemPicker setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
        return this;
    }

    /**
     * Taps on the image area show the review message instead of picking, and the text field stops
     * taking input.
     */
    public void disableEditing() {
        lytEditImageButton.setVisibility(GONE);
        lytImagePickerContainer.setOnClickListener(this::openHelpPage);
        edtTextPicker.setEnabled(false);
    }

    @Override
    public void setId(int id) {
        // The id is also kept in pickerId, which lets one image click listener tell several
        // pickers apart.
        super.setId(id);

        this.pickerId = id;
    }

    private ImageClickListener imageClickListener;

    public void setOnImageClick(ImageClickListener listener){
        this.imageClickListener = listener;
    }

    interface ImageClickListener {
        void onImageClick(int pickerId);
    }

    public interface TextChangeListener {
        void textChanged();
    }

    public interface ImageLoader {
        void load(View imageView, String imageUrl);
    }
}
