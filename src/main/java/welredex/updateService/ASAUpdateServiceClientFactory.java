package welredex.updateService;

import welredex.util.ASAVersion;

// This class gives a tool the address at which it checks for a newer build.
public class ASAUpdateServiceClientFactory
{
	private String _toolName;

	private ASAUpdateServiceClientFactory(String toolName)
	{
		_toolName = toolName;
	}

	public static ASAUpdateServiceClientFactory getInstance(String toolName)
	{
		// Every call makes a new factory.
		return new ASAUpdateServiceClientFactory(toolName);
	}

	public String getUpdateURL()
	{
		// The version joins ASAVersion's four numbers with dots: 12, 0, 1 and 4086 give
		// 12.0.1.4086.
		return "http://www.vendor.example/updates/check?tool=" + _toolName + "&version=" + ASAVersion.ASA_MAJOR + "."
				+ ASAVersion.ASA_MINOR + "." + ASAVersion.ASA_PATCH + "." + ASAVersion.ASA_BUILD_NUM;
	}
}
