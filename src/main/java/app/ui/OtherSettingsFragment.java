package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.chart.ChartLabeler;
import app.presets.StepPreset;
import callbacks.NumberPickerListener;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.ScrollableNumberPicker;
import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

/**
 * Settings screen with position pickers, step pickers and two groups of preset radio buttons.
 * Picker values come from and go to BandManager.state, and a radio button is checked only when the
 * pickers match its preset exactly.
 */
public class OtherSettingsFragment extends BaseFragment {

    public ScrollableNumberPicker startPicker;
    public ScrollableNumberPicker endPicker;
    public ScrollableNumberPicker fromPicker;
    public ScrollableNumberPicker toPicker;
    public ScrollableNumberPicker stepPicker;
    public ScrollableNumberPicker extraPicker;
    public ScrollableNumberPicker listPicker;

    public RadioGroup radioGroupA;
    public RadioGroup radioGroupB;

    public String[] labels;

    public TextView labelA;
    public TextView labelB;
    public TextView labelC;
    public TextView labelD;
    public TextView labelE;
    public TextView labelF;
    public ViewGroup hiddenGroup;
    public ViewGroup groupA;
    public ViewGroup groupB;

    public boolean extraEnabled;

    public BandManager bandManager;
    public boolean isReady = false;

    public ChartLabeler[] optionsA;
    public StepPreset[] optionsB;
    public RadioButton[] radioButtonsA;
    public RadioButton[] radioButtonsB;

