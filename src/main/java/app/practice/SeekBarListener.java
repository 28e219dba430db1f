package app.practice;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Writes the question count picked on the seekbar, as digits, into the count label.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView countView;

    public SeekBarListener(TextView countView) {
        this.countView = countView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so the label also follows progress set from code.
        countView.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
