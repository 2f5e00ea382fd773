/*
 * Reports two processor counts. One is the number of processors the runtime currently offers. The
 * other is the number of cpuN entries in the kernel's sysfs CPU directory, which getCpuCoreCount
 * reads with StrictMode disk reads allowed for the moment and never returns below 1.
 */
package app.cpu;

import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class CpuInfo
{

    public static final String LOG_TAG = "GlideRuntimeCompat";
    public static final String CPU_NAME_PATTERN = "cpu[0-9]+";
    public static final String CPU_DIR_PATH = "/sys/devices/system/cpu/";

    public static int getProcessorCount()
    {
        return Runtime.getRuntime().availableProcessors();
    }


    public static int getCpuCoreCount()
    {
        // allowThreadDiskReads returns the previous policy, and the finally block restores it on
        // every path.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        File[] cpuInfoFileArray = null;
        try
        {
            final File cpuInfoFileDir = new File(CPU_DIR_PATH);
            final Pattern cpuInfoFileNamePattern = Pattern.compile(CPU_NAME_PATTERN);
            cpuInfoFileArray = cpuInfoFileDir.listFiles(new FilenameFilter()
                {
                    @Override
                    public boolean accept(File dir, String name)
                    {
                        // matches() needs the whole name to fit, so cpu0 counts and cpufreq does
                        // not.
                        return cpuInfoFileNamePattern.matcher(name).matches();
                    }
                });
        }
        catch (Throwable exception)
        {
            // Only the loggability check is made; nothing is written to the log.
            Log.isLoggable(LOG_TAG, Log.ERROR);
        }
        finally
        {
            StrictMode.setThreadPolicy(policy);
        }
        // A null listing or a caught error gives 0, which is raised to 1. For example, entries
        // cpu0 to cpu7 give 8.
        return Math.max(1, cpuInfoFileArray != null? cpuInfoFileArray.length : 0);
    }

}
