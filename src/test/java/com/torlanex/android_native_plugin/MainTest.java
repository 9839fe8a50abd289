/*
 * Checks Main's jobs on the Robolectric-simulated Android platform: Build fields are set first
 * through ShadowBuild or ReflectionHelpers, then Main's string is compared with the exact expected
 * text. The cpuinfo tests build their expected text from the host's own /proc/cpuinfo, so they
 * need a host that has that file. Both sides of each cpuinfo comparison go through steady() so
 * clock-speed lines can't break the match.
 */
package com.torlanex.android_native_plugin;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void getHardwareInfoReturnsBuildHardware() {
        ShadowBuild.setHardware("qcom");
        assertEquals("qcom", Main.GetHardwareInfo());
    }

    @Test
    public void getBoardInfoReturnsBuildBoard() {
        ShadowBuild.setBoard("msm8998");
        assertEquals("msm8998", Main.GetBoardInfo());
    }

    @Test
    public void getInfo1ListsEveryBuildFieldInOrder() {
        // Each field gets its own name in lower case, e.g. MODEL becomes "model", so a wrong
        // name-to-value pairing in the output shows up at once.
        for (String name : ("BOARD BOOTLOADER BRAND DEVICE DISPLAY FINGERPRINT HARDWARE HOST ID"
                + " MANUFACTURER MODEL PRODUCT TAGS TYPE USER SERIAL CPU_ABI CPU_ABI2").split(" ")) {
            ReflectionHelpers.setStaticField(Build.class, name, name.toLowerCase());
        }
        // TIME is a long, not a String, so it is set apart from the loop and must print as plain
        // digits.
        ReflectionHelpers.setStaticField(Build.class, "TIME", 1500000000000L);
        ShadowBuild.setSupported32BitAbis(new String[] {"armeabi-v7a", "armeabi"});
        ShadowBuild.setSupported64BitAbis(new String[] {"arm64-v8a"});
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a", "armeabi"});

        // UNKNOWN is never set here; its line comes from Build's constant, whose value is
        // "unknown".
        assertEquals("Start Info 1:\n"
                + "\nBOARD: board\nBOOTLOADER: bootloader\nBRAND: brand\nDEVICE: device"
                + "\nDISPLAY: display\nFINGERPRINT: fingerprint\nHARDWARE: hardware\nHOST: host"
                + "\nID: id\nMANUFACTURER: manufacturer\nMODEL: model\nPRODUCT: product"
                + "\nTAGS: tags\nTYPE: type\nUNKNOWN: unknown\nUSER: user\nSERIAL: serial"
                + "\nTIME: 1500000000000\nCPU_ABI: cpu_abi\nCPU_ABI2: cpu_abi2"
                + "\nSUPPORTED_32_BIT_ABIS: [armeabi-v7a, armeabi]"
                + "\nSUPPORTED_64_BIT_ABIS: [arm64-v8a]"
                + "\nSUPPORTED_ABIS: [arm64-v8a, armeabi-v7a, armeabi]"
                + "\n End Info 1", Main.GetInfo1());
    }

    @Test
    public void getCpuInfoReturnsEachLineOfProcCpuinfo() throws Exception {
        assertEquals(steady(procCpuinfo()), steady(Main.GetCpuInfo()));
    }

    @Test
    public void getInfo2WrapsCpuinfoAndLogsItsSteps() throws Exception {
        // The wrapper adds "\nEnd Info 2" after the cpuinfo text, which already ends in a newline,
        // so a blank line comes before the end marker.
        assertEquals(steady("Start Info 2:\n" + procCpuinfo() + "\nEnd Info 2"), steady(Main.GetInfo2()));

        List<String> steps = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GET INFO")) {
            steps.add(item.msg);
        }
        // Only messages logged under the tag "GET INFO" count, and they must come in exactly this
        // order with nothing between them.
        assertEquals(Arrays.asList("START", "BEFORE CLOSE", "AFTER CLOSE", "END MESSAGE", "RETURN"), steps);
    }

    /**
     * Every line, the last one too, gets a trailing "\n"; an empty file gives "".
     */
    private static String procCpuinfo() throws Exception {
        String text = "";
        for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
            text += line + "\n";
        }
        return text;
    }

    // x86's "cpu MHz" lines change between two reads; every other line must match.
    private static String steady(String text) {
        // (?m) lets ^ and $ match at each line, so "cpu MHz : 2394.454" becomes just "cpu MHz".
        return text.replaceAll("(?m)^cpu MHz.*$", "cpu MHz");
    }
}