    public ActivityCallbacks activityListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.other_fragment, container, false);

        // Must run before any label text is read, because labelA to labelF append to their current
        // layout text below.
        Utils.decryptViewTexts(rootView);

        Context context = getContext();

        listPicker = rootView.findViewById(R.id.a27b1wi1);
        startPicker = rootView.findViewById(R.id.tnfpptw3);
        endPicker = rootView.findViewById(R.id.d548ixyg);
        fromPicker = rootView.findViewById(R.id.xp255n34);
        toPicker = rootView.findViewById(R.id.m7d375f8);
        stepPicker = rootView.findViewById(R.id.yyuns92i);
        extraPicker = rootView.findViewById(R.id.q9226106);

        labelA = rootView.findViewById(R.id.k2w5xaav);
        labelB = rootView.findViewById(R.id.j6c1gv75);
        labelC = rootView.findViewById(R.id.g42rvnfe);
        labelD = rootView.findViewById(R.id.vd0ecyiv);
        labelE = rootView.findViewById(R.id.bx82153k);
        labelF = rootView.findViewById(R.id.ojw3d3cl);

        radioGroupA = rootView.findViewById(R.id.n0u7a1lh);
        radioGroupB = rootView.findViewById(R.id.uotg2jgp);

        listPicker.setMinValue(0);
        // labels is filled in onCreate, which runs before onCreateView, so its length is known
        // here. With three labels the picker spans 0 to 2.
        listPicker.setMaxValue(labels.length - 1);

        listPicker.setListener2(new NumberPickerListener(15, this));

        int maxPosition = BandManager.state.stateHandler.getMaxPosition(context);
        // Start never goes below 1, while end may be 0. Both share the same upper limit from the
        // handler.
        startPicker.setMinValue(1);
        startPicker.setMaxValue(maxPosition);
        endPicker.setMinValue(0);
        endPicker.setMaxValue(maxPosition);

        int maxStep = BandManager.state.stateHandler.getStepLimit(context);
        // Step pickers move in increments of 5 starting at 5, e.g. 5, 10, 15 and on up to maxStep.
        fromPicker.setMinValue(5);
        fromPicker.setMaxValue(maxStep);
        fromPicker.setStepSize(5);
        toPicker.setMinValue(5);
        toPicker.setMaxValue(maxStep);
        toPicker.setStepSize(5);
        stepPicker.setMinValue(5);
        stepPicker.setMaxValue(maxStep);
        stepPicker.setStepSize(5);
        extraPicker.setMinValue(5);
        extraPicker.setMaxValue(maxStep);
        extraPicker.setStepSize(5);

        // Appends a suffix to the inflated text. This is safe once per new view, but running it
        // again on the same view would append the suffix twice.
        labelA.setText(labelA.getText().toString() + " (" + Utils.getDecodedString(context, R.string.pf86o508) + ")");
        labelB.setText(labelB.getText().toString() + " (" + Utils.getDecodedString(context, R.string.pf86o508) + ")");

        labelC.setText(String.format(Utils.getDecodedString(context, R.string.hkf83lmu), Utils.getDecodedString(context, R.string.b8qo8v10)) + " (" + Utils.getDecodedString(context, R.string.p504f6y0) + ")");
        labelD.setText(String.format(Utils.getDecodedString(context, R.string.hkf83lmu), Utils.getDecodedString(context, R.string.k5ljmmj6)) + " (" + Utils.getDecodedString(context, R.string.p504f6y0) + ")");
        labelE.setText(String.format(Utils.getDecodedString(context, R.string.hkf83lmu), Utils.getDecodedString(context, R.string.c0535z7d)) + " (" + Utils.getDecodedString(context, R.string.p504f6y0) + ")");
        labelF.setText(String.format(Utils.getDecodedString(context, R.string.hkf83lmu), Utils.getDecodedString(context, R.string.brae6206)) + " (" + Utils.getDecodedString(context, R.string.p504f6y0) + ")");

        hiddenGroup = rootView.findViewById(R.id.s048h69z);
        groupA = rootView.findViewById(R.id.wvkf5097);
        groupB = rootView.findViewById(R.id.c9o2oms5);

        Button applyButton = rootView.findViewById(R.id.pjsl8t38);
        applyButton.setOnClickListener(new OptionClickListener(this, 0));

        optionsA = BandManager.state.stateHandler.getPositionPresets(context);
        optionsB = BandManager.state.stateHandler.getStepPresets(context);

        // A single state entry with a single color, so the radio tint is the same in every state.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{getResources().getColor(R.color.colorPrimaryDark)},
                }, new int[]{
                getResources().getColor(R.color.colorPrimaryDark),
        }
        );

        // Position pickers and step pickers share two separate listener instances, told apart by
        // the second argument.
        RefreshListener pickerListener = new RefreshListener(this, 0);

        startPicker.setListener(pickerListener);
        endPicker.setListener(pickerListener);

        RefreshListener stepsPickerListener = new RefreshListener(this, 1);
        fromPicker.setListener(stepsPickerListener);
        toPicker.setListener(stepsPickerListener);
        stepPicker.setListener(stepsPickerListener);
        extraPicker.setListener(stepsPickerListener);

        // When optionsA is null, radioButtonsA stays null. selectMatchingRadioA returns early in
        // that case, so the array is never indexed.
        if (optionsA != null) {
            radioButtonsA = new RadioButton[optionsA.length];
            View.OnClickListener optionClick = new OptionClickListener(this, 1);
            for (int i = 0; i < optionsA.length; i++) {
                RadioButton button = new RadioButton(context);
                // The tag is the index into optionsA and equals the slot in radioButtonsA.
                button.setTag(i);
                button.setText(optionsA[i].label);
                button.setTextColor(getResources().getColor(R.color.colorPrimary));
                button.setButtonTintList(colorStateList);
                button.setOnClickListener(optionClick);
                radioGroupA.addView(button);
                radioButtonsA[i] = button;
            }
        }

        if (optionsB != null) {
            radioButtonsB = new RadioButton[optionsB.length];
            View.OnClickListener optionClick = new OptionClickListener(this, 2);
            for (int i = 0; i < optionsB.length; i++) {
                RadioButton button = new RadioButton(context);
                button.setTag(i);
                button.setText(optionsB[i].label);
                button.setTextColor(getResources().getColor(R.color.colorPrimary));
                button.setButtonTintList(colorStateList);
                button.setOnClickListener(optionClick);
                radioGroupB.addView(button);
                radioButtonsB[i] = button;
            }
        }

        // Runs only after every radio button exists, because refreshUi may check one of them.
        refreshUi();
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        bandManager = BandManager.getInstance(context);
        // Exactly three entries, so listPicker's maximum becomes 2.
        labels = new String[3];
        labels[0] = Utils.getDecodedString(context, R.string.fk09h35d);
        labels[1] = Utils.getDecodedString(context, R.string.p7dxb167);
        labels[2] = Utils.getDecodedString(context, R.string.k8lti8kg);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads picker values from BandManager.state on every resume, so unsaved picker edits
        // are replaced.
        refreshUi();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activityListener = (ActivityCallbacks) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Writes picker values into BandManager.state unless the alternative skin is installed. It
     * switches fragments in either case.
     */
    public final void saveSettings() {
        if (!BandManager.isAltSkinInstalled()) {
            boolean supportsMax = BandManager.state.stateHandler.isAdjustable();
            BandState state = BandManager.state;
            if (supportsMax) {
                int start = startPicker.getValue();
                int end = endPicker.getValue();
                // End is capped at start in the saved state, e.g. start 10 and end 15 saves end
                // 10.
                if (end > start) {
                    end = start;
                }
                state.startPosition = start;
                state.endPosition = end;
            }

            if (supportsMax) {
                int from = fromPicker.getValue();
                int to = toPicker.getValue();
                state.fromSteps = from;
                state.toSteps = to;
                state.stepsPerMove = stepPicker.getValue();
                // Without an extra step the stored extraSteps is left unchanged.
                if (extraEnabled) {
                    state.extraSteps = extraPicker.getValue();
                }
            }
        }

        // activityListener is null after onDetach, so this must run only while attached. The cast
        // requires the host to be MainActivity.
        MainActivity mainActivity = (MainActivity) activityListener;
        mainActivity.showScreen(4, 10);
    }

    /**
     * Pickers and radio selection are updated only when the handler is adjustable; otherwise both
     * groups are hidden.
     */
    public final void refreshUi() {
        extraEnabled = BandManager.state.stateHandler.hasExtraStep();
        BandState state = BandManager.state;
        boolean supportsMax = state.stateHandler.isAdjustable();

        if (supportsMax) {
            if (state.hasPosition()) {
                startPicker.setValue(state.startPosition);
                endPicker.setValue(state.endPosition);
            } else {
                // With no stored position, handler defaults are used for both pickers.
                endPicker.setValue(state.stateHandler.getDefaultEndPosition(getContext()));
                startPicker.setValue(state.stateHandler.getDefaultStartPosition(getContext()));
            }
        }

        if (supportsMax) {
            if (state.isCalibrated()) {
                fromPicker.setValue(state.fromSteps);
                toPicker.setValue(state.toSteps);
                stepPicker.setValue(state.stepsPerMove);
                if (extraEnabled) {
                    extraPicker.setValue(state.extraSteps);
                }
            } else {
                // One default value fills every step picker.
                int zeroOrDefault = state.stateHandler.getDefaultSteps(getContext());
                fromPicker.setValue(zeroOrDefault);
                toPicker.setValue(zeroOrDefault);
                stepPicker.setValue(zeroOrDefault);
                if (extraEnabled) {
                    extraPicker.setValue(zeroOrDefault);
                }
            }
        }

        hiddenGroup.setVisibility(View.GONE);
        groupA.setVisibility(supportsMax ? View.VISIBLE : View.GONE);
        groupB.setVisibility(supportsMax ? View.VISIBLE : View.GONE);

        if (supportsMax) {
            // When extraPicker is hidden, selectMatchingRadioB compares extra steps against 0.
            extraPicker.setVisibility(extraEnabled ? View.VISIBLE : View.GONE);
        }
        if (supportsMax) {
            // Matching reads the picker values, so it must follow the setValue calls above.
            selectMatchingRadioA();
        }
        if (supportsMax) {
            selectMatchingRadioB();
        }
    }

    /**
     * Checks the first preset whose four step values equal the pickers. If none matches, the group
     * stays cleared.
     */
    public final void selectMatchingRadioB() {
        if (optionsB == null) {
            return;
        }
        int fromValue = fromPicker.getValue();
        int toValue = toPicker.getValue();
        int stepValue = stepPicker.getValue();
        // Without an extra step, only presets with extraSteps 0 can match.
        int extraValue = extraEnabled ? extraPicker.getValue() : 0;

        int selectedIndex = -1;
        // Cleared first so an earlier selection does not remain when nothing matches.
        radioGroupB.clearCheck();
        for (int i = 0; i < optionsB.length; i++) {
            StepPreset option = optionsB[i];
            if (option.fromSteps == fromValue
                    && option.toSteps == toValue
                    && option.stepsPerMove == stepValue
                    && option.extraSteps == extraValue) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex > -1) {
            RadioButton button = radioButtonsB[selectedIndex];
            button.setChecked(true);
        }
    }

    /**
     * A preset matches only when the effective end is exactly 20 and its position equals the start
     * value.
     */
    public final void selectMatchingRadioA() {
        if (optionsA == null) {
            return;
        }
        int startValue = startPicker.getValue();
        int endValue = endPicker.getValue();
        // Same cap as saveSettings, e.g. start 20 and end 25 gives an effective end of 20.
        int effectiveEnd = endValue > startValue ? startValue : endValue;

        int selectedIndex = -1;
        radioGroupA.clearCheck();
        for (int i = 0; i < optionsA.length; i++) {
            ChartLabeler option = optionsA[i];
            if (20 == effectiveEnd && option.position == startValue) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex > -1) {
            RadioButton button = radioButtonsA[selectedIndex];
            button.setChecked(true);
        }
    }
}
