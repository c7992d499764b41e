/*
 * Implements CityPickerListener with an onChanged that does nothing, so picker changes cause no
 * action.
 */
package app.preview;

import picker.CityPickerListener;
import picker.CityPickerView;

public final class EmptyListener implements CityPickerListener {
	
	public EmptyListener() {}
	
	@Override
	public final void onChanged(CityPickerView pickerView) {}
}
