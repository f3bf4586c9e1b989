package standin;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part for native libraries: a device gives an app a folder of native libraries, which
 * Robolectric does not, so Facebook's SoLoader (started by Fresco when the application starts)
 * is put in its test mode, which loads none. Robolectric finds this plugin through
 * META-INF/services and runs it before it creates the application.
 */
public class NativeLibraries implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
