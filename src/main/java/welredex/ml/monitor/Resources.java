package welredex.ml.monitor;

import java.text.MessageFormat;
import java.util.ResourceBundle;

// This class gives the Message Link Monitor's texts from one of its resource bundles.
class Resources
{
	private ResourceBundle _bundle;

	private Resources(ResourceBundle bundle)
	{
		_bundle = bundle;
	}

	static Resources getResources(String name)
	{
		// Names are looked up in this package: GeneralResources becomes
		// welredex.ml.monitor.GeneralResources.
		return new Resources(ResourceBundle.getBundle("welredex.ml.monitor." + name));
	}

	String getMLString(String key)
	{
		// A missing key throws MissingResourceException.
		return _bundle.getString(key);
	}

	String getFormattedString(String key, Object... args)
	{
		// Arguments fill the {0}, {1} placeholders of the text.
		return MessageFormat.format(getMLString(key), args);
	}
}
