/*
 * Defines the contract for one kind of widget, identified by getKey. Implementations decode widget
 * JSON either into a WidgetGenerator for a given screen name and list state, or into a
 * ConditionParameter. They also build the widget view from a Context, and report bad or missing
 * input through the declared WidgetException subtypes.
 */
package app.widgets3;

import android.content.Context;

import app.widget.core.AbstractWidgetView;
import app.widget.core.WidgetException;
import app.list.ui.ListScreenState;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import conditions.ConditionParameter;

import kotlinx.serialization.json.JsonElement;

import widgets.index.WidgetGenerator;

public interface WidgetFactory {

    public WidgetCollectionConfiguration.Instance.WidgetKey getKey();

    public WidgetGenerator parseWidgetData(JsonElement json, String screenName, ListScreenState listScreenState) throws WidgetException.InvalidParametersException, WidgetException.MissingParametersException, WidgetException.ParameterDecodeException;

    public AbstractWidgetView<?> createWidget(Context context);

    public ConditionParameter<?> parseParams(JsonElement json) throws WidgetException.InvalidParametersException, WidgetException.MissingParametersException, WidgetException.ParameterDecodeException;
}
